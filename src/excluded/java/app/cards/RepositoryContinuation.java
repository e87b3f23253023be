/*
 * Holds the resume state for a suspended loadCards call on a CardRepository. When resumed, it
 * stores the result, sets the label's sign bit and calls loadCards again with itself.
 */
package app.cards;

public final class RepositoryContinuation extends suspending.ContinuationBase {
    public Object result;
    public int label;
    public final CardRepository repository;

    public RepositoryContinuation(CardRepository cardRepository, suspending.ContinuationBase completion) {
        super(completion);
        this.repository = cardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadCards(0L, this);
    }
}
