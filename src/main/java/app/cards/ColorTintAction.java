/*
 * Applies a picked color to a card in two steps: it first sets the matching editor button's
 * foreground tint, then launches a CardUpdate in the repository's coroutine scope to store the
 * color for the card id. It returns Unit without waiting for the launched job.
 */
package app.cards;

import android.content.res.ColorStateList;
import android.view.View;

import databinding.EditorBindings;
import app.editor.AppContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ColorTintAction implements Function0 {
    // 0 tints the text color button, any other value the background color button.
    public final /* synthetic */ int variant;
    public final EditorBindings bindings;
    public final int color;
    public final AppContainer container;
    public final long cardId;

    public ColorTintAction(EditorBindings editorBindings, int color, AppContainer appContainer, long cardId, int variant) {
        this.variant = variant;
        this.bindings = editorBindings;
        this.color = color;
        this.container = appContainer;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke() {
        long cardId = this.cardId;
        switch (this.variant) {
            case 0:
                ColorStateList textTint = ColorStateList.valueOf(this.color);
                View view = this.bindings.editorTextColor;
                // Tinting before the launch shows the new color right away, before the stored
                // update has run.
                view.setForegroundTintList(textTint);
                AppContainer appContainer = this.container;
                // The text button is paired with CardUpdate variant 1 and the background button
                // with variant 0, the reverse of this class's own numbering, so the two must be
                // changed together.
                BuildersKt.launch(appContainer.repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardUpdate(appContainer, cardId, this.color, null, 1));
                break;
            default:
                ColorStateList backgroundTint = ColorStateList.valueOf(this.color);
                View view2 = this.bindings.editorBackgroundColor;
                view2.setForegroundTintList(backgroundTint);
                AppContainer appContainer2 = this.container;
                BuildersKt.launch(appContainer2.repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardUpdate(appContainer2, cardId, this.color, null, 0));
                break;
        }
        return Unit.INSTANCE;
    }
}
