package app.cache;

import java.util.concurrent.TimeUnit;

public abstract class CacheConfig {
  /**
   * Maximum age of a cached entry, in milliseconds.
   */
  public static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(3);
}
