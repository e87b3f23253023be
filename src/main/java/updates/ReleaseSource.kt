package updates

/** The versions feed, under the name the version-choosing task imports it by. */
typealias ReleaseSource = app.cache.CacheSource
