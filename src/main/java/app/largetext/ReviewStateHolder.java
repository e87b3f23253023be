/*
 * Keeps one shared value, built by ServiceFactory(24) on first access.
 */
package app.largetext;

import app.cards.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ReviewStateHolder {
    public static final Lazy lazyInstance = LazyKt.lazy(new ServiceFactory(24));
}
