package app.cards

import app.AppContainer

class CardUpdate(
    private val database: AppContainer,
    private val cardId: Long,
    private val colorHex: Int,
    private val field: Int,
) {
    suspend operator fun invoke() {
        // Field 0 selects the background colour; every other value, not just 1, updates the text
        // colour.
        if (field == 0) {
            database.repository.updateBackgroundColor(cardId, colorHex)
        } else {
            database.repository.updateTextColor(cardId, colorHex)
        }
    }
}
