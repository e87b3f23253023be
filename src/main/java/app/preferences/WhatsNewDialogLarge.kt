package app.preferences

import android.app.Activity
import com.mivenia.gigatext.R
import navigation.NavigationExtensions

/** What's new: the release notes page, as the update prompt's "What's new" button opens it. */
class WhatsNewDialogLarge {
    fun show(activity: Activity) {
        // Uses the same resource as the update prompt's button, so both open one page.
        NavigationExtensions.openUrl(activity, activity.getString(R.string.url_changes))
    }
}
