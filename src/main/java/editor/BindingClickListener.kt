package editor

/** The editor's show-name and clear buttons (EditorToggleListener 0 and 1). */
typealias BindingClickListener = app.cards.EditorToggleListener
