/*
 * Unit tests for the purchase model: which states grant entitlement, how mergeWith combines a
 * known product with newly fetched data, and how a display id is cut from a product id. product()
 * builds products that differ only in status and price.
 */
package app.purchases;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {
  private static Product product(PurchaseState status, String price) {
    return new Product("com.mivenia.gigatext.media", ProductType.IN_APP, false, null, null,
        Collections.emptyList(), price, status, null, null);
  }

  @Test
  public void onlyPurchasedAndEligibleAreEntitled() {
    // Every PurchaseState value is checked, so any new state must fall on one side of the rule or
    // the test fails.
    for (PurchaseState state : PurchaseState.values()) {
      assertEquals(state.name(), EnumSet.of(PurchaseState.PURCHASED, PurchaseState.ELIGIBLE).contains(state),
          state.isEntitled());
    }
  }

  @Test
  public void mergeKeepsOwnedStateAndKnownValues() {
    Product owned = product(PurchaseState.PURCHASED, "1 €");
    // Fresh NOT_PURCHASED data with no price overrides neither the owned PURCHASED state nor the
    // known price.
    Product merged = owned.mergeWith(product(PurchaseState.NOT_PURCHASED, null));
    assertEquals(PurchaseState.PURCHASED, merged.status);
    assertEquals("1 €", merged.displayPrice);

    // ERROR gives way to NOT_PURCHASED and TRIAL gives way to ELIGIBLE, but TRIAL outlasts
    // NOT_PURCHASED.
    assertEquals(PurchaseState.NOT_PURCHASED,
        product(PurchaseState.ERROR, null).mergeWith(product(PurchaseState.NOT_PURCHASED, null)).status);
    assertEquals(PurchaseState.ELIGIBLE,
        product(PurchaseState.TRIAL, null).mergeWith(product(PurchaseState.ELIGIBLE, null)).status);
    assertEquals(PurchaseState.TRIAL,
        product(PurchaseState.TRIAL, null).mergeWith(product(PurchaseState.NOT_PURCHASED, null)).status);
  }

  @Test
  public void displayIdIsTheLastPartOfTheProductId() {
    // Takes the part after the last dot.
    assertEquals("custom", ProductId.toDisplayId("com.mivenia.gigatext.colors.custom"));
  }
}
