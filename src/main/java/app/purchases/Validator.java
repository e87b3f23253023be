/*
 * Declares the single validate step, which receives a selected product ID, a registry and a
 * continuation.
 */
package app.purchases;

public interface Validator {
  Object validate(
    String selectedProductId, ProductsRegistry productsRegistry, EntitlementsContinuation continuation
  );
}
