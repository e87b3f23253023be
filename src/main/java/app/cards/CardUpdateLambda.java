/*
 * Runs a one-column UPDATE on a single Card row through SQLDelight, then notifies listeners that
 * the table changed. caseIndex picks the column: 0 is backgroundColor, 1 is name, 2 is text, and
 * any other value is textColor. invoke takes the AppDatabase and creates a fresh copy bound to it
 * with the same value, card id and case. It runs that copy at once with Unit, and invokeSuspend
 * performs the update and returns the driver's QueryResult.
 */
package app.cards;

import kotlin.coroutines.Continuation;

import app.database.CardUpdateArgs;
import app.database.TableChangeListener;

import app.database.AppDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import app.cash.sqldelight.db.QueryResult;

import app.cash.sqldelight.db.SqlDriver;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CardUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the AppDatabase; create sets it and invokeSuspend reads it back.
     */
    public Object receiver;
    /**
     * Column selector fixed at construction. create keeps it, except that values outside 0 to 2
     * become 3.
     */
    public final int caseIndex;
    public final String value;
    public final long cardId;
    /**
     * SuspendLambda gets arity 2 because the lambda takes a receiver and a completion.
     */
    public CardUpdateLambda(String value, long cardId, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.value = value;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        AppDatabase database = (AppDatabase) receiver;
        Continuation continuation = (Continuation) completion;
        // All four branches are identical; the switch only follows the per-case layout of create
        // and invokeSuspend.
        switch (this.caseIndex) {
            case 0:
                return ((CardUpdateLambda) this.create(database, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CardUpdateLambda) this.create(database, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CardUpdateLambda) this.create(database, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CardUpdateLambda) this.create(database, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (this.caseIndex) {
            case 0: {
                CardUpdateLambda cardUpdateLambda = new CardUpdateLambda(this.value, this.cardId, continuation, 0);
                cardUpdateLambda.receiver = receiver;
                return cardUpdateLambda;
            }
            case 1: {
                CardUpdateLambda cardUpdateLambda = new CardUpdateLambda(this.value, this.cardId, continuation, 1);
                cardUpdateLambda.receiver = receiver;
                return cardUpdateLambda;
            }
            case 2: {
                CardUpdateLambda cardUpdateLambda = new CardUpdateLambda(this.value, this.cardId, continuation, 2);
                cardUpdateLambda.receiver = receiver;
                return cardUpdateLambda;
            }
            // For caseIndex 7 the copy gets 3, which still takes the default textColor branch, so
            // the chosen column is unchanged.
            default: {
                CardUpdateLambda cardUpdateLambda = new CardUpdateLambda(this.value, this.cardId, continuation, 3);
                cardUpdateLambda.receiver = receiver;
                return cardUpdateLambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0: {
                AppDatabase database = (AppDatabase) this.receiver;
                // Rethrows if the value passed in is a failure result; the Unit that invoke passes
                // goes through.
                kotlin.ResultKt.throwOnFailure(result);
                app.database.DatabaseQuery queries = database.cardQueries;
                // execute and notifyTables take the same identifier for this statement, so change both
                // together. The last CardUpdateArgs argument differs per case and stays paired
                // with its statement.
                QueryResult queryResult = queries.driver.execute(616577135, "UPDATE Card\n    SET backgroundColor = ?\n    WHERE _id = ?", 2, new CardUpdateArgs(this.value, this.cardId, 1));
                queries.notifyTables(616577135, new TableChangeListener(2));
                return queryResult;
            }
            case 1: {
                AppDatabase database = (AppDatabase) this.receiver;
                kotlin.ResultKt.throwOnFailure(result);
                app.database.DatabaseQuery queries = database.cardQueries;
                // The 2 is the number of bound parameters and matches the two ? markers.
                // CardUpdateArgs receives the value and the card id.
                QueryResult queryResult = queries.driver.execute(-981191375, "UPDATE Card\n    SET name = ?\n    WHERE _id = ?", 2, new CardUpdateArgs(this.value, this.cardId, 0));
                queries.notifyTables(-981191375, new TableChangeListener(1));
                return queryResult;
            }
            case 2: {
                AppDatabase database = (AppDatabase) this.receiver;
                kotlin.ResultKt.throwOnFailure(result);
                app.database.DatabaseQuery queries = database.cardQueries;
                QueryResult queryResult = queries.driver.execute(-981008429, "UPDATE Card\n    SET text = ?\n    WHERE _id = ?", 2, new CardUpdateArgs(this.value, this.cardId, 3));
                queries.notifyTables(-981008429, new TableChangeListener(8));
                return queryResult;
            }
            default: {
                AppDatabase database = (AppDatabase) this.receiver;
                kotlin.ResultKt.throwOnFailure(result);
                app.database.DatabaseQuery queries = database.cardQueries;
                QueryResult queryResult = queries.driver.execute(1307781968, "UPDATE Card\n    SET textColor = ?\n    WHERE _id = ?", 2, new CardUpdateArgs(this.value, this.cardId, 2));
                queries.notifyTables(1307781968, new TableChangeListener(4));
                // Under SQL, an id that matches no row updates nothing without an error, and the
                // QueryResult is returned as it is.
                return queryResult;
            }
        }
    }
}
