/*
 * Value object for what the cards screen observes: the card list plus the limited-history flag.
 * ViewModelObserver builds it from a CardsShownEvent with the same fields, and equals, hashCode
 * and toString all cover both.
 */
package app.cards;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CardsState {
    public final List cards;
    public final boolean isShowingLimitedHistory;

    public CardsState(List cards, boolean isShowingLimitedHistory) {
        // Rejects a null list at once, so hashCode can call cards.hashCode without a null check.
        Intrinsics.checkNotNullParameter(cards, "cards");
        this.cards = cards;
        this.isShowingLimitedHistory = isShowingLimitedHistory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardsState)) {
            return false;
        }
        CardsState cardsState = (CardsState) obj;
        // The lists are compared with equals, so distinct list instances with the same elements in
        // the same order still match.
        if (!Intrinsics.areEqual(this.cards, cardsState.cards)) {
            return false;
        }
        return this.isShowingLimitedHistory == cardsState.isShowingLimitedHistory;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isShowingLimitedHistory) + (this.cards.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CardsState(cards=" + this.cards + ", isShowingLimitedHistory=" + this.isShowingLimitedHistory + ")";
    }
}
