package clicks

import android.view.View
import app.editor.AppContainer
import telemetry.TelemetryProvider

/** The editor's pick-image button (kind 8): hands over to the sheet's pick-image callback. */
class PickImageClickListener(private val kind: Int, private val container: AppContainer) : View.OnClickListener {
    override fun onClick(view: View) {
        TelemetryProvider.getInstance().logMessage("EditorBottomSheet", "editorPickImage", "Pick Image Button Clicked", null)
        // With no callback set, the tap is only logged.
        container.onPickImage?.invoke()
    }
}
