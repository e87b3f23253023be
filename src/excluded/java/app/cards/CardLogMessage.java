/*
 * Formats a card's id and one string into a log line; kind 0 labels the string as the card's name,
 * and any other kind labels it as the card's text.
 */
package app.cards;

public final class CardLogMessage implements v9.a_2 {

    public final int kind;
    public final long cardId;
    public final String value;

    public CardLogMessage(long cardId, String value, int kind) {
        this.kind = kind;
        this.cardId = cardId;
        this.value = value;
    }

    @Override
    public final Object a() {
        // Example: cardId 5, value "Hi" and kind 1 give "cardId: 5, text: Hi".
        switch (kind) {
            case 0:
                return "cardId: " + cardId + ", name: " + value;
            default:
                return "cardId: " + cardId + ", text: " + value;
        }
    }
}
