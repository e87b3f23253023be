package app.strings

import androidx.fragment.app.Fragment

/** The string resource [resId] of [fragment]'s context. */
fun resourceString(resId: Int, fragment: Fragment): String = fragment.getString(resId)

/** The string resource [resId] with [args] filled in. */
fun formatString(fragment: Fragment, resId: Int, vararg args: Any?): String = fragment.getString(resId, *args)
