package app.cards

import app.editor.AppContainer
import app.text.TextCleaner
import app.ui.EditorBindings
import app.ui.toHex
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CardSave(
    private val container: AppContainer,
    private val oCard: EditorBindings,
    private val isNew: Boolean = true,
) : suspend (CoroutineScope) -> Unit {
    /** The editor's save button for a stored card: the binding comes first. */
    constructor(oCard: EditorBindings, container: AppContainer, continuation: Continuation<*>?) : this(container, oCard, false)

    /** The editor's save button for a new card. */
    constructor(container: AppContainer, oCard: EditorBindings, continuation: Continuation<*>?) : this(container, oCard, true)

    /** EditorClickListener's forms: the binding under its base class (always a databinding.EditorBindings). */
    constructor(oCard: binding.EditorBinding, container: AppContainer, continuation: Continuation<*>?) : this(container, oCard as EditorBindings, false)

    constructor(container: AppContainer, oCard: binding.EditorBinding, continuation: Continuation<*>?) : this(container, oCard as EditorBindings, true)

    override suspend fun invoke(scope: CoroutineScope) = if (isNew) saveNew() else saveExisting()

    suspend fun saveExisting() {
        val repository = container.repository
        val card = container.card!!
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
