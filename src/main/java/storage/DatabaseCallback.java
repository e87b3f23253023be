package storage;

import android.content.Context;

import app.cash.sqldelight.db.AfterVersion;

import app.database.CardStore;
import app.database.GigaTextOpenHelper;

/** The open-helper callback of gigatext.db for a storage module; the work is {@link GigaTextOpenHelper}'s. */
public final class DatabaseCallback extends GigaTextOpenHelper {
  public DatabaseCallback(StorageModule module, Context context, AfterVersion[] versionCallbacks) {
    super((CardStore) module, context, versionCallbacks);
  }
}
