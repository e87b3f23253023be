package app.tasks

/** The editor's name for the lazy log text with one captured value. */
typealias LogMessage = app.logging.LogMessage
