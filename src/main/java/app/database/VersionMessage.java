/*
 * Builds the version-change text only when invoked; for example, oldVersion 3 and newVersion 2
 * give "oldVersion: 3, newVersion: 2".
 */
package app.database;

import kotlin.jvm.functions.Function0;

public final class VersionMessage implements Function0 {
    public final int oldVersion;
    public final int newVersion;

    public VersionMessage(int oldVersion, int newVersion) {
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    @Override
    public final Object invoke() {
        return "oldVersion: " + this.oldVersion + ", newVersion: " + this.newVersion;
    }
}
