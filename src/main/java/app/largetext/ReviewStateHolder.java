package app.largetext;

import app.cards.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the one review prompt state, built on first use by ServiceFactory(24) (3 h after install,
 * then every 5 days); the excluded LazyHolder under the name LargeTextFragment uses.
 */
public final class ReviewStateHolder {
    public static final Lazy lazyInstance = LazyKt.lazy(new ServiceFactory(24));

    private ReviewStateHolder() {
    }
}
