/*
 * Navigation action to the large-text destination that carries one card id. getActionId supplies
 * the action resource, and getArguments puts the id under the key cardId in a new bundle on each
 * call. equals and hashCode depend only on cardId, so two actions for the same card compare equal.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mivenia.gigatext.R;

public final class AnywhereToLargeTextAction implements NavDirections {
    public final long cardId;

    public AnywhereToLargeTextAction(long cardId) {
        this.cardId = cardId;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof AnywhereToLargeTextAction) && this.cardId == ((AnywhereToLargeTextAction) other).cardId);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.cardId);
    }

    @Override
    public final String toString() {
        return "AnywhereToLargeText(cardId=" + this.cardId + ")";
    }

    @Override
    public final int getActionId() {
        return R.id.anywhereToLargeText;
    }

    @Override
    public final Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putLong("cardId", this.cardId);
        return arguments;
    }
}
