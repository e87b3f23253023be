package cardsmedia

import android.net.Uri
import app.cards.CardsRepository
import app.util.Helpers
import com.mivenia.gigatext.R
import com.mivenia.gigatext.cards.CardsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * TaskCallable(10)'s "import the picked image" block on the cards screen: closes the editor, copies
 * the image to the media folder and saves it as a new card (last used colours, no shadow), then
 * opens that card. The continuation is unused.
 */
class CardMediaBlock(
    private val fragment: CardsFragment,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The editor is dismissed before the copy, so it is gone even when the import fails.
        fragment.editorDialog?.invoke()
        fragment.editorDialog = null
        val repository = fragment.cardRepository
        val resolver = fragment.requireContext().contentResolver
        val mediaFile = repository.storeSharedMedia(uri, resolver)
        // A failed copy saves no card and shows the download error naming the pick-image action.
        if (mediaFile == null) {
            Helpers.showSnackbar(fragment.requireActivity(),
                fragment.getString(R.string.error_downloading, fragment.getString(R.string.pick_image)))
            return
        }
        // The new card's id from insertCard is the one opened below.
        val id = repository.insertCard(null, mediaFile, CardsRepository.queryMediaType(uri, resolver),
            CardsRepository.color(), CardsRepository.icon(), 0L, null)
        fragment.showCard(id)
    }
}
