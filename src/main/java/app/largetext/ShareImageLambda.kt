/*
 * Builds a bitmap of the fragment's content on the IO dispatcher and turns it into a Uri in one of
 * two ways. Kind 0 hands it to MediaStoreImageSaver. Any other kind writes it into a "shared"
 * cache directory. Both paths use the file name and alt text from buildMetadata. The Uri and kind
 * then go to ImageActionContinuation on the main dispatcher.
 */
package app.largetext

import android.graphics.Bitmap
import android.net.Uri
import app.cards.work.ResumableTask
import app.util.Helpers
import app.ui.MediaStoreImageSaver
import app.tasks.BitmapFileTask
import com.mivenia.gigatext.largetext.LargeTextFragment
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ShareImageLambda(
    private val fragment: LargeTextFragment,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val pair = LargeTextFragment.buildMetadata(fragment)
    val fileName = pair.component1()
    val altText = pair.component2()
    val uri: Uri? = when (kind) {
      0 -> {
        // The bitmap is produced off the main thread.
        val bitmap: Bitmap = withContext(Dispatchers.IO, LargeTextCoroutine(fragment, null, 0) as suspend CoroutineScope.() -> Bitmap)
        val task = MediaStoreImageSaver(fragment.requireContext(), fileName, altText, bitmap, null)
        withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Uri?)
      }
      else -> {
        val bitmap: Bitmap = withContext(Dispatchers.IO, LargeTextCoroutine(fragment, null, 0) as suspend CoroutineScope.() -> Bitmap)
        val context = fragment.requireContext()
        val cacheDir = File(Helpers.appContext.cacheDir, "shared")
        // runBlocking blocks this thread until ResumableTask, given the shared cache directory,
        // completes. Only then is the output file resolved inside that directory.
        runBlocking(EmptyCoroutineContext, ResumableTask(cacheDir, null, 1) as suspend CoroutineScope.() -> Any?)
        val outputFile = cacheDir.resolve(fileName)
        val imageTask =
          BitmapFileTask(bitmap, outputFile, altText, context, 1)
        // BitmapFileTask writes the bitmap to outputFile with the alt text. Its result becomes the
        // Uri.
        withContext(Dispatchers.IO, imageTask)
      }
    }
    // The Uri may be null, for example when the saver returns none. The continuation receives it
    // together with kind.
    withContext(Dispatchers.Main, ImageActionContinuation(uri, fragment, null, kind) as suspend CoroutineScope.() -> Unit)
  }
}
