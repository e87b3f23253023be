package review;

/** The review prompt as ServiceFactory(24) builds it; all logic is in {@link s8.ReviewState}. */
public final class ReviewRequest extends s8.ReviewState {
    public ReviewRequest(long delayMs, long intervalMs) {
        super(delayMs, intervalMs);
    }
}
