/*
 * The two product kinds; Product's short constructor always picks IN_APP.
 */
package app.purchases;

public enum ProductType {
  IN_APP,
  SUBSCRIPTION;
}
