package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.ui.ImageSaveOrRefreshJob
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Writes [bitmap] as a PNG with the EXIF [metadata] to [file] (ImageSaveOrRefreshJob mode 0) and
 * returns its content Uri from the app's FileProvider, for sharing. [kind] names the call site (1:
 * share from the large-text screen).
 */
class BitmapFileTask(
    private val bitmap: Bitmap,
    private val file: File,
    private val metadata: Map<*, *>?,
    private val context: Context,
    private val kind: Int,
) : suspend (CoroutineScope) -> Uri? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Uri? {
        (ImageSaveOrRefreshJob(file, metadata, bitmap, null, 0) as suspend CoroutineScope.() -> Any?)(scope)
        // The PNG is written before the Uri is made, so the Uri points at a complete file. The
        // authority must match a provider of this app, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }
}
