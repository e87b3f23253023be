/*
 * Click handler for CardsFragment buttons, chosen by type. Type 0 logs and opens the purchase
 * dialog, type 1 logs and navigates to settings, and any other value logs and opens the card
 * editor.
 */
package app.cards;

import android.view.View;

import com.mivenia.gigatext.MainActivity;
import com.mivenia.gigatext.R;
import com.mivenia.gigatext.cards.CardsFragment;

import app.status.BaseActivity;

import concurrent.ShowCardReference;

import app.status.PurchaseDialogs;

import app.editor.AppContainer;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import kotlin.UninitializedPropertyAccessException;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavOptions;

import telemetry.TelemetryProvider;

public final class CardsClickListener implements View.OnClickListener {
    public final int type;
    public final CardsFragment fragment;
    public CardsClickListener(CardsFragment cardsFragment, int type) {
        this.type = type;
        this.fragment = cardsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                TelemetryProvider.getInstance().logMessage("CardsFragment", "cardsFabCreate", "Create Button Clicked", null);
                // null is passed where the intro-card action passes a prefilled CardEntity.
                // ShowCardReference targets CardsFragment.showCard, and RefreshAction type 1
                // launches the image-only media picker.
                AppContainer appContainer = new AppContainer(fragment.requireActivity(), fragment.getCardsRepository(), null, new ShowCardReference(1, fragment, CardsFragment.class, "showCard", "showCard(J)V", 0, 0, 3), null, new RefreshAction(fragment, 1), null);
                // The dialog returned by show is kept on the fragment as editorDialog.
                fragment.editorDialog = appContainer.show();
                break;
            }
            case 1: {
                TelemetryProvider.getInstance().logMessage("CardsFragment", "cardsSettingsButton", "Settings Button Clicked", null);
                NavOptions navOptions = (NavOptions) MainActivity.navOptionsLazy.getValue();
                try {
                    NavHostFragment.findNavController(fragment).navigate(R.id.mainSettingsFragmentDest, null, navOptions);
                }
                catch (Throwable throwable) {
                    TelemetryProvider.getInstance().recordError("NavigationExtensions", "navigateCatchAll", throwable, false, null);
                    if (throwable instanceof UninitializedPropertyAccessException) {
                        throw throwable;
                    }
                }
                break;
            }
            case 0: {
                TelemetryProvider.getInstance().logMessage("CardsFragment", "cardsPremiumButton", "Premium Dialog Shown", MapsKt.mapOf(TuplesKt.to("From", "Premium Button")));
                // getActivity is null when the fragment is detached, and the dialog is then
                // skipped.
                BaseActivity activity = (BaseActivity) fragment.getActivity();
                if (activity != null) {
                    PurchaseDialogs.showPurchaseDialog(activity, null, null, 15);
                }
                break;
            }
        }
    }
}
