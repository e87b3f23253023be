package app.cards;

/**
 * Builds log text lazily for the editor's current card. Kind 0 prefixes "text: ". A null card
 * prints as "null".
 */
public final class CardTextLabel implements functions.Callback0 {
    public final int kind;
    public final editor.EditorController editor;

    public CardTextLabel(editor.EditorController editor, int i) {
        this.kind = i;
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        editor.EditorController editor = this.editor;
        switch (i) {
            case 0:
                return "text: " + ((model.Card) editor.session);
            case 1:
                return String.valueOf((model.Card) editor.session);
            default:
                return String.valueOf((model.Card) editor.session);
        }
    }
}
