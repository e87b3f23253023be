package sheets

/** The app's bottom sheet, under the name MultiLambda imports. */
typealias AppBottomSheet = app.ui.EditorBottomSheet
