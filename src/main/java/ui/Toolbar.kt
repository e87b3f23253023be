@file:JvmName("ToolbarKt")

package ui

import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController

/** Sets up a screen's toolbar: its navigation (back) button goes up in the navigation graph. A null toolbar is left alone. */
fun setUp(toolbar: Toolbar?) {
    // The controller is found from the clicked view, so the toolbar must sit inside a NavHost.
    toolbar?.setNavigationOnClickListener { view -> view.findNavController().navigateUp() }
}
