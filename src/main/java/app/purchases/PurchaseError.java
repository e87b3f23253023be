/*
 * Immutable pair of the exception a purchase failed with and the product it concerned, if known,
 * with value equality over both; PurchaseErrorListener receives it.
 */
package app.purchases;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.purchases.PurchaseException;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseError {
  public PurchaseError(@NonNull PurchaseException exception, final @Nullable Product product) {
    this.exception = exception;
    this.product = product;
  }

  public final PurchaseException exception;
  public final Product product;

  @Override
  public final boolean equals(final java.lang.Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof PurchaseError)) return false;
      // areEqual treats two null products as equal.
      return Intrinsics.areEqual(this.exception, ((PurchaseError) obj).exception) && Intrinsics.areEqual(this.product, ((PurchaseError) obj).product);
  }

  @Override
  public final int hashCode() {
      // A null product adds 0, so an error without a product hashes to exception.hashCode() * 31;
      // exception must be non-null.
      return (this.exception.hashCode() * 31 + (this.product == null ? 0 : this.product.hashCode()));
  }

  @Override
  public final String toString() {
      final StringBuilder sb = new StringBuilder("PurchaseError");
      sb.append('(');
      sb.append("exception=").append(this.exception).append(", ");
      sb.append("product=").append(this.product);
      sb.append(')');
      return sb.toString();
  }
}
