/*
 * Lists the cache file formats; each carries the file-name extension that toString returns.
 */
package app.download;

public enum FileFormat {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");
    
    public final String extension;

    FileFormat(String str) {
        this.extension = str;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
