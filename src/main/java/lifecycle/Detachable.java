package lifecycle;

/** Something an info card holds that its dismissal releases (see app.infocard.ShutdownAction kind 0). */
public interface Detachable {
  /**
   * Called when the owning info card is dismissed, to release what it holds.
   */
  void detach();
}
