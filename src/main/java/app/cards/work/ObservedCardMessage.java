package app.cards.work;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log text about an observed value; kind 23 is the large-text screen's card emission
 * ("cardLiveData.observe"). The text is only built when verbose logging is on.
 */
public final class ObservedCardMessage implements Function0 {
    public final int kind;
    public final Object value;

    public ObservedCardMessage(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every kind gives the same text. A null value prints as "card: null".
        return "card: " + value;
    }
}
