/*
 * Builds the debug text for onSelectedChanged, which passes ItemTouchHelper's action state as
 * kind: 0, 1 and 2 are named idle, swipe and drag, and any other value is UNKNOWN.
 */
package app.cards;

import kotlin.jvm.functions.Function0;

public final class ItemTouchStateLogMessage implements Function0 {

    public final int kind;
    public final CardsItemTouchCallback callback;

    public ItemTouchStateLogMessage(int kind, CardsItemTouchCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        String actionState;
        switch (kind) {
            case 0:
                actionState = "ACTION_STATE_IDLE";
                break;
            case 1:
                actionState = "ACTION_STATE_SWIPE";
                break;
            case 2:
                actionState = "ACTION_STATE_DRAG";
                break;
            default:
                actionState = "UNKNOWN";
                break;
        }
        // Each branch gives the same text, with orderChanged read at the moment invoke runs.
        // Example: kind 2 with orderChanged false gives "actionState: ACTION_STATE_DRAG,
        // itemsMovedDuringLongClick: false".
        switch (kind) {
            case 0:
                return "actionState: " + actionState + ", itemsMovedDuringLongClick: " + callback.orderChanged;
            case 1:
                return "actionState: " + actionState + ", itemsMovedDuringLongClick: " + callback.orderChanged;
            default:
                return "actionState: " + actionState + ", itemsMovedDuringLongClick: " + callback.orderChanged;
        }
    }
}
