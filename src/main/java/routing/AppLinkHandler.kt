package routing

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.cache.CacheSource
import app.cards.ServiceFactory
import app.dispatch.DialogClickHandler
import app.status.BaseActivity
import app.status.PurchaseDialogs
import app.util.Helpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telemetry.App
import telemetry.TelemetryProvider

/**
 * In-app link handlers (ServiceFactory(10)): 12 "/versions/status" shows the newest version the
 * versions feed offers, 13 "/versions/update" starts the Play in-app update to it (DialogClickHandler 0),
 * 14 "/premium/buy" opens the paywall with the featured products.
 */
class AppLinkHandler(@JvmField val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // Kinds 12 and 13 share the lookup of the newest version. Every other kind opens the
        // paywall.
        when (kind) {
            // Runs on the main dispatcher, with the activity held until the lookup returns.
            12, 13 -> CoroutineScope(Dispatchers.Main).launch {
                val source = ServiceFactory(8).invoke() as CacheSource
                val current = TelemetryProvider.getInstance().currentApp.value as App
                val latest = source.handle(current)
                if (kind == 12) {
                    Helpers.showMessage(activity, "OK: ${latest.versionName}")
                } else if (activity is BaseActivity) {
                    DialogClickHandler(0, activity, latest).onClick(null, 0)
                }
            }
            else -> PurchaseDialogs.showPurchaseDialog(activity as AppCompatActivity, null, null, 15)
        }
    }
}
