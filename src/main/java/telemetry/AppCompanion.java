/*
 * Hands out the shared AppSerializer instance for App.
 */
package telemetry;

import kotlinx.serialization.KSerializer;

public final class AppCompanion {
	public AppCompanion() {
		super();
	}

	public final KSerializer serializer() {
		return AppSerializer.INSTANCE;
	}
}
