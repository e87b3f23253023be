/*
 * Maps four debug path strings to RouteHandler instances, and the LinkedHashMap keeps them in
 * insertion order for iteration.
 */
package app.debug;

import java.util.LinkedHashMap;

import routing.RouteHandler;

public final class DebugRoutes {
    public final LinkedHashMap routes = new LinkedHashMap<>();

    public DebugRoutes() {
        routes.put("/crash", new RouteHandler(20));
        routes.put("/logcat", new RouteHandler(21));
        routes.put("/colors", new RouteHandler(22));
        routes.put("/factory-reset", new RouteHandler(23));
    }
}
