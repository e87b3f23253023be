/*
 * Suspend lambda run with an AppDatabase receiver: invoke makes a fresh instance through create,
 * which copies the five card fields and stores the receiver, then runs invokeSuspend once with no
 * suspension point. The value from executeAsOne on the insert query is returned as the lambda's
 * result.
 */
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
 * Inserts a card row from the given fields plus the last-used text and background colors.
 */
public final class CardInsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String mediaFile;
    public final Long shadowRadius;
    public final String text;
    public Object receiver;
    public final String mediaType;
    public final String name;

    public CardInsertCoroutine(String text, String mediaFile, String mediaType, Long shadowRadius, String name, Continuation continuation) {
        super(2, continuation);
        this.text = text;
        this.mediaFile = mediaFile;
        this.mediaType = mediaType;
        this.shadowRadius = shadowRadius;
        this.name = name;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        CardInsertCoroutine cardInsertCoroutine = (CardInsertCoroutine) create((AppDatabase) receiver, (Continuation) continuation);
        return cardInsertCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        CardInsertCoroutine cardInsertCoroutine = new CardInsertCoroutine(this.text, this.mediaFile, this.mediaType, this.shadowRadius, this.name, continuation);
        cardInsertCoroutine.receiver = receiver;
        return cardInsertCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppDatabase appDatabase = (AppDatabase) this.receiver;
        ResultKt.throwOnFailure(result);
        DatabaseQuery databaseQuery = appDatabase.cardQueries;
        ThemePreferences prefs = CardRepository.prefs;
        // The colors are read from CardRepository.prefs when the insert runs, not when the lambda
        // was built, so a color change in between is picked up.
        String textColor = prefs.getLastUsedTextColor();
        String backgroundColor = prefs.getLastUsedBackgroundColor();
        // Throws NullPointerException if cardQueries is null.
        databaseQuery.getClass();
        TableChangeListener idMapper = new TableChangeListener(28);
        // Arguments follow CardInsertQuery's order, with the two colors placed between mediaType
        // and shadowRadius; swapping same-typed String arguments would not be caught at compile
        // time.
        return new CardInsertQuery(databaseQuery, this.text, this.mediaFile, this.mediaType, textColor, backgroundColor, this.shadowRadius, this.name, idMapper).executeAsOne();
    }
}
