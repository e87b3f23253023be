/*
 * Debug text for clearView: kind 0 is passed before orderChanged is reset and kind 1 after, but
 * both kinds build the same text from orderChanged as it stands when invoke runs.
 */
package app.cards;

public final class ItemsMovedLogMessage implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final CardsItemTouchCallback callback;

    public ItemsMovedLogMessage(int kind, CardsItemTouchCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "itemsMovedDuringLongClick: " + callback.orderChanged;
            default:
                return "itemsMovedDuringLongClick: " + callback.orderChanged;
        }
    }
}
