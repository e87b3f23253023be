/*
 * Immutable event carrying the cards to display and whether only a limited history is shown.
 * Equality, hashing and the string form all use both fields, so two events with equal lists and
 * the same flag are equal.
 */
package app.cards;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CardsShownEvent {
    public final List cards;
    public final boolean isShowingLimitedHistory;

    public CardsShownEvent(List cards, boolean isShowingLimitedHistory) {
        // A null list fails here with an exception that names the cards parameter, so the cards
        // field is never null.
        Intrinsics.checkNotNullParameter(cards, "cards");
        this.cards = cards;
        this.isShowingLimitedHistory = isShowingLimitedHistory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardsShownEvent)) {
            return false;
        }
        CardsShownEvent cardsShownEvent = (CardsShownEvent) obj;
        if (!Intrinsics.areEqual(this.cards, cardsShownEvent.cards)) {
            return false;
        }
        return this.isShowingLimitedHistory == cardsShownEvent.isShowingLimitedHistory;
    }

    @Override
    public final int hashCode() {
        // List hash times 31 plus the flag's hash, which stays consistent with equals because both
        // fields take part.
        return Boolean.hashCode(this.isShowingLimitedHistory) + (this.cards.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CardsShown(cards=" + this.cards + ", isShowingLimitedHistory=" + this.isShowingLimitedHistory + ")";
    }
}
