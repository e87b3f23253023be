package app.cards;

import app.data.CardMediaBinder;
import app.data.CardQueryNotifier;
import app.database.AppDatabase;

/**
 * Database action that sets a card's mediaFile and mediaType, run with the AppDatabase as its
 * receiver.
 */
public final class UpdateCardMediaFileAction extends n9.i implements v9.p_2 {

    public Object scope;
    public final String mediaFile;
    public final String mediaType;
    public final long cardId;

    public UpdateCardMediaFileAction(String mediaFile, String mediaType, long cardId, l9.c_2 completion) {
        super(2, completion);
        this.mediaFile = mediaFile;
        this.mediaType = mediaType;
        this.cardId = cardId;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        return ((UpdateCardMediaFileAction) m((AppDatabase) p1, (l9.c_2) p2)).p(h9.u_2.a);
    }

    @Override
    public final l9.c_2 m(Object value, l9.c_2 completion) {
        // Each invocation gets a fresh copy that carries the database, so a stored instance can be
        // run more than once.
        UpdateCardMediaFileAction action = new UpdateCardMediaFileAction(mediaFile, mediaType, cardId, completion);
        action.scope = value;
        return action;
    }

    @Override
    public final Object p(Object value) {
        AppDatabase db = (AppDatabase) scope;
        h9.a_2.e(value);
        androidx.lifecycle.q_2 database = db.cardQueries;
        // The operation id identifies this prepared statement for caching and for notifying
        // listeners of this query.
        int opId = -352974338;

        e3.c_2 updateCard = ((f3.i) database.b).a(opId,
            "UPDATE Card\n    SET mediaFile = ?, mediaType = ?\n    WHERE _id = ?",
            new CardMediaBinder(mediaFile, mediaType, cardId));
        // Notifies observers of the card queries that change, so lists built from those queries
        // reload after the update.
        database.i(opId, new CardQueryNotifier(7));

        return updateCard;
    }
}
