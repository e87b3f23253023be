package app.updates;

import app.util.AppUtils;

import com.mivenia.gigatext.cards.CardsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

/**
 * Builds a log line only when invoked. Kind 0 gives thisVersion and 1 gives cardId. Kind 2 gives
 * no-op and any other kind gives success. Kinds 2 and up format the value through AppUtils.formatIsoLocalDateTime.
 */
public final class LogMessageSupplier implements Function0 {
    public final int kind;
    public final long value;

    public LogMessageSupplier(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "thisVersion: " + this.value;
            case 1:
                KProperty[] properties = CardsFragment.delegatedProperties;
                return "cardId: " + this.value;
            case 2:
                return "no-op: ".concat(AppUtils.formatIsoLocalDateTime(this.value));
            default:
                return "success: ".concat(AppUtils.formatIsoLocalDateTime(this.value));
        }
    }
}
