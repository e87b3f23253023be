package app.util

import android.app.Activity

/** Shows [text] in a snackbar on [activity] (Helpers.showSnackbar). */
fun showSnackbar(activity: Activity, text: String) = Helpers.showSnackbar(activity, text)
