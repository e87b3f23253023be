package app.cards;

/**
 * Holds a numeric id together with the editor controller and binding it goes with, all fixed at
 * construction.
 */
public final class CardEditArgs {
    public final int id;
    public final editor.EditorController editorState;
    public final binding.EditorBinding callback;

    public CardEditArgs(int id, editor.EditorController editorState, binding.EditorBinding callback) {
        this.id = id;
        this.editorState = editorState;
        this.callback = callback;
    }
}
