package app.database;

import common.TextJoiner;
import functions.Releasable;

/**
 * Payload of the onDowngrade telemetry entry, holding the old and new schema versions.
 */
public final class VersionMessage implements Releasable {
    public final int oldVersion;
    public final int newVersion;

    public VersionMessage(int oldVersion, int newVersion) {
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    @Override
    public final Object describe() {
        return TextJoiner.join(this.oldVersion, this.newVersion, "oldVersion: ", ", newVersion: ");
    }
}
