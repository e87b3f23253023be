package editor;

/** The editor sheet's state, as the colour picker's OK callback holds it (implemented by app.editor2.AppContainer). */
public interface EditorController {
}
