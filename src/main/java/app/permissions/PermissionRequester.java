package app.permissions;

import java.util.LinkedHashMap;

import com.mivenia.gigatext.MainActivity;

/** Actions waiting for a runtime permission, by permission name; BaseActivity runs one once it is granted. */
public final class PermissionRequester {
  public final MainActivity activity;
  /**
   * Keeps insertion order and holds one action per permission. A second put for the same name
   * replaces the first.
   */
  public final LinkedHashMap<String, Runnable> pendingActions = new LinkedHashMap<>();

  public PermissionRequester(MainActivity activity) {
    this.activity = activity;
  }
}
