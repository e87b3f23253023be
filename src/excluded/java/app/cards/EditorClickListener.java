package app.cards;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.mivenia.gigatext.R;

/**
 * Kind 0 saves the edited card; kind 1 asks for confirmation before deleting it.
 */
public final class EditorClickListener implements View.OnClickListener {
    public final int kind;
    public final editor.EditorController editorState;
    public final sheets.EditorSheet sheet;
    public final Object callback;

    /**
     * Kind 0 saves. The binding is handed to the save task.
     */
    public EditorClickListener(sheets.EditorSheet sheet, editor.EditorController editorState, binding.EditorBinding callback) {
        this.kind = 0;
        this.editorState = editorState;
        this.sheet = sheet;
        this.callback = callback;
    }

    /**
     * Kind 1 deletes. The callback runs only from the confirmation's positive button.
     */
    public EditorClickListener(sheets.EditorSheet sheet, editor.EditorController editorState, functions.Callback1 callback) {
        this.kind = 1;
        this.sheet = sheet;
        this.editorState = editorState;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                binding.EditorBinding editorBinding = (binding.EditorBinding) this.callback;
                editor.EditorController controller = this.editorState;
                logging.Logger.get().logLazy("EditorBottomSheet", "editorSend.setOnClickListener", new CardTextLabel(controller, 1));
                model.Card card = (model.Card) controller.session;
                coroutines.ProcessScope scope = coroutines.ProcessScope.INSTANCE;
                // A card with a nonzero id is updated as a stored card. A null card or id 0 takes
                // the other save path. The two CardSave calls take their arguments in swapped
                // order.
                if (card != null && card.id != 0L) {
                    logging.Logger.get().log("EditorBottomSheet", "saveCard", "Text & Media Updated", null);
                    coroutines.Launcher.launch(scope, null, null, new CardSave(editorBinding, controller, null), 3);
                } else {
                    coroutines.Launcher.launch(scope, null, null, new CardSave(controller, editorBinding, null), 3);
                }
                // The sheet closes and onDone runs right after the save is launched, without
                // waiting for it to finish.
                this.sheet.dismiss();
                functions.Callback0 onDone = (functions.Callback0) controller.onDone;
                if (onDone != null) {
                    onDone.invoke();
                    return;
                }
                return;
            }
            default: {
                sheets.EditorSheet editorSheet = this.sheet;
                functions.Callback1 onDelete = (functions.Callback1) this.callback;
                editor.EditorController controller = this.editorState;
                // The sheet closes and onDone runs before the confirmation appears, whatever the
                // user picks afterwards.
                editorSheet.dismiss();
                functions.Callback0 onDone = (functions.Callback0) controller.onDone;
                model.Card card = (model.Card) controller.session;
                if (onDone != null) {
                    onDone.invoke();
                }
                alerts.AlertBuilder builder = okhttp3.internal.platform.k_2.c(editorSheet.activity);
                ui.AlertParams params = (ui.AlertParams) builder.params;
                ContextThemeWrapper context = params.context;
                String cardText;
                String title;
                // The title falls back in this order: shortened card text, then shortened media
                // file name, then the generic card string. For example, a card with no text but
                // with a media file uses the file's shortened name.
                if (card == null || (cardText = MediaStorage.cardText(card)) == null || (title = common.Extensions.shorten(cardText)) == null) {
                    String mediaFile;
                    if (card != null && (mediaFile = card.mediaFile) != null) {
                        title = common.Extensions.shorten(mediaFile);
                    } else {
                        title = null;
                    }
                    if (title == null) {
                        title = res.ResourceStrings.getString(params.context, R.string.card);
                    }
                }
                params.message = res.ResourceStrings.formatString(context, R.string.confirm_delete, title);
                // Cancel receives only the controller, so only the positive button reaches
                // onDelete.
                builder.setPositiveButton(R.string.delete, new dialogs.PositiveButtonAction(3, onDelete, controller));
                builder.setNegativeButton(R.string.cancel, new dialogs.NegativeButtonAction(2, controller));
                builder.show();
                return;
            }
        }
    }
}
