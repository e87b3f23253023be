/*
 * Bundles a product id with the work to run for it and three optional callbacks, as an immutable
 * value with field-wise equality. The constructor's mask decides which optional callbacks are
 * dropped. onEligible and action are second names for two of the fields and point at the same
 * objects.
 */
package app.purchases;

import androidx.annotation.NonNull;

import activityresult.LogEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A product id together with the optional callbacks and the [block] that belong to it.
 */
public final class DoIfEligible {
  public DoIfEligible(@NonNull String product, LogEvent onAlreadyEligible, Function0 onPaywallShown, Function0 onTrialAccepted, @NonNull Function0 block, int mask) {
    // Bits set in mask leave the matching optional callback at its default (null).
    this.product = product;
    // Bit 2 drops onAlreadyEligible, bit 4 drops onPaywallShown and bit 8 drops onTrialAccepted;
    // for example mask 6 keeps only onTrialAccepted.
    this.onAlreadyEligible = (mask & 2) != 0 ? null : onAlreadyEligible;
    this.onPaywallShown = (mask & 4) != 0 ? null : onPaywallShown;
    this.onTrialAccepted = (mask & 8) != 0 ? null : onTrialAccepted;
    this.block = block;
    // Assigned after the masking, so onEligible is also null when bit 2 is set.
    this.onEligible = this.onAlreadyEligible;
    this.action = block;
  }

  /** onAlreadyEligible under the name PurchaseDialogs reads it by. */
  public final Function0 onEligible;
  /** block under the name PurchaseDialogs reads it by. */
  public final Function0 action;

  public final Function0 block;
  public final Function0 onAlreadyEligible;
  public final Function0 onPaywallShown;
  public final Function0 onTrialAccepted;
  public final String product;
  
  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof DoIfEligible)) return false;
    DoIfEligible that = (DoIfEligible) obj;
    // Compares only the five underlying fields, since the alias fields copy two of them;
    // Intrinsics.areEqual treats two nulls as equal, which the optional callbacks need.
    return Intrinsics.areEqual(this.product, that.product)
      && Intrinsics.areEqual(this.onAlreadyEligible, that.onAlreadyEligible)
      && Intrinsics.areEqual(this.onPaywallShown, that.onPaywallShown)
      && Intrinsics.areEqual(this.onTrialAccepted, that.onTrialAccepted)
      && Intrinsics.areEqual(this.block, that.block);
  }
  
  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier chain over the same fields as equals, with null callbacks
    // adding 0, so equal instances hash alike; product and block are dereferenced directly and
    // must be non-null.
    int result = product.hashCode() * 31;
    result += (onAlreadyEligible == null) ? 0 : onAlreadyEligible.hashCode();
    result *= 31;
    result += (onPaywallShown == null) ? 0 : onPaywallShown.hashCode();
    result *= 31;
    result += (onTrialAccepted == null) ? 0 : onTrialAccepted.hashCode();
    result *= 31;
    result += block.hashCode();
    return result;
  }
  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DoIfEligible");
    sb.append('(');
    sb.append("product=").append(product).append(", ");
    sb.append("onAlreadyEligible=").append(onAlreadyEligible).append(", ");
    sb.append("onPaywallShown=").append(onPaywallShown).append(", ");
    sb.append("onTrialAccepted=").append(onTrialAccepted).append(", ");
    sb.append("block=").append(block);
    sb.append(')');
    return sb.toString();
  }
}
