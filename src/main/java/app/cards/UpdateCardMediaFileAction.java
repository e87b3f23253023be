/*
 * Database step that sets one card's mediaFile and mediaType. create copies the captured values
 * into a new instance bound to the AppDatabase receiver, and invokeSuspend runs the UPDATE through
 * the card queries' driver and then calls notifyTables. invoke chains the two, so each call works
 * on a fresh instance.
 */
package app.cards;

import app.database.CardStatementBinder;
import app.cash.sqldelight.db.QueryResult;
import app.database.DatabaseQuery;
import app.database.TableChangeListener;
import app.database.AppDatabase;

public final class UpdateCardMediaFileAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object receiver;
    public final String mediaFile;
    public final String mediaType;
    public final long cardId;

    public UpdateCardMediaFileAction(String mediaFile, String mediaType, long cardId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.mediaFile = mediaFile;
        this.mediaType = mediaType;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((UpdateCardMediaFileAction) create((AppDatabase) receiver, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        UpdateCardMediaFileAction action = new UpdateCardMediaFileAction(mediaFile, mediaType, cardId, completion);
        action.receiver = value;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        AppDatabase db = (AppDatabase) receiver;
        kotlin.ResultKt.throwOnFailure(value);
        DatabaseQuery queries = db.cardQueries;
        // The same number is passed to both execute and notifyTables for this statement.
        int opId = -352974338;

        // The 3 gives the driver the count of ? parameters, which CardStatementBinder fills in the
        // order mediaFile, mediaType, cardId; if no row has that _id, nothing changes.
        QueryResult updateCard = queries.driver.execute(opId,
            "UPDATE Card\n    SET mediaFile = ?, mediaType = ?\n    WHERE _id = ?", 3,
            new CardStatementBinder(mediaFile, mediaType, cardId));
        queries.notifyTables(opId, new TableChangeListener(7));

        return updateCard;
    }
}
