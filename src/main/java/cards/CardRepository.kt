package cards

import app.cards.CardsRepository

/** The card repository's colour defaults, under the name the shared-text task reads them by. */
object CardRepository {
    object Companion {
        /** The colours a new card gets: the last used text colour and background colour. */
        fun color(): String? = CardsRepository.color()

        fun icon(): String? = CardsRepository.icon()
    }
}
