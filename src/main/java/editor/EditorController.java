package editor;

/** The editor sheet's state, as the colour picker's OK callback holds it (implemented by app.editor.AppContainer). */
public interface EditorController {
}
