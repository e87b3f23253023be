/*
 * Supplies a small message built from one string value, with kind choosing among ten templates.
 * For example, kind 1 gives "Product not tracked: " followed by the value.
 */
package app.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDeepLink;

import kotlin.text.StringsKt;

public final class StringMessage implements Function0 {

  public final int kind;

  public final String value;

  public StringMessage(String value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return value + " --> purchases.isEmpty()";
      case 1:
        return "Product not tracked: " + this.value;
      case 2:
        return "productId: " + this.value;
      case 3:
        return "json: " + this.value;
      case 4:
        // Kinds 4 and 5 print only whether the value is null, never the value itself.
        return "readFromDiskCache " + ((this.value != null) ? "successful" : "failed");
      case 5:
        return "fetchFromNetwork " + ((this.value != null) ? "successful" : "failed");
      case 6:
        String text = this.value;
        // Kind 6 shows at most the first 30 characters between quotes; a null value prints
        // text='null'.
        return "text='" + ((text != null) ? StringsKt.take(text, 30) : null) + "'";
      case 7:
        Intrinsics.checkNotNullParameter(this.value, "uriPattern");
        // Kind 7 returns a NavDeepLink object, not a String.
        return new NavDeepLink(value, null, null);
      case 8:
          // Kind 8 returns the value unchanged, which may be null.
          return value;
      default:
        // Every kind above 8 falls through to the dataDir template.
        return "dataDir: " + this.value;
    }
  }
}
