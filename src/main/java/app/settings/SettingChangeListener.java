package app.settings;

import android.os.Handler;
import android.os.Looper;

import androidx.preference.Preference;

import com.mivenia.gigatext.settings.MainSettingsFragment;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import telemetry.TelemetryProvider;

/**
 * Change listeners of the main settings: kind 0 incognito (the card list reloads once the new value
 * is stored), kind 1 orientation, kind 2 brightness (read when the large-text screen opens). Each
 * change is logged and accepted.
 */
public final class SettingChangeListener implements Preference.OnPreferenceChangeListener {
  public final MainSettingsFragment fragment;
  public final int kind;

  public SettingChangeListener(MainSettingsFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    // Any kind other than 0 or 1 is logged as Brightness.
    String setting = kind == 0 ? "Incognito" : kind == 1 ? "Orientation" : "Brightness";
    TelemetryProvider.getInstance().logMessage("MainSettingsFragment", "onPreferenceChange", "Setting Changed",
        MapsKt.mapOf(TuplesKt.to("Setting", setting), TuplesKt.to("Value", String.valueOf(newValue))));
    if (kind == 0) {
      // The preference stores the value after this returns: the reload is posted so that it reads
      // the new value.
      new Handler(Looper.getMainLooper()).post(() -> new MainSettingsClickAction(fragment, 1).invoke());
    }
    // Returning true lets every change be stored.
    return true;
  }
}
