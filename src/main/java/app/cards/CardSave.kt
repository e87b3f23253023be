/*
 * Saves the editor's contents either as an update to the stored card or as a new card; isNew picks
 * the path, and the two secondary constructors differ only in argument order, which is how each
 * fixes isNew.
 */
package app.cards

import app.editor.AppContainer
import app.text.TextCleaner
import databinding.EditorBindings
import app.ui.toHex
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CardSave(
    private val container: AppContainer,
    private val binding: EditorBindings,
    private val isNew: Boolean = true,
) : suspend (CoroutineScope) -> Unit {
    /** The editor's save button for a stored card: the binding comes first. */
    constructor(binding: EditorBindings, container: AppContainer, continuation: Continuation<*>?) : this(container, binding, false)

    /** The editor's save button for a new card. */
    constructor(container: AppContainer, binding: EditorBindings, continuation: Continuation<*>?) : this(container, binding, true)

    override suspend fun invoke(scope: CoroutineScope) = if (isNew) saveNew() else saveExisting()

    suspend fun saveExisting() {
        val repository = container.repository
        // Updating needs container.card set; a null card throws here.
        val card = container.card!!
        val text = binding.editorText
        // Blank text leaves the stored text untouched, but the name is written even when empty.
        if (!text.text.toString().isBlank()) {
            repository.updateText(card.id, text.text.toString())
        }
        repository.updateName(card.id, nameText)
        container.onSaved?.invoke(card.id)
    }

    suspend fun saveNew() {
        // Text and name are cleaned; colours are the tints' default colours as hex, or null
        // without a tint; a checked shadow stores 4, otherwise 0.
        val cardId = container.insertCard(
            TextCleaner.clean(binding.editorText.text.toString()),
            null as String?,
            null as String?,
            binding.editorTextColor.getForegroundTintList()?.defaultColor?.toHex(),
            binding.editorBackgroundColor.getForegroundTintList()?.defaultColor?.toHex(),
            if (binding.editorShadow.isChecked) 4L else 0L,
            TextCleaner.clean(nameText)
        )
        container.onSaved?.invoke(cardId)
    }

    private val nameText: String
        get() {
            val nameText = binding.editorName.text
            return nameText.toString()
        }
}
