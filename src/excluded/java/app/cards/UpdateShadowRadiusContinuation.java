/*
 * p keeps the given value in result, sets label's sign bit and calls repo.updateShadowRadius
 * again, with this object as its final argument.
 */
package app.cards;

public final class UpdateShadowRadiusContinuation extends n9.c_2 {

    public Object result;
    public int label;

    public final CardsRepository repo;

    public UpdateShadowRadiusContinuation(CardsRepository repository, n9.c_2 completion) {
        super(completion);
        this.repo = repository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repo.updateShadowRadius(0, 0, this);
    }
}
