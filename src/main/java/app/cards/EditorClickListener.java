/*
 * Click handler for the card editor sheet's two buttons; which constructor built it sets the kind.
 * Kind 0 logs the click, launches a CardSave coroutine on GlobalScope, dismisses the sheet and
 * calls the container's onDone. Kind 1 dismisses the sheet, calls onDone, then shows a delete
 * confirmation whose positive button hands the delete callback and the container to
 * DialogClickHandler. The callback field holds the editor bindings for kind 0 and the delete
 * function for kind 1, so it is cast by kind.
 */
package app.cards;

import android.view.ContextThemeWrapper;
import android.content.Context;
import android.view.View;

import com.mivenia.gigatext.R;

import app.cards.db.CardEntity;
import app.editor.AppContainer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import telemetry.TelemetryProvider;

/**
 * Kind 0 saves the edited card; kind 1 asks for confirmation before deleting it.
 */
public final class EditorClickListener implements View.OnClickListener {
    public final int kind;
    public final AppContainer editorState;
    public final app.ui.EditorBottomSheet sheet;
    public final Object callback;

    public EditorClickListener(app.ui.EditorBottomSheet sheet, AppContainer editorState, databinding.EditorBindings callback) {
        this.kind = 0;
        this.editorState = editorState;
        this.sheet = sheet;
        this.callback = callback;
    }

    public EditorClickListener(app.ui.EditorBottomSheet sheet, AppContainer editorState, Function1 callback) {
        this.kind = 1;
        this.sheet = sheet;
        this.editorState = editorState;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                databinding.EditorBindings editorBinding = (databinding.EditorBindings) this.callback;
                AppContainer controller = this.editorState;
                TelemetryProvider.getInstance().logDebug("EditorBottomSheet", "editorSend.setOnClickListener", new CardTextLabel(controller, 1));
                CardEntity card = controller.card;
                GlobalScope scope = GlobalScope.INSTANCE;
                // A card with a nonzero id is saved as an update. A null card or id 0 uses the
                // other CardSave constructor, which takes its arguments in the opposite order.
                if (card != null && card.id != 0L) {
                    TelemetryProvider.getInstance().logMessage("EditorBottomSheet", "saveCard", "Text & Media Updated", null);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardSave(editorBinding, controller, null));
                } else {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardSave(controller, editorBinding, null));
                }
                // The sheet closes without waiting for the save. That save runs on GlobalScope, so
                // dismissing the sheet does not cancel it.
                this.sheet.dismiss();
                Function0 onDone = controller.onDone;
                if (onDone != null) {
                    onDone.invoke();
                    return;
                }
                return;
            }
            default: {
                app.ui.EditorBottomSheet editorSheet = this.sheet;
                Function1 onDelete = (Function1) this.callback;
                AppContainer controller = this.editorState;
                // onDone runs before the dialog appears, so it fires even if the user later
                // cancels.
                editorSheet.dismiss();
                Function0 onDone = controller.onDone;
                CardEntity card = controller.card;
                if (onDone != null) {
                    onDone.invoke();
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(editorSheet.activity);
                Context context = builder.getContext();
                String cardText;
                String title;
                // The title falls back in order: the card's trimmed text, shortened; then the
                // shortened media file name; then the generic card string. For example, a card
                // with null text but a media file gets the shortened file name.
                if (card == null || (cardText = MediaStorage.cardText(card)) == null || (title = common.Extensions.shorten(cardText)) == null) {
                    String mediaFile;
                    if (card != null && (mediaFile = card.mediaFile) != null) {
                        title = common.Extensions.shorten(mediaFile);
                    } else {
                        title = null;
                    }
                    if (title == null) {
                        title = context.getString(R.string.card);
                    }
                }
                // The chosen title fills the confirm_delete message, so the user sees which card
                // would be removed.
                builder.setMessage(context.getString(R.string.confirm_delete, title));
                builder.setPositiveButton(R.string.delete, new app.dispatch.DialogClickHandler(3, onDelete, controller));
                builder.setNegativeButton(R.string.cancel, new app.dispatch.DialogButtonHandler(2, controller));
                builder.show();
                return;
            }
        }
    }
}
