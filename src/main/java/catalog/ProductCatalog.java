package catalog;

import java.util.List;

import app.status.PurchaseDialogs;

/** The products for sale under the name ImageActionContinuation reads; the list is {@link PurchaseDialogs#products}. */
public final class ProductCatalog {
    /**
     * Read once when this class loads, so it is the same list object PurchaseDialogs.products held
     * then.
     */
    public static final List products = PurchaseDialogs.products;

    private ProductCatalog() {
    }
}
