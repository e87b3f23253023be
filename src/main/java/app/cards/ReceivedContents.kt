package app.cards

import android.content.ClipData
import androidx.core.view.ContentInfoCompat

/** The received content's own description. */
val ContentInfoCompat.info: ContentInfoCompat get() = this

fun ContentInfoCompat.clip(): ClipData = clip
