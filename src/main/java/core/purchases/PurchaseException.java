package core.purchases;

/** A purchase or billing call that failed; the message says why. */
public class PurchaseException extends Exception {

  /**
   * Only the message is kept; no cause is attached.
   */
  public PurchaseException(String message) {
    super(message);
  }
}
