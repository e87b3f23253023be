/*
 * Immutable record of a purchasable product and what is known of its purchase, with value equality
 * over all ten fields. The short constructor makes a placeholder with UNKNOWN status, no
 * entitlements and IN_APP type. mergeWith folds newer, partial data into an existing record
 * through copy, which keeps id, type and consumability from the record being merged into.
 */
package app.purchases;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * A purchasable product together with its current purchase state.
 */
public final class Product {
  public Product(@NonNull String id, boolean isConsumable, Integer title, int mask) {
    // Only bit 8 of mask is read, and when it is set title becomes null. Description, price, order
    // id and purchase time start as null.
    this(id, ProductType.IN_APP, isConsumable, (mask & 8) != 0 ? null : title, null, EmptyList.INSTANCE, null, PurchaseState.UNKNOWN, null, null);
  }

  public Product(@NonNull String id, @NonNull ProductType type, boolean isConsumable, Integer title, Integer description, @NonNull List entitlements, String displayPrice, @NonNull PurchaseState status, String orderId, Long purchaseTimeMs) {

    this.id = id;
    this.type = type;
    this.isConsumable = isConsumable;
    this.title = title;
    this.description = description;
    this.entitlements = entitlements;
    this.displayPrice = displayPrice;
    this.status = status;
    this.orderId = orderId;
    this.purchaseTimeMs = purchaseTimeMs;
  }

  public final String id;
  public final ProductType type;
  public final boolean isConsumable;
  public final Integer title;
  public final Integer description;
  public final List entitlements;
  public final String displayPrice;
  public final PurchaseState status;
  public final String orderId;
  public final Long purchaseTimeMs;

  /**
   * Each mask bit from 8 to 512 keeps that field's value instead of the argument: 8 title, 16
   * description, 32 entitlements, 64 displayPrice, 128 status, 256 orderId, 512 purchaseTimeMs.
   * Id, type and isConsumable always come from that.
   */
  public static Product copy(Product that, Integer title, Integer description, List entitlements, String displayPrice, PurchaseState status, String orderId, Long purchaseTimeMs, int mask) {
    String id = that.id;
    ProductType type = that.type;
    boolean isConsumable = that.isConsumable;
    if ((mask & 8) != 0) title = that.title;
    if ((mask & 16) != 0) description = that.description;
    if ((mask & 32) != 0) entitlements = that.entitlements;
    if ((mask & 64) != 0) displayPrice = that.displayPrice;
    if ((mask & 128) != 0) status = that.status;
    if ((mask & 256) != 0) orderId = that.orderId;
    if ((mask & 512) != 0) purchaseTimeMs = that.purchaseTimeMs;
    return new Product(id, type, isConsumable, title, description, entitlements, displayPrice, status, orderId, purchaseTimeMs);
  }

  /**
   * Merges [that] into this product. Non-null (and non-empty) values of [that] replace the current ones.
   * The status of [that] replaces the current status only if the current status is UNKNOWN, ERROR or
   * NOT_PURCHASED, or if the status of [that] is PURCHASED or ELIGIBLE.
   */
  public final Product mergeWith(Product that) {
    PurchaseState status = that.status;
    // Intrinsics.areEqual against null is a plain null check, so an incoming null title keeps the
    // current one.
    Integer title = Intrinsics.areEqual(that.title, null) ? this.title : that.title;
    Integer description = Intrinsics.areEqual(that.description, null) ? this.description : that.description;
    List entitlements = that.entitlements;
    // An empty incoming list counts as absent, so a merge can add entitlements but cannot clear a
    // non-empty list.
    if (entitlements.isEmpty()) entitlements = this.entitlements;
    String str = that.displayPrice;
    if (str == null) str = this.displayPrice;
    List replaceableStatuses = CollectionsKt.listOf(new PurchaseState[] {PurchaseState.UNKNOWN, PurchaseState.ERROR, PurchaseState.NOT_PURCHASED});
    PurchaseState currentStatus = this.status;
    // Example: current PURCHASED with incoming NOT_PURCHASED keeps PURCHASED, because PURCHASED is
    // not replaceable and NOT_PURCHASED is not a winning status; current UNKNOWN with incoming
    // ERROR gives ERROR.
    if (!replaceableStatuses.contains(currentStatus) && !CollectionsKt.listOf(new PurchaseState[] {PurchaseState.PURCHASED, PurchaseState.ELIGIBLE}).contains(status)) {
      status = currentStatus;
    }
    String str2 = that.orderId;
    if (str2 == null) str2 = this.orderId;
    Long purchaseTimeMs = that.purchaseTimeMs;
    if (purchaseTimeMs == null) purchaseTimeMs = this.purchaseTimeMs;
    // Mask 7 sets no bit from 8 upward, so copy uses every merged value computed above.
    return copy(this, title, description, entitlements, str, status, str2, purchaseTimeMs, 7);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Product)) return false;
    Product that = (Product) obj;
    // Type and status are enums compared by identity; the rest use areEqual, which accepts nulls.
    return Intrinsics.areEqual(this.id, that.id)
      && this.type == that.type
      && this.isConsumable == that.isConsumable
      && Intrinsics.areEqual(this.title, that.title)
      && Intrinsics.areEqual(this.description, that.description)
      && Intrinsics.areEqual(this.entitlements, that.entitlements)
      && Intrinsics.areEqual(this.displayPrice, that.displayPrice)
      && this.status == that.status
      && Intrinsics.areEqual(this.orderId, that.orderId)
      && Intrinsics.areEqual(this.purchaseTimeMs, that.purchaseTimeMs);
  }
  
  @Override
  public int hashCode() {
    int result = id.hashCode() * 31;
    // Folds in type, then isConsumable through Boolean.hashCode (1231 or 1237), keeping the
    // 31-multiplier chain; null fields add 0 so the hash agrees with equals.
    result = ((type.hashCode() + result) * 31 + Boolean.hashCode(isConsumable)) * 31;
    result += (title == null) ? 0 : title.hashCode();
    result *= 31;
    result += (description == null) ? 0 : description.hashCode();
    result *= 31;
    result += entitlements.hashCode();
    result *= 31;
    result += (displayPrice == null) ? 0 : displayPrice.hashCode();
    result *= 31;
    result += status.hashCode();
    result *= 31;
    result += (orderId == null) ? 0 : orderId.hashCode();
    result *= 31;
    result += (purchaseTimeMs == null) ? 0 : purchaseTimeMs.hashCode();
    return result;
  }
  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Product");
    sb.append('(');
    sb.append("id=").append(id).append(", ");
    sb.append("type=").append(type).append(", ");
    sb.append("isConsumable=").append(isConsumable).append(", ");
    sb.append("title=").append(title).append(", ");
    sb.append("description=").append(description).append(", ");
    sb.append("entitlements=").append(entitlements).append(", ");
    sb.append("displayPrice=").append(displayPrice).append(", ");
    sb.append("status=").append(status).append(", ");
    sb.append("orderId=").append(orderId).append(", ");
    sb.append("purchaseTimeMs=").append(purchaseTimeMs);
    sb.append(')');
    return sb.toString();
  }
}
