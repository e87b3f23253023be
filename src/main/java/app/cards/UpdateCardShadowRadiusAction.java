/*
 * Database step that stores one card's shadow radius. invoke creates a fresh instance bound to the
 * AppDatabase receiver and runs it, and invokeSuspend issues an UPDATE on Card through the driver,
 * then calls notifyTables with the same operation id.
 */
package app.cards;

import app.database.CardFieldBinder;
import app.cash.sqldelight.db.QueryResult;
import app.database.DatabaseQuery;
import app.database.TableChangeListener;
import app.database.AppDatabase;

public final class UpdateCardShadowRadiusAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object receiver;
    /**
     * A long that is boxed to Long before binding, so this action only writes whole-number radii.
     */
    public final long shadowRadius;
    public final long cardId;

    public UpdateCardShadowRadiusAction(long shadowRadius, long cardId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.shadowRadius = shadowRadius;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((UpdateCardShadowRadiusAction) create((AppDatabase) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        UpdateCardShadowRadiusAction action = new UpdateCardShadowRadiusAction(shadowRadius, cardId, completion);
        action.receiver = value;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // create sets receiver, so this body only runs on an instance made there.
        AppDatabase db = (AppDatabase) receiver;
        kotlin.ResultKt.throwOnFailure(value);
        DatabaseQuery queries = db.cardQueries;
        Long shadowRadiusVal = Long.valueOf(shadowRadius);
        int opId = -239653256;

        // 2 is the parameter count for the two ? marks, which are bound from the radius and then
        // the card id.
        QueryResult updateCard = queries.driver.execute(opId,
            "UPDATE Card\n    SET shadowRadius = ?\n    WHERE _id = ?", 2,
            new CardFieldBinder(shadowRadiusVal, cardId, 0));
        queries.notifyTables(opId, new TableChangeListener(3));

        return updateCard;
    }
}
