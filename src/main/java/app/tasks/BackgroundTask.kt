package app.tasks

/** ResumableTask's name for the file and factory-reset jobs. */
typealias BackgroundTask = app.ui.ActivityActionJob
