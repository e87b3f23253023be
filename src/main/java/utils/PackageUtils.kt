/*
 * Builds telemetry's App record for a package from the package manager. It requests signing
 * certificates so that each signer can be reported as a SHA-256 hex fingerprint.
 */
package utils

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest
import telemetry.App

/** Installed packages as telemetry describes them. */
object PackageUtils {
    /** The package as an [App]; one that is not installed has only its package name. */
    @JvmStatic
    fun getPackageInfo(context: Context, packageName: String): App {
        val info = try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that is not installed ends here with only its name: every other field is
            // null and the debuggable flag is false.
            return App(packageName, null, null, null, null, null, false, null, null)
        }
        val appInfo = info.applicationInfo
        // Each signer's certificate bytes are hashed with SHA-256 and written as two lowercase hex
        // digits per byte, so byte 0x0A gives "0a". A null signingInfo leaves the list null.
        val signatures = info.signingInfo?.apkContentsSigners?.map { signature ->
            MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).joinToString("") { "%02x".format(it) }
        }
        return App(
            packageName,
            appInfo?.loadLabel(context.packageManager)?.toString(),
            info.versionName,
            info.longVersionCode,
            appInfo?.minSdkVersion,
            appInfo?.targetSdkVersion,
            appInfo != null && appInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0,
            signatures,
            null,
        )
    }
}
