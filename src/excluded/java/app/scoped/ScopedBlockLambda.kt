/*
 * Passes the stored owner Editor to the wrapped suspend block, ignoring the given scope, and
 * returns its result.
 */
package app.scoped

import app.editor.Editor
import kotlinx.coroutines.CoroutineScope

class ScopedBlockLambda(
    private val block: suspend (Editor) -> Any?,
    private val owner: Editor
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? = block(owner)
}
