/*
 * A no-argument action bound to a CardsFragment, where type selects what invoke does. Types 0, 1
 * and 9 open the image-only media picker, and 2 turns on unlimited history. Types 3, 4, 5 and 8
 * build or return objects for the fragment, and 7 handles a tap on the intro card. Type 10 clears
 * the adapter selection, while 6 and any unlisted value refresh the cards.
 */
package app.cards;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.cards.CardsFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import analytics.Analytics;

import concurrent.ShowCardReference;

import app.cards.db.CardEntity;

import app.editor.AppContainer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.infocard.TextPillItem;

import app.ext.Extensions;

import resources.AppStrings;

import telemetry.TelemetryProvider;

public final class RefreshAction implements Function0 {
    public final int type;
    public final CardsFragment fragment;

    public RefreshAction(CardsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CardsFragment it = this.fragment;
        switch (this.type) {
            case 0:
                it.documentLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                return unit;
            case 1:
                it.documentLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                return unit;
            case 2: {
                CardsRepository cardsViewModel = it.getCardsRepository();
                // The flag is set before the log line, so the log records the new value.
                cardsViewModel.unlimitedHistoryEnabled = true;
                cardsViewModel.log("unlimitedHistoryEnabled=true");
                return unit;
            }
            case 3:
                // Builds the unlimited-history pill sized to the grid's column count. Tapping it
                // runs CardsActionLambda type 2, which shows the paywall.
                return new TextPillItem(AppStrings.getString(R.string.unlimited_history, it), Extensions.gridColumnCount(it.requireContext()), new CardsActionLambda(it, 2));
            case 4:
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // is not attached.
                return it.requireContext();
            case 5:
                return it.requireActivity();
            case 6:
                it.refreshCards();
                return unit;
            case 7: {
                TelemetryProvider.getInstance().logMessage("CardsFragment", "onIntroCardClicked", "Intro Card Clicked", null);
                Analytics.INSTANCE.onIntroCardClicked();
                CardsFragment hostFragment = this.fragment;
                AppCompatActivity activity = (AppCompatActivity) hostFragment.requireActivity();
                CardsRepository repository = hostFragment.getCardsRepository();
                // The intro editor opens on a card with id 0 and a fixed text. RefreshAction type
                // 0 is passed where the create button passes type 1, and both launch the picker.
                CardEntity cardEntity = new CardEntity(0L, null, "\ud83d\udc4b \u2764\ufe0f", null, null, null, null, 0L, null);
                ShowCardReference showCardReference = new ShowCardReference(1, hostFragment, CardsFragment.class, "showCard", "showCard(J)V", 0, 0, 2);
                RefreshAction refreshAction = new RefreshAction(hostFragment, 0);
                hostFragment.editorDialog = new AppContainer(activity, repository, cardEntity, showCardReference, null, refreshAction, null).show();
                // Cards are refreshed right after the dialog is shown, not when it closes.
                hostFragment.refreshCards();
                return unit;
            }
            case 8:
                return new CardsItemTouchCallback(it);
            case 9:
                it.documentLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                return unit;
            case 10:
                it.getCardsAdapter().selection = null;
                return unit;
            default:
                it.refreshCards();
                return unit;
        }
    }
}
