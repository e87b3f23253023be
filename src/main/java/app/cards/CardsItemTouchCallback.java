/*
 * Drives drag-to-reorder for the cards grid. onSelectedChanged enlarges the card that is picked
 * up, and each onMove moves that card in both the adapter and the fragment's orderableCardIds and
 * sets orderChanged. clearView runs when the drag ends: it restores the view and, if the order
 * changed while incognito mode is off, launches DisplayOrderSync on the repository's scope to
 * store the new id order. orderChanged is the state shared by these calls and by the log messages,
 * and it is cleared at the end of clearView.
 */
package app.cards;

import com.xwray.groupie.GroupieViewHolder;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.ViewCompat;

import app.logging.LogMessage;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.cards.CardsFragment;
import com.mivenia.gigatext.settings.MainSettingsFragment;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

import telemetry.TelemetryProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CardsItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * A successful onMove sets this and clearView clears it; ItemsMovedLogMessage and
     * ItemTouchStateLogMessage put it into their text.
     */
    public boolean orderChanged;
    /**
     * The item picked up by the latest drag start.
     */
    public CardItem activeCard;
    public final CardsFragment fragment;

    public CardsItemTouchCallback(CardsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Drag flags come from the item; swiping is not enabled.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int flags = ((GroupieViewHolder) viewHolder).getItem().getDragDirs();
        ((GroupieViewHolder) viewHolder).getItem().getClass();
        // Puts the item's direction flags in the idle bits (0–7) and the drag bits (16–23), as
        // makeMovementFlags(flags, 0) does, so no swipe bits are set; with all four that gives 0xF000F.
        return flags | (flags << 16);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        TelemetryProvider.getInstance().logDebug("CardsFragment", "clearView", new ItemsMovedLogMessage(0, this));

        View itemView = viewHolder.itemView;
        // This override does not call super, so it undoes the drag lift itself: it puts back the
        // elevation stored under this tag and then clears the tag.
        Object oldElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);

        if (oldElevation instanceof Float) {
            float elevation = (Float) oldElevation;
            ViewCompat.setElevation(itemView, elevation);
        }

        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
        // Brings the card back from the 1.05 scale set in onSelectedChanged.
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200);

        if (orderChanged) {
            CardsViewModel viewModel = fragment.getViewModel();
            ArrayList list = fragment.orderableCardIds;
            // If orderableCardIds was never set, this branch ends in Kotlin's
            // UninitializedPropertyAccessException.
            if (list != null) {
                CardsRepository repository = (CardsRepository) viewModel.repository.getValue();
                Objects.requireNonNull(repository);
                // Order changes are not saved in incognito mode.
                if (!MainSettingsFragment.defaultListener.isIncognito()) {
                    TelemetryProvider.getInstance().logDebug("CardsRepo", "updateCardsDisplayOrder", new LogMessage(14, list));
                    BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisplayOrderSync(list, repository, null));
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("orderableCardIds");
                throw null;
            }
            // The reorder event is logged whenever the order changed, including in incognito mode,
            // where nothing is saved.
            TelemetryProvider.getInstance().logEvent("CardsFragment", "touchCallback", "Cards Reordered", null);
        }
        // Reset so that the next drag starts with no pending change.
        orderChanged = false;

        TelemetryProvider.getInstance().logDebug("CardsFragment", "clearView", new ItemsMovedLogMessage(1, this));
    }

    /**
     * A dragged card takes the place of the card it is over, in the list and in orderableCardIds;
     * only cards move (not the info cards or the history pill).
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Object from = ((GroupieViewHolder) viewHolder).getItem();
        Object to = ((GroupieViewHolder) target).getItem();
        ArrayList<Long> ids = fragment.orderableCardIds;
        // A false return tells ItemTouchHelper that the move did not happen, so the dragged view
        // stays where it is.
        if (!(from instanceof CardItem) || !(to instanceof CardItem) || ids == null) {
            return false;
        }
        int fromIndex = ids.indexOf(((CardItem) from).card.id);
        int toIndex = ids.indexOf(((CardItem) to).card.id);
        // Both ids must be in orderableCardIds and the adapter must accept the move; otherwise
        // nothing changes.
        if (fromIndex < 0 || toIndex < 0 || !fragment.adapter.move((CardItem) from, (CardItem) to)) {
            return false;
        }
        // Example: with ids [10, 20, 30], dragging card 10 onto card 30 gives fromIndex 0 and
        // toIndex 2; removing gives [20, 30], and inserting at 2 gives [20, 30, 10].
        ids.add(toIndex, ids.remove(fromIndex));
        recyclerView.getAdapter().notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        orderChanged = true;
        return true;
    }

    /** Lifts the card picked up for a drag (clearView scales it back). */
    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        TelemetryProvider.getInstance().logDebug("CardsFragment", "onSelectedChanged", new ItemTouchStateLogMessage(actionState, this));
        // Only the start of a drag lifts a card; at the idle state that ends a drag the holder is
        // null, and clearView handles the reset.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            activeCard = (CardItem) ((GroupieViewHolder) viewHolder).getItem();
            viewHolder.itemView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(200);
        }
    }

    /** Cards are not swiped (getMovementFlags sets no swipe directions), so this is never called. */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
