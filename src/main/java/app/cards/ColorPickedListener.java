/*
 * Handles the colour picker's confirm click in the card editor. The chosen colour is routed
 * through the purchase dialog for the custom colours product. The DoIfEligible built here bundles
 * telemetry hooks with a ColorTintAction that carries the colour, the editor container and the
 * card id. PurchaseDialogs.show decides when that action runs.
 */
package app.cards;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import activityresult.LogEvent;

import app.cards.db.CardEntity;
import app.editor.AppContainer;
import app.purchases.DoIfEligible;
import app.purchases.ProductId;
import app.status.PurchaseDialogs;

import databinding.EditorBindings;

import kotlin.collections.CollectionsKt;

public final class ColorPickedListener implements com.flask.colorpicker.builder.ColorPickerClickListener {
    public final int id;
    public final AppContainer editorState;
    public final EditorBindings callback;

    public ColorPickedListener(int id, AppContainer editorState, EditorBindings callback) {
        this.id = id;
        this.editorState = editorState;
        this.callback = callback;
    }

    /**
     * The picker's OK button: the picked colour is applied (id 0 background, 1 text) only once the
     * custom colours product is owned or on trial.
     */
    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        AppContainer container = (AppContainer) editorState;
        CardEntity card = container.card;
        // A card that is not loaded yet is passed on as id -1, so no null dereference happens
        // here.
        long cardId = card != null ? card.id : -1L;
        String product = "com.mivenia.gigatext.colors.custom";
        // Id 0 pairs ColorTintAction mode 1 with background-colour telemetry (ServiceFactory kinds
        // 1 and 2, paywall shown and trial accepted). Any other id uses mode 0 with ServiceFactory
        // kind 0, which logs the text-colour trial.
        DoIfEligible eligible = id == 0
            ? new DoIfEligible(product, null, new ServiceFactory(1), new ServiceFactory(2), new ColorTintAction((EditorBindings) callback, selectedColor, container, cardId, 1), 2)
            : new DoIfEligible(product, null, new LogEvent(29), new ServiceFactory(0), new ColorTintAction((EditorBindings) callback, selectedColor, container, cardId, 0), 2);
        PurchaseDialogs.show((AppCompatActivity) container.activity, CollectionsKt.listOf(new ProductId(product)), eligible);
    }
}
