/*
 * Hands out the shared AppVersionsSerializer instance for AppVersions.
 */
package app.updates;

import kotlinx.serialization.KSerializer;

public final class AppVersionsCompanion {
    public final KSerializer serializer() {
        return AppVersionsSerializer.INSTANCE;
    }
}
