/*
 * p stores the given value in result, sets label's sign bit and calls repo.updateText again,
 * passing this object as its last argument.
 */
package app.cards;

public final class UpdateTextContinuation extends n9.c_2 {

    public Object result;
    public int label;

    public final CardsRepository repo;

    public UpdateTextContinuation(CardsRepository repository, n9.c_2 completion) {
        super(completion);
        this.repo = repository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repo.updateText(0, null, this);
    }
}
