package app.purchases;

import java.util.Iterator;

import kotlin.ResultKt;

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
    // The validator has finished: its result (or its failure, thrown here) goes on to the listener
    // that waits in PurchaseManager.notifyListeners, which carries on with the next validator.
    ResultKt.throwOnFailure(obj);
    return obj;
  }
}
