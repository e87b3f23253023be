package app.cards;

import java.util.List;

/**
 * Holds the selected card and a cards state with two sources: shown-cards events from the
 * repository and the unlimited-history product state.
 */
public final class CardsViewModel extends androidx.lifecycle.z0_2 {
    public Long selectedCardId;
    public final basics.LazyValue repository;
    public final androidx.lifecycle.g0_2 cardsState;

    public CardsViewModel() {
        lambdas.SupplierLambda repositorySupplier = new lambdas.SupplierLambda(24);
        this.repository = new basics.LazyValue(repositorySupplier);
        androidx.lifecycle.g0_2 g_ = new androidx.lifecycle.g0_2();
        g_.l = new containers.SafeMap();
        this.cardsState = g_;
        // Reading the repository here forces it to be created lazily during construction.
        androidx.lifecycle.h0_2 cardsLiveData = ((CardRepository) this.repository.getValue()).cardsShown;
        ViewModelObserver observer = new ViewModelObserver(this, 0);
        this.cardsState.k(cardsLiveData, new FunctionObserver(1, observer));
        List productList = products.Paywall.PRODUCTS;
        billing.BillingManager billingManager = (billing.BillingManager) di.Injector.get().resolve(lang.ReflectionFactory.kotlinClass(billing.BillingManager.class));
        androidx.lifecycle.h0_2 unlimitedLiveData = billingManager.catalog.getLiveData("com.mivenia.gigatext.history.unlimited");
        ViewModelObserver observer1 = new ViewModelObserver(this, 1);
        this.cardsState.k(unlimitedLiveData, new FunctionObserver(1, observer1));
    }
}
