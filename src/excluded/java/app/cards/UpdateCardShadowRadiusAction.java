package app.cards;

import app.data.CardFieldBinder;
import app.data.CardQueryNotifier;
import app.database.AppDatabase;

/**
 * Database action that sets a card's shadowRadius, run with the AppDatabase as its receiver.
 */
public final class UpdateCardShadowRadiusAction extends n9.i implements v9.p_2 {

    public Object scope;
    public final long shadowRadius;
    public final long cardId;

    public UpdateCardShadowRadiusAction(long shadowRadius, long cardId, l9.c_2 completion) {
        super(2, completion);
        this.shadowRadius = shadowRadius;
        this.cardId = cardId;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        return ((UpdateCardShadowRadiusAction) m((AppDatabase) p1, (l9.c_2) p2)).p(h9.u_2.a);
    }

    @Override
    public final l9.c_2 m(Object value, l9.c_2 completion) {
        // A fresh copy per invocation carries the database scope, so the stored action stays
        // reusable.
        UpdateCardShadowRadiusAction action = new UpdateCardShadowRadiusAction(shadowRadius, cardId, completion);
        action.scope = value;
        return action;
    }

    @Override
    public final Object p(Object value) {
        AppDatabase db = (AppDatabase) scope;
        h9.a_2.e(value);
        androidx.lifecycle.q_2 database = db.cardQueries;
        // The radius is stored as a whole number here; CardItem reads it back as a float.
        Long shadowRadiusVal = Long.valueOf(shadowRadius);
        int opId = -239653256;

        e3.c_2 updateCard = ((f3.i) database.b).a(opId,
            "UPDATE Card\n    SET shadowRadius = ?\n    WHERE _id = ?",
            new CardFieldBinder(shadowRadiusVal, cardId, 0));
        // Notifies the card queries tied to this update so observers reload the changed radius.
        database.i(opId, new CardQueryNotifier(3));

        return updateCard;
    }
}
