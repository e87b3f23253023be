/*
 * Turns content received by the editor into a card: the media URI is downloaded through the
 * repository and the spinner hidden on the main dispatcher, then either a snackbar reports failure
 * or a card pointing at the local copy is inserted and reported to onSaved; the sheet is dismissed
 * and onDone called on both paths.
 */
package app.cards

import android.net.Uri
import androidx.core.view.ContentInfoCompat
import app.editor.AppContainer
import app.res.ResourceStrings
import app.logging.LogMessage
import app.text.TextCleaner
import databinding.EditorBindings
import app.ui.EditorBottomSheet
import app.ui.toHex
import app.util.Helpers
import com.mivenia.gigatext.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import telemetry.TelemetryProvider

class ContentReceiver (
    private val container: AppContainer,
    private val uri: Uri,
    private val bottomSheet: EditorBottomSheet,
    private val content: ContentInfoCompat,
    private val bindings: EditorBindings,
) : suspend (CoroutineScope) -> Unit {
    /** As launched from the editor's content listener (the continuation slot stays null). */
    constructor(
        container: AppContainer,
        uri: Uri,
        bottomSheet: EditorBottomSheet,
        content: ContentInfoCompat,
        bindings: EditorBindings,
        completion: Continuation<*>?,
    ) : this(container, uri, bottomSheet, content, bindings)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // A null local URI marks a failed download and selects the snackbar branch.
        val localUri = container.repository.downloadMedia(uri.toString())
        // Hiding the spinner comes before the branch, so it happens whether or not the download
        // worked.
        withContext(Dispatchers.Main, HideSpinnerLambda(bindings, null, 0))
        if (localUri == null) {
            val activity = bottomSheet.activity
            val context = bottomSheet.context
            Helpers.showSnackbar(
                activity,
                ResourceStrings.format(context, R.string.error_downloading, uri)
            )
        } else {
            TelemetryProvider.getInstance().logDebug(
                "EditorBottomSheet",
                "ViewCompat.setOnReceiveContentListener",
                LogMessage(15, content)
            )
            // Only the first MIME type of the clip description is stored.
            val mimeType = content.clip.description.getMimeType(0)
            val titleColor = bindings.editorTextColor.getForegroundTintList()?.defaultColor?.toHex()
            val bodyColor = bindings.editorBackgroundColor.getForegroundTintList()?.defaultColor?.toHex()
            // Text stays null and the media fields carry the local URI and MIME type; colours and
            // shadow (4 or 0) are read as in CardSave.
            val id = container.insertCard(null, localUri, mimeType, titleColor, bodyColor, if (bindings.editorShadow.isChecked) 4L else 0L, TextCleaner.clean(bindings.editorName.text.toString()))
            container.onSaved?.invoke(id)
        }
        bottomSheet.dismiss()
        container.onDone?.invoke()
    }
}
