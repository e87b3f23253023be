/*
 * Builds a log label for a card's attached media when invoked: the card id, the media file name
 * and the media type, joined into one comma-separated string.
 */
package app.cards;

public final class CardMediaLabel implements functions.Callback0 {
    public final long cardId;
    public final String mediaFile;
    public final String mediaType;

    public CardMediaLabel(long cardId, String mediaFile, String mediaType) {
        this.cardId = cardId;
        this.mediaFile = mediaFile;
        this.mediaType = mediaType;
    }

    @Override
    public final Object invoke() {
        return util.StringJoins.appendAndBuild(new StringBuilder("cardId: ").append(this.cardId).append(", mediaFile: ").append(this.mediaFile), ", mediaType: ", this.mediaType);
    }
}
