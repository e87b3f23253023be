package app.cache;

import kotlin.jvm.functions.Function0;

/**
 * Log text for a CachedTextFile, built only when invoke() is called. Kinds 0 and 1 give identical
 * text, as do kinds 2, 4 and 5.
 */
public final class CacheLogMessage implements Function0 {

  public final int kind;
  public final CachedTextFile entry;

  public CacheLogMessage(CachedTextFile entry, int kind) {
    this.kind = kind;
    this.entry = entry;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return "url: " + this.entry.url + "; diskCacheFile: " + this.entry.diskCacheFile.getPath();
      case 1:
        return "url: " + this.entry.url + "; diskCacheFile: " + this.entry.diskCacheFile.getPath();
      case 2:
        return "url: " + this.entry.url;
      case 3:
        return "cached: " + (this.entry.cached != null);
      case 4:
        return "url: " + this.entry.url;
      case 5:
        return "url: " + this.entry.url;
      default:
        // Any kind outside 0 to 5, negative included, lands here and reads diskCacheFile.
        return "diskCacheFile: " + this.entry.diskCacheFile.getPath();
    }
  }
}
