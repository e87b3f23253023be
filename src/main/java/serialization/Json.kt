package serialization

import kotlinx.serialization.json.Json

/** The app's JSON format: the versions feed and telemetry reports; unknown keys are skipped. */
val json = Json { ignoreUnknownKeys = true }
