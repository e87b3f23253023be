/*
 * Value wrapper for a product id string, used as a map key. Equality, hash and toString all follow
 * the wrapped string, and id and productId hold the same string under other names.
 */
package app.purchases;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProductId {
  public ProductId(@NonNull String value) {
    this.value = value;
    this.id = value;
    this.productId = value;
  }
  
  /**
   * Strips the fixed package prefix, then keeps the part after the last dot, or the whole
   * remainder if there is no dot; for example "x.y.pro" gives "pro".
   */
  public static final String toDisplayId(String str) {
    String id = kotlin.text.StringsKt.removePrefix(str, "com.mivenia.");
    return kotlin.text.StringsKt.substringAfterLast(id, ".", id);
  }

  public final String value;
  // The names other callers read the same id by.
  public final String id;
  public final String productId;

  @Override
  public boolean equals(@Nullable Object other) {
    if (other instanceof ProductId) {
      return kotlin.jvm.internal.Intrinsics.areEqual(value, ((ProductId) other).value);
    } else {
      return false;
    }
  }
  
  @Override
  public int hashCode() {
    return value.hashCode();
  }
  
  @Override
  public String toString() {
    return value;
  }
}
