/*
 * Stores a picked image through the cards repository and attaches it to the fragment's current
 * card, clearing the card's text. If storing yields no path, a snackbar reports the error and no
 * card is changed.
 */
package app.largetext

import android.net.Uri
import app.strings.formatString
import app.strings.resourceString
import app.util.showSnackbar
import com.mivenia.gigatext.R
import com.mivenia.gigatext.largetext.LargeTextFragment
import kotlinx.coroutines.CoroutineScope

class SaveImageLambda(
    private val fragment: LargeTextFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val repository = fragment.getCardsRepository()
    val contentResolver = fragment.requireActivity().getContentResolver()
    val filePath = repository.storeSharedMedia(uri, contentResolver)
    // A null path means nothing was stored, so it returns before any card update.
    if (filePath == null) {
      showSnackbar(fragment.requireActivity(), formatString(fragment, R.string.error_downloading,
          resourceString(R.string.pick_image, fragment)))
      return
    }
    val mimeType = fragment.requireActivity().getContentResolver().getType(uri)
    // With no card on the fragment, the stored file is kept but nothing is updated.
    val card = fragment.card ?: return
    val id = card.id
    // Text is set to null, then the stored path and the resolver's MIME type, which may be null,
    // are recorded.
    fragment.getCardsRepository().updateText(id, null)
    fragment.getCardsRepository().updateMediaFile(id, filePath, mimeType)
  }
}
