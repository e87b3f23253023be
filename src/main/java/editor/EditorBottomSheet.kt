package editor

/** The app's bottom sheet, under the name the editor imports. */
typealias EditorBottomSheet = app.ui.EditorBottomSheet
