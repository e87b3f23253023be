package navigation;

/**
 * Value type for the large-text navigation; equality and hash depend only on cardId.
 */
public final class AnywhereToLargeTextAction {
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
}
