package app.cards

import app.editor.AppContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the editor's shadow toggle (ShadowCheckAction launches it): kind 0 is
 * CardsInitializer.updateShadowRadius for [cardId] with [shadowRadius].
 */
class ShadowRadiusUpdate(
    private val container: AppContainer,
    private val cardId: Long,
    private val shadowRadius: Long,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Scope and kind are not read. Every instance runs the shadow-radius update, whatever kind it
     * was built with.
     */
    override suspend fun invoke(scope: CoroutineScope) = CardsInitializer(cardId, shadowRadius).updateShadowRadius(container)
}
