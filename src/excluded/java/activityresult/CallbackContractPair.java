/*
 * Pairs a result callback with the contract that parses results, as stored per key in the
 * registry's callback map.
 */
package activityresult;

import okhttp3.internal.platform.k_2;

public final class CallbackContractPair {
  public final MediaPickerListener callback;
  public final k_2 contract;

  public CallbackContractPair(MediaPickerListener callback, k_2 contract) {
    this.callback = callback;
    this.contract = contract;
  }
}
