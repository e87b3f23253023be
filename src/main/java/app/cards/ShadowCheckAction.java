/*
 * Applies a card's shadow setting once it is allowed. It ticks the editor's shadow switch when the
 * radius is positive, then launches a ShadowRadiusUpdate on the repository's scope with the card
 * id and radius. The switch changes at once, while the stored value is written later by the
 * launched coroutine.
 */
package app.cards;

import app.editor.AppContainer;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ShadowCheckAction implements Function0 {
    public final databinding.EditorBindings view;
    public final long shadowRadius;
    public final AppContainer editorState;
    public final long cardId;

    public ShadowCheckAction(databinding.EditorBindings view, long shadowRadius, AppContainer editorState, long cardId) {
        this.view = view;
        this.shadowRadius = shadowRadius;
        this.editorState = editorState;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke() {
        // A radius of 0 or below leaves the switch unticked.
        this.view.editorShadow.setChecked(this.shadowRadius > 0L);
        AppContainer controller = this.editorState;
        BuildersKt.launch(controller.repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShadowRadiusUpdate(controller, this.cardId, this.shadowRadius, null, 0));
        return Unit.INSTANCE;
    }
}
