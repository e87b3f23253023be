/*
 * Holds the state of a suspended CardsRepository.getCards call. invokeSuspend records the value it
 * resumes with, sets the sign bit of label, and then calls getCards again with this object as the
 * continuation.
 */
package app.cards;

import suspension.Continuation;

public final class GetCardsContinuation extends Continuation {
    public Object result;
    public int label;
    public final CardsRepository repository;
    public GetCardsContinuation(CardsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCards(0L, 0, this);
    }
}
