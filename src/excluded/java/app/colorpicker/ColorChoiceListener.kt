/*
 * Handles a click on a color-picker dialog by reading the picker's selected color and opening a
 * purchase dialog for the custom-colors product. The chosen color is applied only through the
 * eligible callback. The branch on the option's id decides which callbacks run for the ineligible,
 * cancelled and eligible outcomes.
 */
package app.colorpicker

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import app.cards.ApplyColorCallback
import app.cards.CardCallback
import app.cards.ColorPickedListener
import app.common.SharedCallback
import app.purchases.DoIfEligible
import app.purchases.ProductId
import app.status.PurchaseDialogs
import app.storage.CardEntity

class ColorChoiceListener(
  private val fragment: ColorPickerFragment,
  private val option: ColorPickedListener,
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface?, which: Int) {
    // The color is read once, at click time, and is later handed to ApplyColorCallback.
    val pickedColor = fragment.colorPicker.selectedColor
    fragment.colorPicker.allColors

    // Id 0 uses CardCallback(1) and CardCallback(2) and passes 1 to ApplyColorCallback. Any other
    // id uses SharedCallback(29) and CardCallback(0) and passes 0.
    when (option.id) {
      0 -> {
        val host = option.host
        val editorState = option.editorState
        // When the host has no card, -1 is passed as the card id.
        val cardId = (host.card as CardEntity?)?.id ?: -1L
        PurchaseDialogs.show(
          host.activity as AppCompatActivity,
          productIds = listOf(ProductId("com.mivenia.gigatext.colors.custom")),
          action = DoIfEligible(
            productId = "com.mivenia.gigatext.colors.custom",
            onIneligible = CardCallback(1),
            onCancel = CardCallback(2),
            onEligible = ApplyColorCallback(editorState, pickedColor, host, cardId, 1),
          ),
        )
      }
      else -> {
        val host = option.host
        val editorState = option.editorState
        val cardId = (host.card as CardEntity?)?.id ?: -1L
        PurchaseDialogs.show(
          host.activity as AppCompatActivity,
          productIds = listOf(ProductId("com.mivenia.gigatext.colors.custom")),
          action = DoIfEligible(
            productId = "com.mivenia.gigatext.colors.custom",
            onIneligible = SharedCallback(29),
            onCancel = CardCallback(0),
            onEligible = ApplyColorCallback(editorState, pickedColor, host, cardId, 0),
          ),
        )
      }
    }
  }
}
