/*
 * Holds the encoder registry that the JSON writer is built from: per-class object encoders,
 * per-class value encoders, a shared fallback that throws for any type without an encoder, and a
 * flag for skipping null fields. The constructor preloads value encoders for String, Boolean and
 * Date. Each put into one map is paired with a removal from the other, so the latest registration
 * for a class wins.
 */
package app.encoding;

import java.util.Date;
import java.util.HashMap;

public final class EncoderConfig implements q7.a_2 {
    public static final PrimitiveEncoder BOOLEAN_ENCODER;
    public static final DateEncoder DATE_ENCODER;
    public static final MapEntryEncoder FALLBACK_ENCODER;
    public final MapEntryEncoder fallbackEncoder;
    public boolean ignoreNull;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public static final PrimitiveEncoder STRING_ENCODER = new PrimitiveEncoder(0);

    static {
        FALLBACK_ENCODER = new MapEntryEncoder(0);
        BOOLEAN_ENCODER = new PrimitiveEncoder(1);
        DATE_ENCODER = new DateEncoder();
    }

    public EncoderConfig() {
        HashMap objectEncoderMap = new HashMap();
        this.objectEncoders = objectEncoderMap;
        HashMap valueEncoderMap = new HashMap();
        this.valueEncoders = valueEncoderMap;
        MapEntryEncoder mapEntryEncoder = FALLBACK_ENCODER;
        this.fallbackEncoder = mapEntryEncoder;
        this.ignoreNull = false;
        valueEncoderMap.put(String.class, STRING_ENCODER);
        objectEncoderMap.remove(String.class);
        valueEncoderMap.put(Boolean.class, BOOLEAN_ENCODER);
        objectEncoderMap.remove(Boolean.class);
        valueEncoderMap.put(Date.class, DATE_ENCODER);
        objectEncoderMap.remove(Date.class);
    }

    /**
     * Returns this so registrations can be chained; registering an object encoder for String, for
     * example, drops the preloaded String value encoder.
     */
    public final q7.a_2 registerEncoder(Class cls, p7.c_2 objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
