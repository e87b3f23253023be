package app.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.LogMessage;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.cards.CardsFragment;
import com.mivenia.gigatext.settings.MainSettingsFragment;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

import telemetry.TelemetryProvider;

/**
 * Handles long-press drag reordering of cards and saves the new order when the gesture ends.
 */
public final class CardsItemTouchCallback extends x1.q_2 {

    public boolean orderChanged;
    public CardItem activeCard;
    public final CardsFragment fragment;

    public CardsItemTouchCallback(CardsFragment fragment) {
        this.fragment = fragment;
        // -1 resets the cached swipe/drag threshold, so it is computed on first use.
        this.a = -1;
    }

    /**
     * Drag flags come from the item; swiping is not enabled.
     */
    @Override
    public final int d(x1.d1_2 viewHolder) {
        int flags = ((v7.b_2) viewHolder).u.b();
        ((v7.b_2) viewHolder).u.getClass();
        // Puts the item's direction flags in both the swipe bits (8–15) and the drag bits (16–23);
        // with 15 that gives 0xF0F00.
        return flags | (flags << 16);
    }

    @Override
    public final void a(RecyclerView recyclerView, x1.d1_2 viewHolder) {
        w9.i.e(recyclerView, "recyclerView");
        w9.i.e(viewHolder, "viewHolder");
        TelemetryProvider.getInstance().logDebug("CardsFragment", "clearView", new ItemsMovedLogMessage(0, this));

        View itemView = viewHolder.a;
        // Restores the elevation the helper saved when the drag began, then clears the tag so a
        // later drag saves it again.
        Object oldElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);

        if (oldElevation instanceof Float) {
            float elevation = (Float) oldElevation;
            WeakHashMap viewCompatMap = u0.k0_2.a;
            u0.c0_2.i(itemView, elevation);
        }

        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
        // Scales back from the lifted size over 200ms; translation is reset immediately.
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200);

        if (orderChanged) {
            CardsViewModel viewModel = fragment.getViewModel();
            // orderableCardIds is a late-initialized list; reaching a reorder before it is set
            // throws instead of saving.
            ArrayList list = fragment.orderableCardIds;
            if (list != null) {
                CardsRepository repository = (CardsRepository) viewModel.repository.getValue();
                Objects.requireNonNull(repository);
                // Order changes are not saved in incognito mode.
                if (!MainSettingsFragment.incognitoMode.isEnabled()) {
                    TelemetryProvider.getInstance().logDebug("CardsRepo", "updateCardsDisplayOrder", new LogMessage(14, list));
                    // The order is written by the repository's own scope, so it is saved even if
                    // the fragment goes away.
                    ha.x_2.o(repository.scope, null, null, new DisplayOrderSync(list, repository, null), 3);
                }
            } else {
                w9.i.l("orderableCardIds");
                throw null;
            }
            TelemetryProvider.getInstance().logEvent("CardsFragment", "touchCallback", "Cards Reordered", null);
        }
        // Reset on every clearView, so a drag that does not move a card does not save the order
        // again.
        orderChanged = false;

        TelemetryProvider.getInstance().logDebug("CardsFragment", "clearView", new ItemsMovedLogMessage(1, this));
    }
}
