package app.cache;

import app.util.AppUtils;
import kotlin.jvm.functions.Function0;

public final class ExpiryLogMessage implements Function0 {

  public final boolean expired;
  public final long lastModifiedMs;

  public ExpiryLogMessage(long lastModifiedTimeMs, boolean isExpired) {
    this.expired = isExpired;
    this.lastModifiedMs = lastModifiedTimeMs;
  }

  @Override
  public final Object invoke() {
    final String formattedLastModifiedTime = AppUtils.formatIsoLocalDateTime(this.lastModifiedMs);
    // The current time is read when invoke() runs, not when the message was built. A deferred log
    // therefore shows the later time.
    final String formattedCurrentTime = AppUtils.formatIsoLocalDateTime(System.currentTimeMillis());

    return "expired: " + this.expired + "; lastModifiedTimeMs: " + formattedLastModifiedTime
        + "; currentTime: " + formattedCurrentTime;
  }
}
