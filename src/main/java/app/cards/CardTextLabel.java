/*
 * Supplies a log label for the editor's current card. Kind 0 puts "text: " before the card's
 * string form, and every other kind returns that string form alone.
 */
package app.cards;

import app.editor.AppContainer;

public final class CardTextLabel implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AppContainer editor;

    public CardTextLabel(AppContainer editor, int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        AppContainer editor = this.editor;
        // Both string concatenation and String.valueOf render a null card as "null", so no branch
        // can throw when no card is loaded.
        switch (this.kind) {
            case 0:
                return "text: " + editor.card;
            case 1:
                return String.valueOf(editor.card);
            default:
                return String.valueOf(editor.card);
        }
    }
}
