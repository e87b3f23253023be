package app.cards

import app.AppContainer
import app.text.TextCleaner
import app.ui.EditorBindings
import app.ui.toHex

class CardSave(
    private val container: AppContainer,
    private val oCard: EditorBindings,
) {
    suspend fun saveExisting() {
        val repository = container.repository
        val card = container.card
        val text = oCard.text
        // Blank text leaves the stored text untouched, but the name is always overwritten, even
        // when empty.
        if (!text.text.toString().isBlank()) {
            repository.updateText(card.id, text.text.toString())
        }
        repository.updateName(card.id, input)
        container.onSaved?.invoke(card.id)
    }

    suspend fun saveNew() {
        // New cards carry no media URI or MIME type; both text and name go through the cleaner,
        // unlike saveExisting.
        val cardId = container.insertCard(
            TextCleaner.clean(oCard.text.text.toString()),
            null as String?,
            null as String?,
            oCard.titleColor.getForegroundTintList()?.defaultColor?.toHex(),
            oCard.bodyColor.getForegroundTintList()?.defaultColor?.toHex(),
            if (oCard.pinned.isChecked) 4L else 0L,
            TextCleaner.clean(input)
        )
        container.onSaved?.invoke(cardId)
    }

    /**
     * Read each time it is accessed, so it reflects the current contents of the name field.
     */
    private val input: String
        get() {
            val input = oCard.name.text
            return input.toString()
        }
}
