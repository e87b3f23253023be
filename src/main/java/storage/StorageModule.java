package storage;

import android.content.Context;

/** The app's storage module: holds the context that locates gigatext.db. The one implementation is {@link app.database.CardStore}. */
public interface StorageModule {
  Context getContext();
}
