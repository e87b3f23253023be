package app.preferences

import android.app.Activity
import com.mivenia.gigatext.R
import okhttp3.internal.platform.k_2

/** What's new: the release notes page, as the update prompt's "What's new" button opens it. */
class WhatsNewDialogLarge {
    fun show(activity: Activity) {
        k_2.L(activity, activity.getString(R.string.url_changes))
    }
}
