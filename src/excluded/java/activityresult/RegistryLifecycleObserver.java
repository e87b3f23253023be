/*
 * Ties one registered result key to a lifecycle: on start it installs the callback and delivers
 * results that arrived while no callback was attached, on stop it detaches the callback, and on
 * destroy it unregisters the key. It changes the registry's shared callback map, unclaimed-results
 * map and pending-results Bundle.
 */
package activityresult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.internal.platform.k_2;

import registry.ActivityResultRegistry;

import app.util.AppUtils;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
  public final ActivityResultRegistry registry;
  public final String key;
  public final k_2 contract;
  public final MediaPickerListener callback;

  public RegistryLifecycleObserver(
      ActivityResultRegistry registry,
      String key,
      MediaPickerListener callback,
      k_2 contract) {
    this.registry = registry;
    this.key = key;
    this.callback = callback;
    this.contract = contract;
  }

  @Override
  public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
    ActivityResultRegistry registry = this.registry;
    Map<String, CallbackContractPair> mKeyToCallback = registry.callbacks;

    if (Lifecycle.Event.ON_START == event) {
      Bundle mPendingResults = registry.pendingResults;
      LinkedHashMap mUnclaimedResults = registry.unclaimedResults;
      String key = this.key;
      MediaPickerListener callback = this.callback;
      // The callback is stored before any result is delivered, so it is already in place when
      // results for the key are handed over below.
      mKeyToCallback.put(key, new CallbackContractPair(callback, contract));
      if (mUnclaimedResults.containsKey(key)) {
        Object parseResult = mUnclaimedResults.get(key);
        // The entry is removed before the callback runs, so each unclaimed result is delivered
        // once.
        mUnclaimedResults.remove(key);
        callback.onResult(parseResult);
      }
      ActivityResult activityResult = (ActivityResult) AppUtils.getParcelableCompat(mPendingResults, key);
      if (activityResult != null) {
        mPendingResults.remove(key);
        // Raw pending results are still unparsed; the contract turns their Intent and result code
        // into the value the callback receives.
        callback.onResult(contract.M(activityResult.data, activityResult.resultCode));
      }
    }
    else {
      if (Lifecycle.Event.ON_STOP == event) {
        // On stop only the callback is removed; the key itself stays registered until ON_DESTROY.
        mKeyToCallback.remove(key);
      }
      else {
        if (Lifecycle.Event.ON_DESTROY == event) {
          registry.unregisterKey(key);
        }
      }
    }
  }
}
