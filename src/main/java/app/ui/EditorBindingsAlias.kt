package app.ui

/** The editor sheet's binding, under the name some Kotlin files import. */
typealias EditorBindings = databinding.EditorBindings
