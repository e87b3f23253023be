package appstate

/** The editor sheet's state holder, under the name some editor listeners import it by. */
typealias AppContainer = app.editor.AppContainer
