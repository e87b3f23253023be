package app.cards;

/**
 * Lazily builds a debug log line; both kinds read orderChanged when the message is built, not when
 * it is created.
 */
public final class ItemsMovedLogMessage implements v9.a_2 {

    public final int kind;
    public final CardsItemTouchCallback callback;

    public ItemsMovedLogMessage(int kind, CardsItemTouchCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return "itemsMovedDuringLongClick: " + callback.orderChanged;
            default:
                return "itemsMovedDuringLongClick: " + callback.orderChanged;
        }
    }
}
