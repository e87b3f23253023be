package cards

import androidx.lifecycle.lifecycleScope
import app.cards.CardCoroutine
import com.mivenia.gigatext.cards.CardsFragment
import kotlinx.coroutines.launch

/** After a card tap (kind 11): opens the tapped card in the large-text screen. */
class CardsAction(private val fragment: CardsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The id is read when the action runs, so the card tapped last is the one opened.
        val id = fragment.cardRepository.tappedCardId
        @Suppress("UNCHECKED_CAST")
        fragment.lifecycleScope.launch(block = CardCoroutine(fragment, id, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
