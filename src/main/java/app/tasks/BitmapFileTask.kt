package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Writes [bitmap] as a PNG to [file] with the EXIF [metadata] and returns its content Uri from the
 * app's FileProvider, for sharing. [kind] names the call site (1: share from the large-text screen).
 */
class BitmapFileTask(
    private val bitmap: Bitmap,
    private val file: File,
    private val metadata: Map<*, *>?,
    private val context: Context,
    private val kind: Int,
) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (metadata != null) {
            val exif = ExifInterface(file)
            metadata.forEach { (key, value) -> exif.setAttribute(key as String, value as String?) }
            exif.saveAttributes()
        }
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }
}
