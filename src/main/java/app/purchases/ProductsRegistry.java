/*
 * Holds the current Product record for each tracked id and republishes it through LiveData, with
 * one live value per product and one holding the whole map. updateProduct merges an incoming
 * record into the stored one and posts both live values. When the incoming status differs from the
 * stored one and is entitled, it also starts a SuspendTask on the main dispatcher. Lookups for
 * unknown ids are logged to telemetry before they fail.
 */
package app.purchases;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.cards.work.SuspendTask;

import app.tasks.TaskCallable;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import android.os.Looper;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import telemetry.TelemetryProvider;

/**
 * Maintains a map from product ids to their corresponding product definitions, and a live data per product.
 */
public final class ProductsRegistry implements Iterable<Product>, KMappedMarker {
  public ProductsRegistry(@NonNull Collection<Product> productsToTrack, @NonNull SuspendTask scope) {
    this.scope = scope;
    this.allProductsLiveData = new MutableLiveData();
    this.productsMap = new LinkedHashMap<ProductId, Product>();
    this.productsLiveDataMap = new LinkedHashMap<ProductId, MutableLiveData>();
    this.productMap = productsMap;
    // Each product is stored before updateProduct runs, so the merge finds an entry. Because the
    // product is merged with itself, its status never differs and no task starts during
    // construction. A repeated id replaces the earlier product and its live data.
    for(Product product : productsToTrack) {
      productsMap.put(new ProductId(product.id), product);
      productsLiveDataMap.put(new ProductId(product.id), new MutableLiveData());
      updateProduct("Products.init", product);
    }
  }

  public final SuspendTask scope;
  public final MutableLiveData allProductsLiveData;
  public final LinkedHashMap productsMap;
  public final LinkedHashMap productsLiveDataMap;
  /** The product map under the name BillingController reads it by (the same map as productsMap). */
  public final LinkedHashMap productMap;

  /** getProduct under the name PurchaseUpdateHandler calls it by. */
  public @NonNull Product get(@NonNull String productId) {
    return getProduct(productId);
  }

  /** updateProduct under the name PurchaseUpdateHandler calls it by. */
  public void update(@NonNull String reason, @NonNull Product product) {
    updateProduct(reason, product);
  }

  public @NonNull Product getProduct(@NonNull String productId) {
    Product product = null;
    try {
      LinkedHashMap linkedHashMap = productsMap;
      // An unknown id throws inside the try, and that exception is logged and swallowed. product
      // stays null, so the caller sees the failure at checkNotNull. Only
      // UninitializedPropertyAccessException is rethrown unchanged.
      if(linkedHashMap.keySet().contains(new ProductId(productId))) {
        product = (Product) linkedHashMap.get(new ProductId(productId));
      } else {
        throw new IllegalStateException(productId + " !in productsMap: " + linkedHashMap.keySet());
      }
    } catch(Throwable th) {
      TelemetryProvider.getInstance().logError("Products", "get", th, false, null);
      if(th instanceof UninitializedPropertyAccessException) {
        throw th;
      }
    }
    Intrinsics.checkNotNull(product);
    return product;
  }

  public @NonNull MutableLiveData getProductLiveData(String productId) {
    MutableLiveData liveData = null;
    try {
      LinkedHashMap linkedHashMap = productsLiveDataMap;
      if(linkedHashMap.keySet().contains(new ProductId(productId))) {
        liveData = (MutableLiveData) linkedHashMap.get(new ProductId(productId));
      } else {
        // Same pattern as getProduct; the message lists productsMap keys, which the constructor
        // fills with the same ids.
        throw new IllegalStateException(productId + " !in productsLiveDataMap: " + productsMap.keySet());
      }
    } catch(Throwable th) {
      TelemetryProvider.getInstance().logError("Products", "getLiveData", th, false, null);
      if(th instanceof UninitializedPropertyAccessException) {
        throw th;
      }
    }
    Intrinsics.checkNotNull(liveData);
    return liveData;
  }

  public void updateProduct(@NonNull String reason, @NonNull Product product) {
    LinkedHashMap linkedHashMap = productsMap;
    TelemetryProvider.getInstance().log("Products", "update", new TaskCallable(7, reason, product));
    String str = product.id;
    String str2 = "update: " + ProductId.toDisplayId(str) + ": " + product.status;
    try {
      // The stored status is compared with the incoming status, not the merged one, and before the
      // merge. For an unknown id get returns null, and the resulting exception is only logged
      // under the update label.
      boolean statusChanged = product.status != ((Product) linkedHashMap.get(new ProductId(str))).status;
      linkedHashMap.put(new ProductId(str), ((Product) linkedHashMap.get(new ProductId(str))).mergeWith(product));
      ((MutableLiveData) productsLiveDataMap.get(new ProductId(str))).postValue(linkedHashMap.get(new ProductId(str)));
      // LiveData.setValue may be called only on the main thread, so other threads use postValue.
      // The value is the live map itself.
      if (Looper.myLooper() == Looper.getMainLooper()) allProductsLiveData.setValue(linkedHashMap); else allProductsLiveData.postValue(linkedHashMap);
      if(statusChanged && product.status.isEntitled()) {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Launched in a new scope on the Main dispatcher that is not tied to the registry;
        // SuspendTask receives this registry and the incoming product.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this, product, null, 8));
      }
    } catch(Throwable th) {
      if(str2 != null) {
        TelemetryProvider.getInstance().logError("Products", str2, th, false, null);
      }
      if(th instanceof UninitializedPropertyAccessException) {
        throw th;
      }
    }
  }

  @Override
  public final Iterator iterator() {
    // LinkedHashMap keeps insertion order, so iteration follows the order of productsToTrack.
    return productsMap.values().iterator();
  }
}
