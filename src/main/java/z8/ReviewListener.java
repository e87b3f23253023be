package z8;

/** Told when the in-app review prompt has been requested (ReviewState.markShown). */
public interface ReviewListener {
    void onShown();
}
