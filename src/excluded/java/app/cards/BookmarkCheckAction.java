package app.cards;

public final class BookmarkCheckAction implements functions.Callback0 {
    public final binding.EditorBinding view;
    public final long checked;
    public final editor.EditorController editorState;
    public final long cardId;

    public BookmarkCheckAction(binding.EditorBinding view, long checked, editor.EditorController editorState, long cardId) {
        this.view = view;
        this.checked = checked;
        this.editorState = editorState;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke() {
        // Any positive value checks the button. Zero or a negative value leaves it unchecked. The
        // button changes before the update is launched, without waiting for storage.
        this.view.checkButton.setChecked(this.checked > 0L);
        editor.EditorController controller = this.editorState;
        coroutines.Launcher.launch(((CardRepository) controller.repository).scope, null, null, new BookmarkUpdate(controller, this.cardId, this.checked, null, 0), 3);
        return basics.NoResult.INSTANCE;
    }
}
