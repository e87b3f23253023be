package editor

/** The editor's background (0) and text (1) colour buttons. */
typealias ColorClickListener = app.cards.ColorButtonClickListener
