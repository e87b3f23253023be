/*
 * Wraps the PropertyEntry constructor as a three-argument function that builds an entry from
 * logId, key and value. constructorRef is its single shared instance.
 */
package app.telemetry;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PropertyEntryFactory extends FunctionReferenceImpl implements Function3 {
    public static final PropertyEntryFactory constructorRef = new PropertyEntryFactory(3, PropertyEntry.class, "<init>", "<init>(JLjava/lang/String;Ljava/lang/String;)V", 0);

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // first must be a Number and is narrowed to long. key and value are checked for null
        // before the entry is constructed.
        long logId = ((Number) first).longValue();
        String key = (String) second;
        String value = (String) third;
        Intrinsics.checkNotNullParameter(key, "p1");
        Intrinsics.checkNotNullParameter(value, "p2");
        return new PropertyEntry(logId, key, value);
    }

    public PropertyEntryFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
