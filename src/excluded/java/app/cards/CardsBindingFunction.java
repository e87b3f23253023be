/*
 * Binds an inflated cards screen to FragmentCardsBinding. k looks up the five required child views
 * by resource id and, when all of them are found, wraps them together with the root view. The
 * shared static instance bindFunction hands the binding class, the method name "bind" and its
 * signature to the superclass.
 */
package app.cards;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentCardsBinding;

import com.mivenia.gigatext.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import core.ui.roundcoloredbutton.RoundColoredButton;

public final class CardsBindingFunction extends w9.h implements v9.l_2 {

    /**
     * A single shared instance; its constructor arguments go unchanged to the superclass.
     */
    public static final CardsBindingFunction bindFunction = new CardsBindingFunction(1, FragmentCardsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mivenia/gigatext/databinding/FragmentCardsBinding;", 0);

    @Override
    public final Object k(Object p0) {
        View p02 = (View) p0;
        w9.i.e(p02, "p0");
        // id always holds the resource currently being looked up, so when a lookup returns null
        // the exception below names that view; the lookups stop at the first missing one.
        int id = R.id.cards_fab_create;
        ExtendedFloatingActionButton cardsFabCreate = (ExtendedFloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(p02, R.id.cards_fab_create);

        if (cardsFabCreate != null) {
            id = R.id.cards_list;
            RecyclerView cardsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(p02, R.id.cards_list);

            if (cardsList != null) {
                id = R.id.cards_premium_button;
                RoundColoredButton cardsPremiumButton = (RoundColoredButton) androidx.viewbinding.ViewBindings.findChildViewById(p02, R.id.cards_premium_button);

                if (cardsPremiumButton != null) {
                    // The root itself must be a ConstraintLayout; if it is not, this cast throws
                    // ClassCastException instead of the missing-view error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) p02;
                    id = R.id.cards_settings_button;
                    RoundColoredButton cardsSettingsButton = (RoundColoredButton) androidx.viewbinding.ViewBindings.findChildViewById(p02, R.id.cards_settings_button);

                    if (cardsSettingsButton != null) {
                        id = R.id.cards_top_container;
                        LinearLayout cardsTopContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(p02, R.id.cards_top_container);

                        if (cardsTopContainer != null) {
                            return new FragmentCardsBinding(constraintLayout, cardsFabCreate, cardsList, cardsPremiumButton, cardsSettingsButton, cardsTopContainer);
                        }
                    }
                }
            }
        }

        // Example: if cards_list is absent, id still equals R.id.cards_list, so the message ends
        // with that resource's full name.
        String missingId = p02.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CardsBindingFunction(int p0, Class p1, String p2, String p3, int p4) {
        super(p0, p1, p2, p3, p4);
    }
}
