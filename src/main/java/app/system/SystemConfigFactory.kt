/*
 * Builds a SystemConfig snapshot from a Context: device memory, storage and performance class, the
 * home launcher's package info, dark mode and locales, this app's package info, and the process
 * start time. Each call queries the system again, and nothing is cached.
 */
package app.system

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import android.os.StatFs
import android.os.SystemClock
import java.time.Instant
import telemetry.Device
import telemetry.Environment
import telemetry.Instance
import telemetry.SystemConfig
import utils.PackageUtils

/** The device, environment, app and instance facts that telemetry reports carry. */
object SystemConfigFactory {
    @JvmStatic
    fun fromContext(context: Context): SystemConfig {
        val memory = ActivityManager.MemoryInfo()
        context.getSystemService(ActivityManager::class.java)!!.getMemoryInfo(memory)
        // Performance class is 0 below Android 12 (S), where that field does not exist.
        val device = Device(
            Build.VERSION.SDK_INT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.VERSION.MEDIA_PERFORMANCE_CLASS else 0,
            memory.availMem,
            memory.totalMem,
            StatFs(context.filesDir.path).totalBytes,
        )
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val launcher = context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.packageName?.let { PackageUtils.getPackageInfo(context, it) }
        val configuration = context.resources.configuration
        // Only the night bits of uiMode are compared, so other mode flags do not affect the
        // result.
        val darkMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        val locales = (0 until configuration.locales.size()).map { configuration.locales[it].toLanguageTag() }
        // Wall-clock start time of this process: now minus the time since the process started in
        // boot-relative time. For example, now 10,000,000, elapsed 5,000 and a start at 2,000 give
        // 9,997,000.
        val startedAt = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())
        return SystemConfig(
            device,
            Environment(launcher, darkMode, locales),
            PackageUtils.getPackageInfo(context, context.packageName),
            Instance(Instant.ofEpochMilli(startedAt).toString()),
        )
    }
}
