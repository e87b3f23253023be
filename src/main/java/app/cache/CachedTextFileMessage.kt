package app.cache

/** ResumableTask's name for the cache log texts. */
typealias CachedTextFileMessage = CacheLogMessage
