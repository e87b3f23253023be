/*
 * Four telemetry entry kinds, whose serializer LazyInitializer kind 2 creates once, on first
 * request.
 */
package telemetry;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public enum LogType {
    EVENT,
    FEEDBACK,
    ERROR,
    CRASH;

    public static final LogTypeCompanion Companion = new LogTypeCompanion();
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(2));
}
