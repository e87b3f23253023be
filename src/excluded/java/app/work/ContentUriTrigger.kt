/*
 * Pairs a content URI with a descendants flag under value equality: instances are equal when both
 * fields match, and hashCode mixes the same two fields so equal instances hash alike.
 */
package app.work

import android.net.Uri

class ContentUriTrigger (val uri: Uri,
                         val triggersForDescendants: Boolean
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContentUriTrigger

        if (uri != other.uri) return false
        if (triggersForDescendants != other.triggersForDescendants) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + triggersForDescendants.hashCode()
        return result
    }


}
