/*
 * p saves the given value in result, sets label's sign bit and calls repo.updateMediaFile again,
 * with this object as its last argument.
 */
package app.cards;

public final class UpdateMediaFileContinuation extends n9.c_2 {

    public Object result;
    public int label;

    public final CardsRepository repo;

    public UpdateMediaFileContinuation(CardsRepository repository, n9.c_2 completion) {
        super(completion);
        this.repo = repository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repo.updateMediaFile(0, null, null, this);
    }
}
