/*
 * Launches a registered request: it looks up the key's request code, adds the key to the
 * registry's pending keys, and passes the code, contract and input to the registry, taking the key
 * back out if dispatch throws. Both switch branches run the same steps, so kind does not change
 * what happens. unregister releases the key in the registry.
 */
package activityresult;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.internal.platform.k_2;

import registry.ActivityResultRegistry;

public final class ResultLauncher extends ActivityResultLauncher {
  public final int kind;
  public final ActivityResultRegistry registry;
  public final String key;
  public final k_2 contract;

  public ResultLauncher(ActivityResultRegistry registry, String key, k_2 contract, int kind) {
    super();
    this.kind = kind;
      this.registry = registry;
      this.key = key;
      this.contract = contract;

  }

  @Override
  public final void launch(Object input) {
    switch (kind) {
        case 0: {
            ActivityResultRegistry registry = this.registry;
            ArrayList launchedKeys = registry.pendingKeys;
            LinkedHashMap keyToRc = registry.keyToRequestCode;
            String mKey = key;
            Object requestCodeValue = keyToRc.get(mKey);
            k_2 mContract = contract;
            // When no request code is mapped to the key, the launch fails at once with an
            // IllegalStateException naming the contract and input.
            if (requestCodeValue == null) {
                String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + mContract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                throw new IllegalStateException(message.toString());
            }
            int requestCode = ((Number) requestCodeValue).intValue();
            // The key is marked pending before dispatch; the catch below removes it again so a
            // failed launch does not leave it behind.
            launchedKeys.add(mKey);

            try {
                registry.dispatchResult(requestCode, mContract, input);
                return;
            } catch (Exception exception) {
                launchedKeys.remove(mKey);
                // The original exception is rethrown after cleanup, so callers see the dispatch
                // failure itself.
                throw exception;
            }
        }
        // Runs the same steps as case 0.
        default: {
            ActivityResultRegistry registry = this.registry;
            ArrayList launchedKeys = registry.pendingKeys;
            LinkedHashMap keyToRc = registry.keyToRequestCode;
            String mKey = key;
            Object requestCodeValue = keyToRc.get(mKey);
            k_2 mContract = contract;
            if (requestCodeValue == null) {
                String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + mContract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                throw new IllegalStateException(message.toString());
            }
            int requestCode = ((Number) requestCodeValue).intValue();
            launchedKeys.add(mKey);

            try {
                registry.dispatchResult(requestCode, mContract, input);
                return;
            } catch (Exception exception) {
                launchedKeys.remove(mKey);
                throw exception;
            }
        }
    }
  }

  public void unregister() {
    registry.unregisterKey(key);
  }
}
