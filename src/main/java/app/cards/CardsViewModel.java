/*
 * Exposes one cardsState LiveData that merges two sources: the card repository's cards stream and
 * the live state of the unlimited-history product. ViewModelObserver kind 0 turns each card update
 * into a CardsState. Kind 1 forces a repository refresh whenever the product is entitled.
 */
package app.cards;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import app.purchases.PurchaseManager;
import app.services.ServiceLocator;
import app.status.PurchaseDialogs;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class CardsViewModel extends androidx.lifecycle.ViewModel {
    public Long selectedCardId;
    public final kotlin.Lazy repository;
    public final MediatorLiveData cardsState;

    public CardsViewModel() {
        lambdas.SupplierLambda repositorySupplier = new lambdas.SupplierLambda(24);
        // The lazy repository is first resolved just below in this constructor, so it is created
        // together with the view model.
        this.repository = LazyKt.lazy(repositorySupplier);
        MediatorLiveData cardsState = new MediatorLiveData();
        this.cardsState = cardsState;
        LiveData cardsLiveData = ((CardsRepository) this.repository.getValue()).cardsLiveData;
        ViewModelObserver observer = new ViewModelObserver(this, 0);
        // Each repository emission reaches ViewModelObserver kind 0, which sets cardsState.
        this.cardsState.addSource(cardsLiveData, new FunctionObserver(1, observer));
        List productList = PurchaseDialogs.products;
        PurchaseManager billingManager = (PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class));
        // Each change in this product's state goes to ViewModelObserver kind 1.
        LiveData unlimitedLiveData = billingManager.billingClient.getProductLiveData("com.mivenia.gigatext.history.unlimited");
        ViewModelObserver observer1 = new ViewModelObserver(this, 1);
        this.cardsState.addSource(unlimitedLiveData, new FunctionObserver(1, observer1));
    }
}
