/*
 * Adapts a two-argument callback to java.util.function.BiConsumer by forwarding both arguments of
 * each accept call, unchanged and in order, to the wrapped callback.
 */
package app.cards;

import java.util.function.BiConsumer;

public final class PairConsumerAdapter implements BiConsumer {
    public final strings.PairCallback cb;

    public PairConsumerAdapter(strings.PairCallback cb) {
        this.cb = cb;
    }

    @Override
    public final void accept(Object first, Object second) {
        this.cb.invoke(first, second);
    }
}
