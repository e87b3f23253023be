package largetextmedia

import android.net.Uri
import app.largetext.SaveImageLambda
import com.mivenia.gigatext.largetext.LargeTextFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** TaskCallable(18)'s "import the picked image" block; delegates to [SaveImageLambda]. The continuation is unused. */
class LargeTextMediaBlock(
    private val fragment: LargeTextFragment,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = SaveImageLambda(fragment, uri).invoke(p1)
}
