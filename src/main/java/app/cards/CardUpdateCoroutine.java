package app.cards;

import app.database.AppDatabase;
import app.database.CardInsertQuery;
import app.database.DatabaseQuery;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.database.TableChangeListener;

/**
 * Inserts a card row from the given fields plus the last-used text and background colors. Despite
 * the class name, it runs CardInsertQuery.
 */
public final class CardUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String description;
    /**
     * A boxed Long, so it may be null and is passed to the query as is.
     */
    public final Long limit;
    public final String name;
    public Object scope;
    public final String tag;
    public final String label;

    public CardUpdateCoroutine(String name, String description, String tag, Long limit, String label, Continuation continuation) {
        super(2, continuation);
        this.name = name;
        this.description = description;
        this.tag = tag;
        this.limit = limit;
        this.label = label;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        CardUpdateCoroutine cardUpdateCoroutine = (CardUpdateCoroutine) create((AppDatabase) receiver, (Continuation) continuation);
        return cardUpdateCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        CardUpdateCoroutine cardUpdateCoroutine = new CardUpdateCoroutine(this.name, this.description, this.tag, this.limit, this.label, continuation);
        // The receiver is the database. It is kept in scope for invokeSuspend.
        cardUpdateCoroutine.scope = receiver;
        return cardUpdateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppDatabase appDatabase = (AppDatabase) this.scope;
        ResultKt.throwOnFailure(result);
        DatabaseQuery databaseQuery = appDatabase.cardQueries;
        ThemePreferences prefs = CardRepository.prefs;
        // Colors are read when the coroutine runs, not when it is built. A color changed in
        // between is the one stored.
        String lastUsedTextColor2 = prefs.getLastUsedTextColor();
        String lastUsedBackgroundColor2 = prefs.getLastUsedBackgroundColor();
        databaseQuery.getClass();
        TableChangeListener arityLambda = new TableChangeListener(28);
        return new CardInsertQuery(databaseQuery, this.name, this.description, this.tag, lastUsedTextColor2, lastUsedBackgroundColor2, this.limit, this.label, arityLambda).executeAsOne();
    }
}
