/*
 * Handles the editor's shadow toggle by logging the click, then building a ShadowCheckAction and
 * handing it to the purchase dialogs as the block of a DoIfEligible tied to the custom colors
 * product.
 */
package app.cards

import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import app.editor.AppContainer
import app.purchases.DoIfEligible
import app.purchases.ProductId
import databinding.EditorBindings
import app.status.PurchaseDialogs
import telemetry.telemetry

public class ShadowCheckedListener(
    private val appContainer: AppContainer,
    private val bindings: EditorBindings
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        telemetry().log("EditorBottomSheet", "shadowCheckedListener", "Shadow Button Clicked", null)

        // With no current card, the id passed to the action is -1.
        val id: Long = appContainer.card?.id ?: -1L
        // A checked toggle passes 4 to the action and an unchecked one passes 0.
        val bookmarkCheckAction = ShadowCheckAction(
            bindings,
            if (isChecked) 4L else 0L,
            appContainer,
            id
        )

        PurchaseDialogs.show(
            appContainer.activity as AppCompatActivity,
            listOf(ProductId("com.mivenia.gigatext.colors.custom")),
            DoIfEligible(
                productId = "com.mivenia.gigatext.colors.custom",
                onPaywallShown = { },
                onTrialAccepted = { },
                block = bookmarkCheckAction
            )
        )
    }
}
