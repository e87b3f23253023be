package app.storage;

import java.io.File;

/** A text file that CardsBackgroundTask kind 4 writes. */
public final class FileContent {
  public final File file;

  /**
   * Holds only the file; nothing is read or written here.
   */
  public FileContent(File file) {
    this.file = file;
  }
}
