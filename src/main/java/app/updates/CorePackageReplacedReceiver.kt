package app.updates

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.pm.PackageInfoCompat

/** After the app was updated (MY_PACKAGE_REPLACED), hands the new version code to [PackageReplacedHandler]. */
class CorePackageReplacedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // getLongVersionCode joins versionCode and versionCodeMajor on newer APIs, so the handler
        // receives the full code.
        PackageReplacedHandler.INSTANCE.onPackageReplaced(PackageInfoCompat.getLongVersionCode(info))
    }
}
