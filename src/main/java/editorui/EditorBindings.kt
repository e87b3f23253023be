package editorui

/** The editor sheet's binding, under the name ShadowCheckedListener imports. */
typealias EditorBindings = databinding.EditorBindings
