package app.purchases

/** ResumableTask's name for the Observer that forwards to a function. */
typealias StatusObserver = ForwardingObserver
