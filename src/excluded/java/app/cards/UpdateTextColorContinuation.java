/*
 * p saves the given value in result, sets the sign bit of label and re-enters
 * repo.updateTextColor, with this object as its last argument.
 */
package app.cards;

public final class UpdateTextColorContinuation extends n9.c_2 {

    public Object result;
    public int label;

    public final CardsRepository repo;

    public UpdateTextColorContinuation(CardsRepository repository, n9.c_2 completion) {
        super(completion);
        this.repo = repository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repo.updateTextColor(0, 0, this);
    }
}
