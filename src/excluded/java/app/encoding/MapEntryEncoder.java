/*
 * Object encoder used either as the throwing fallback for types with no encoder or as the encoder
 * for a Map.Entry, chosen by the variant given at construction.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements p7.c_2 {
    // 1 encodes a map entry as key and value fields; every other value rejects the type.
    public final /* synthetic */ int variant;

    public MapEntryEncoder(int variant) {
        this.variant = variant;
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        int variant = this.variant;
        switch (variant) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) value;
                p7.d_2 objectEncoderContext = (p7.d_2) context;
                // Writes the key field before the value field through the context's field method,
                // so a null key or value follows that context's null handling.
                objectEncoderContext.a(s7.e_2.g, entry.getKey());
                objectEncoderContext.a(s7.e_2.h, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
