package container

/** The editor sheet's state holder, under the name the sheet's setup imports it by. */
typealias AppContainer = app.editor.AppContainer
