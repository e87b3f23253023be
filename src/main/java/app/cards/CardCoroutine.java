/*
 * Suspend lambda that runs one of three card jobs for a card id, chosen by variant: deleting the
 * card row and notifying listeners, loading the card row, or hiding the keyboard and navigating
 * from the cards screen. Callers invoke it with a receiver; invoke makes a fresh instance through
 * create and runs invokeSuspend once, with no suspension point in any branch. For variants 0 and 1
 * the receiver is the AppDatabase stored in target; variant 2 keeps the fragment from its own
 * target.
 */
package app.cards;

import com.mivenia.gigatext.cards.CardsFragment;

import app.database.AppDatabase;
import app.database.CardIdBinder;
import app.database.CardQuery;
import app.database.DatabaseQuery;
import app.database.TableChangeListener;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import app.util.Helpers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import navigation.NavigateTask;

public final class CardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Chooses the work of invokeSuspend: 0 and 1 run card queries, 2 navigates from the cards screen.
    public final /* synthetic */ int variant;
    public final long cardId;
    public Object target;

    public /* synthetic */ CardCoroutine(int variant, long cardId, Continuation continuation) {
        super(2, continuation);
        this.variant = variant;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        switch (this.variant) {
            case 0:
                CardCoroutine cardCoroutine = (CardCoroutine) create((AppDatabase) receiver, (Continuation) continuation);
                return cardCoroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                CardCoroutine cardCoroutine2 = (CardCoroutine) create((AppDatabase) receiver, (Continuation) continuation);
                return cardCoroutine2.invokeSuspend(Unit.INSTANCE);
            // The variant 2 result, always Unit, is discarded and Unit returned.
            default:
                CardCoroutine cardCoroutine3 = (CardCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                cardCoroutine3.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        Continuation cardCoroutine;
        long cardId = this.cardId;
        switch (this.variant) {
            case 0:
                CardCoroutine coroutine = new CardCoroutine(0, cardId, continuation);
                coroutine.target = receiver;
                return coroutine;
            case 1:
                CardCoroutine coroutine2 = new CardCoroutine(1, cardId, continuation);
                coroutine2.target = receiver;
                return coroutine2;
            default:
                // The incoming receiver, a CoroutineScope from invoke, is not stored; the new
                // instance reuses this instance's fragment, so this lambda must have been built
                // with the fragment constructor.
                cardCoroutine = new CardCoroutine((CardsFragment) this.target, cardId, continuation);
                return cardCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        long cardId = this.cardId;
        switch (this.variant) {
            case 0:
                // Rethrows the exception if the resume value is a failed Result.
                ResultKt.throwOnFailure(result);
                app.database.DatabaseQuery queries = ((AppDatabase) this.target).cardQueries;
                // The same number 1079001496 is passed to queries.notifyTables below, so the change
                // notification is tied to this delete statement.
                Object deleteResult = queries.driver.execute(1079001496, "DELETE FROM Card\n    WHERE _id = ?", 1, new CardIdBinder(0, cardId));
                queries.notifyTables(1079001496, new TableChangeListener(5));
                return deleteResult;
            case 1:
                ResultKt.throwOnFailure(result);
                DatabaseQuery databaseQuery = ((AppDatabase) this.target).cardQueries;
                TableChangeListener listener = new TableChangeListener(6);
                // Throws NullPointerException here if cardQueries is null.
                databaseQuery.getClass();
                return new CardQuery(databaseQuery, cardId, listener, 0).executeAsOneOrNull();
            default:
                ResultKt.throwOnFailure(result);
                CardsFragment cardsFragment = (CardsFragment) this.target;
                FragmentActivity activity = cardsFragment.getActivity();
                // getActivity returns null when the fragment is not attached to an activity;
                // keyboard hiding is then skipped but navigation is still posted.
                if (activity != null) {
                    Helpers.hideKeyboard(activity);
                }
                // Posting to a main-looper Handler runs the navigation on the main thread after
                // the current message, whatever thread this coroutine runs on.
                new Handler(Looper.getMainLooper()).post(new NavigateTask(cardsFragment, cardId, 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 2 constructor: fixes variant to 2 and stores the fragment that create copies into
     * each new instance.
     */
    public CardCoroutine(CardsFragment fragment, long cardId, Continuation continuation) {
        super(2, continuation);
        this.variant = 2;
        this.target = fragment;
        this.cardId = cardId;
    }
}
