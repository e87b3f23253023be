package app.cards

import android.view.View
import app.ui.EditorBindings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs on the main thread once received content was handled: hides the editor's loading view. */
class EditorBindingsUpdate(
    private val bindings: EditorBindings,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bindings.loadingView.visibility = View.GONE
    }
}
