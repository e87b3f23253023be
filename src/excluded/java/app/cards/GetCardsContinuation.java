package app.cards;

import suspension.Continuation;

public final class GetCardsContinuation extends Continuation {
    public Object result;
    public int label;
    public final CardsRepository viewModel;
    public GetCardsContinuation(CardsRepository cardsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = cardsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this call as a resumption, so getCards reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.getCards(0L, 0, this);
    }
}
