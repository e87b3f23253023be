package app.purchases;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of [PurchaseManager.notifyListeners].
 */
public final class EntitlementsContinuation extends ContinuationImpl {
  public final PurchaseManager purchaseManager;

  public EntitlementsContinuation(PurchaseManager purchaseManager, ContinuationImpl continuation) {
    super(continuation);
    this.purchaseManager = purchaseManager;
  }

  public String id;
  public int label;
  public int index;
  public Iterator iterator;

  public Object result;

  @Override 
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the sign bit so notifyListeners knows it is resuming from this state rather than
    // starting anew.
    this.label |= Integer.MIN_VALUE;
    return this.purchaseManager.notifyListeners(null, this);
  }
}
