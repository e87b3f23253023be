/*
 * Holds the state of a suspended AppContainer.saveCard call, with slots for three strings, a card
 * id, the last result and a label. invokeSuspend records the resumed value and sets the sign bit
 * of label. It then calls the static saveCard again with the held AppContainer and this object as
 * the continuation.
 */
package app.cards;

import app.editor.AppContainer;

import suspension.Continuation;

public final class UpdateCardContinuation extends Continuation {
    public String firstString;
    public String secondString;
    public String thirdString;
    public long cardId;
    public Object result;
    public int label;
    public final AppContainer repository;
    public UpdateCardContinuation(AppContainer appContainer, Continuation continuation) {
        super(continuation);
        this.repository = appContainer;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return AppContainer.saveCard(this.repository, null, null, null, null, null, 0L, null, this);
    }
}
