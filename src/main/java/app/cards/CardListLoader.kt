/*
 * Gathers the eligible cards from three sources in the fragment's app container and pushes their
 * items to the fragment's card list sink in one call.
 */
package app.cards

import com.mivenia.gigatext.cards.CardsFragment
import app.infocard.InfoCardItem
import app.infocard.LazyCardSource
import kotlinx.coroutines.CoroutineScope

public class CardListLoader(private val fragment: CardsFragment) {

  public suspend fun CoroutineScope.load() {
    val sink = fragment.cardListSink
    val appContainer = fragment.appContainer
    // Source order sets card order, and if no source is eligible the sink still receives an empty
    // list.
    listOf(
      appContainer.introCardSource,
      appContainer.incognitoCardSource,
      appContainer.premiumCardSource,
    )
      .filter { source: LazyCardSource -> source.isEligible() }
      .map { source: LazyCardSource -> source.item }
      .also { items: List<InfoCardItem> ->
        sink.update(items)
      }
  }
}
