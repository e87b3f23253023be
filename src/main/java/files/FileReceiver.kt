package files

import android.net.Uri
import android.view.View
import app.cards.CardsRepository
import app.editor.AppContainer
import app.text.TextCleaner
import databinding.EditorBindings
import app.ui.EditorBottomSheet
import app.ui.toHex
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A file dropped or pasted into the editor: copied into the app's media folder and saved as a new
 * card with the editor's colours, shadow and name, like a downloaded link in ContentReceiver.
 */
class FileReceiver(
    private val container: AppContainer,
    private val uri: Uri,
    private val bottomSheet: EditorBottomSheet,
    private val bindings: EditorBindings,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resolver = bottomSheet.context.contentResolver
        // When this returns null, no card is inserted, yet the sheet still closes.
        val mediaFile = container.repository.storeSharedMedia(uri, resolver)
        val mimeType = CardsRepository.queryMediaType(uri, resolver)
        // The view changes and callbacks below must run on the main thread.
        withContext(Dispatchers.Main) {
            bindings.editorSpinner.visibility = View.GONE
            if (mediaFile != null) {
                // A colour is null when its button has no foreground tint; the shadow is stored as
                // 4 when checked, else 0.
                val id = container.insertCard(null, mediaFile, mimeType,
                    bindings.editorTextColor.foregroundTintList?.defaultColor?.toHex(),
                    bindings.editorBackgroundColor.foregroundTintList?.defaultColor?.toHex(),
                    if (bindings.editorShadow.isChecked) 4L else 0L, TextCleaner.clean(bindings.editorName.text.toString()))
                // onSaved runs only when a card was made; onDone runs either way.
                container.onSaved?.invoke(id)
            }
            bottomSheet.dismiss()
            container.onDone?.invoke()
        }
    }
}
