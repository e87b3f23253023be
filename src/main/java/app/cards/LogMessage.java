/*
 * Builds one of four log strings from two long values, chosen by kind. Kind 0 gives an id with a
 * shadow radius, kinds 1 and 2 both give a last and current version pair, and any other kind
 * reports a skipped upload with crash and event counts.
 */
package app.cards;

public final class LogMessage implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final long first;
    public final long second;

    public LogMessage(long first, long second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "id: " + this.first + ", shadowRadius: " + this.second;
            case 1:
                return "lastVersion: " + this.first + "; thisVersion: " + this.second;
            case 2:
                return "lastVersion: " + this.first + "; thisVersion: " + this.second;
            default:
                return "Skipping report upload because " + this.first + " crashes/errors/feedback & " + this.second + " events";
        }
    }
}
