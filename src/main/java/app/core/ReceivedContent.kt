package app.core

import androidx.core.view.ContentInfoCompat

/** Content dropped or pasted into the editor. */
typealias ReceivedContent = ContentInfoCompat
