/*
 * IllegalArgumentException subtype for duration errors whose constructor also rejects a null
 * message.
 */
package util.duration;

import jvm.Intrinsics;

public final class DurationException extends IllegalArgumentException {
    public DurationException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
