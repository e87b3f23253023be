package app.cards.work;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log text with one captured value: 5 the newest release offered for update (telemetry.App),
 * 6 Play Core's update info, 18 the opened database; any other kind the value as text.
 */
public final class LazyMessage implements Function0 {
  public final int kind;
  public final Object value;

  public LazyMessage(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public Object invoke() {
    // The text is built only when invoked. Kinds 6 and 18 cast value, and throw ClassCastException
    // if it holds another type.
    switch (kind) {
      case 5:
        return "latest: " + value;
      case 6: {
        AppUpdateInfo info = (AppUpdateInfo) value;
        return "availableVersionCode: " + info.availableVersionCode() + ", updateAvailability: " + info.updateAvailability()
            + ", installStatus: " + info.installStatus();
      }
      case 18: {
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) value;
        return "path: " + database.getPath() + ", version: " + database.getVersion();
      }
      default:
        // A null value is printed as "null" instead of throwing.
        return String.valueOf(value);
    }
  }
}
