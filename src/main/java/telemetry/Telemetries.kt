package telemetry

/** The app's telemetry, as Kotlin files reach it. */
fun telemetry(): Telemetry = TelemetryProvider.getInstance()
