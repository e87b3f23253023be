/*
 * Suspend lambda that checks a list of product ids against the purchase manager's billing state
 * and yields a Boolean. invoke builds a fresh instance bound to the given continuation and runs
 * its body at once. The body makes no suspending calls.
 */
package app.purchases;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import app.services.ServiceLocator;

/**
 * Returns true if none of [products] has a status other than NOT_PURCHASED.
 */
public final class NotPurchasedChecker extends SuspendLambda implements Function1<Object, Object> {
  @Override
  public final Object invoke(Object obj) {
    return new NotPurchasedChecker(this.products, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    List<ProductId> list = this.products;
    boolean isEmpty = list.isEmpty();
    boolean allNotPurchased = true;
    // An empty list skips the loop and yields true.
    if(!isEmpty) {
      Iterator<ProductId> iterator = list.iterator();
      while(iterator.hasNext()) {
        String productId = iterator.next().value;
        // The manager is looked up again for each id. The loop stops at the first status other
        // than NOT_PURCHASED; for example, with statuses NOT_PURCHASED then PURCHASED it returns
        // false after the second id.
        PurchaseManager purchaseManager = (PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class));
        if(purchaseManager.billingClient.getProduct(productId).status != PurchaseState.NOT_PURCHASED) {
          allNotPurchased = false;
          break;
        }
      }
    }
    return Boolean.valueOf(allNotPurchased);
  }

  public NotPurchasedChecker(List products, Continuation continuation) {
    super(1, continuation);
    this.products = products;
  }

  public final List products;
}
