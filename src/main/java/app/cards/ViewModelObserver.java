/*
 * Observer body for the two CardsViewModel sources. Kind 0 copies a CardsShownEvent into a new
 * CardsState on cardsState. Any other kind receives a product and, when it is entitled, forces the
 * card repository to refresh.
 */
package app.cards;

public final class ViewModelObserver implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final CardsViewModel viewModel;

    public ViewModelObserver(CardsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CardsShownEvent cardsShownEvent = (CardsShownEvent) obj;
                // LiveData.setValue has to run on the main thread, so this observer relies on its
                // sources delivering there.
                this.viewModel.cardsState.setValue(new CardsState(cardsShownEvent.cards, cardsShownEvent.isShowingLimitedHistory));
                return kotlin.Unit.INSTANCE;
            default:
                if (((app.purchases.Product) obj).status.isEntitled()) {
                    ((CardsRepository) this.viewModel.repository.getValue()).forceRefresh("SKU_UNLIMITED_HISTORY.liveData changed");
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
