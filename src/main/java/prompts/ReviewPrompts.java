package prompts;

import app.largetext.ReviewStateHolder;

import kotlin.Lazy;

/** The review prompt under the name ServiceFactory(22) reads; the same Lazy as {@link ReviewStateHolder#lazyInstance}. */
public final class ReviewPrompts {
    public static final Lazy reviewRequest = ReviewStateHolder.lazyInstance;

    private ReviewPrompts() {
    }
}
