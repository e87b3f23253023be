package app.cache;

import functions.Releasable;
import text.StringConcat;

/**
 * Log text for a CachedResource, built only when message() is called. Kinds 0 and 1 give identical
 * text, as do kinds 2, 4 and 5.
 */
public final class CacheLogMessage implements Releasable {

  public final int kind;
  public final CachedResource entry;

  public CacheLogMessage(CachedResource entry, int kind) {
    this.kind = kind;
    this.entry = entry;
  }

  @Override
  public final Object message() {
    switch (this.kind) {
      case 0:
        return "url: " + this.entry.url + "; diskCacheFile: " + this.entry.diskCacheFile.getPath();
      case 1:
        return "url: " + this.entry.url + "; diskCacheFile: " + this.entry.diskCacheFile.getPath();
      case 2:
        return StringConcat.concat("url: ", this.entry.url);
      case 3:
        return "cached: " + (this.entry.cached != null);
      case 4:
        return StringConcat.concat("url: ", this.entry.url);
      case 5:
        return StringConcat.concat("url: ", this.entry.url);
      default:
        // Any kind outside 0 to 5, negative included, lands here and reads diskCacheFile.
        return StringConcat.concat("diskCacheFile: ", this.entry.diskCacheFile.getPath());
    }
  }
}
