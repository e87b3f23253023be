/*
 * p stores the value it is given in result, sets the sign bit of label and calls repo.updateName
 * again, passing this object last.
 */
package app.cards;

public final class UpdateNameContinuation extends n9.c_2 {

    public Object result;
    public int label;

    public final CardsRepository repo;

    public UpdateNameContinuation(CardsRepository repository, n9.c_2 completion) {
        super(completion);
        this.repo = repository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repo.updateName(0, null, this);
    }
}
