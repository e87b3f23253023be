package review;

/** Told when the in-app review prompt has been requested (ReviewRequest.markShown). */
public interface ReviewListener {
    /**
     * Called once per markShown call, on the thread that called it.
     */
    void onShown();
}
