package app.cards;

/**
 * Kind 0 copies each shown-cards event into the view model's cards state. Any other kind reloads
 * the repository when the received product state is active.
 */
public final class ViewModelObserver implements functions.Callback1 {
    public final int kind;
    public final CardsViewModel viewModel;

    public ViewModelObserver(CardsViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CardsShownEvent cardsShownEvent = (CardsShownEvent) obj;
                okhttp3.internal.platform.c_2.A(this.viewModel.cardsState, new CardsState(cardsShownEvent.cards, cardsShownEvent.isShowingLimitedHistory));
                return basics.NoResult.INSTANCE;
            default:
                if (((billing.ProductState) obj).status.isActive()) {
                    ((CardRepository) this.viewModel.repository.getValue()).reload("SKU_UNLIMITED_HISTORY.liveData changed");
                }
                return basics.NoResult.INSTANCE;
        }
    }
}
