/*
 * Writes values as JSON through Android's JsonWriter, choosing how to encode each one from its
 * runtime type. Field methods write a name and then hand the value to encodeValue, which recurses
 * into arrays, collections and maps and calls registered object or value encoders. Those encoders
 * call back into this writer through its field and value methods, so one instance carries the
 * whole nested output.
 */
package app.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements p7.d_2, p7.f_2 {
    public final boolean active;
    public final p7.c_2 fallbackEncoder;
    public final boolean ignoreNullValues;
    public final Map objectEncoders;
    public final JsonWriter writer;
    public final Map valueEncoders;

    public JsonValueWriter(BufferedWriter bufferedWriter, HashMap objectEncoderMap, HashMap valueEncoderMap, MapEntryEncoder mapEntryEncoder, boolean ignoreNull) {
        this.active = true;
        this.writer = new JsonWriter(bufferedWriter);
        this.objectEncoders = objectEncoderMap;
        this.valueEncoders = valueEncoderMap;
        this.fallbackEncoder = mapEntryEncoder;
        this.ignoreNullValues = ignoreNull;
    }

    /**
     * Guard run before most writes; it throws IllegalStateException once active is false, and the
     * constructor sets active to true.
     */
    public final void ensureOpen() {
        if (this.active) {
            return;
        }
        throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }

    @Override
    public final p7.d_2 a(p7.b_2 fieldDescriptor, Object value) throws IOException {
        encodeField(value, fieldDescriptor.a);
        return this;
    }

    @Override
    public final p7.f_2 b(String value) throws IOException {
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * A long cannot be null, so unlike encodeField this always writes both the name and the
     * number, whatever ignoreNullValues says.
     */
    @Override
    public final p7.d_2 c(p7.b_2 fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.a;
        ensureOpen();
        this.writer.name(name);
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final p7.f_2 d(boolean value) throws IOException {
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    /**
     * With ignoreNullValues set, a null value writes nothing at all, not even the name; otherwise
     * a null writes the name followed by JSON null. For a field named "n" holding null, the output
     * is either nothing or "n":null.
     */
    public final JsonValueWriter encodeField(Object value, String name) throws IOException {
        if (this.ignoreNullValues) {
            if (value == null) {
                return this;
            }
            ensureOpen();
            this.writer.name(name);
            encodeValue(value);
            return this;
        }
        ensureOpen();
        this.writer.name(name);
        if (value == null) {
            this.writer.nullValue();
            return this;
        }
        encodeValue(value);
        return this;
    }

    /**
     * Tries the cases in a fixed order: null, Number, arrays, collections, other non-map objects,
     * then maps. Encoder lookups use the exact runtime class, so a subclass of a registered class
     * does not match and falls through to the enum check or the fallback.
     */
    public final JsonValueWriter encodeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        } else {
            if (value.getClass().isArray()) {
                if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    ensureOpen();
                    // Flag 2 is Base64.NO_WRAP, so the bytes become one string with no line
                    // breaks; the bytes 1, 2, 3 give "AQID".
                    this.writer.value(Base64.encodeToString(bytes, 2));
                    return this;
                }
                // Every other array kind becomes a JSON array; primitive elements are written
                // directly and object elements recurse, so a null inside an Object[] becomes JSON
                // null.
                this.writer.beginArray();
                if (value instanceof int[]) {
                    for (int item : (int[]) value) {
                        this.writer.value(item);
                    }
                } else if (value instanceof long[]) {
                    long[] longs = (long[]) value;
                    int length = longs.length;
                    for (int index = 0; index < length; index++) {
                        long item = longs[index];
                        ensureOpen();
                        this.writer.value(item);
                    }
                } else if (value instanceof double[]) {
                    for (double item : (double[]) value) {
                        this.writer.value(item);
                    }
                } else if (value instanceof boolean[]) {
                    for (boolean item : (boolean[]) value) {
                        this.writer.value(item);
                    }
                } else if (value instanceof Number[]) {
                    for (Number number : (Number[]) value) {
                        encodeValue(number);
                    }
                } else {
                    for (Object item : (Object[]) value) {
                        encodeValue(item);
                    }
                }
                this.writer.endArray();
            } else if (value instanceof Collection) {
                jsonWriter.beginArray();
                for (Object item : (Collection) value) {
                    encodeValue(item);
                }
                this.writer.endArray();
            } else if (!(value instanceof Map)) {
                p7.c_2 objectEncoder = (p7.c_2) this.objectEncoders.get(value.getClass());
                if (objectEncoder != null) {
                    // Object encoders write named fields, so their output is wrapped in a JSON
                    // object here; value encoders below write a single bare value with no wrapper.
                    this.writer.beginObject();
                    objectEncoder.a(value, this);
                    this.writer.endObject();
                } else {
                    p7.e_2 valueEncoder = (p7.e_2) this.valueEncoders.get(value.getClass());
                    if (valueEncoder != null) {
                        valueEncoder.a(value, this);
                    } else if (value instanceof Enum) {
                        String name = ((Enum) value).name();
                        ensureOpen();
                        this.writer.value(name);
                    } else {
                        // With the default fallback from EncoderConfig, a MapEntryEncoder of
                        // variant 0, this call throws EncodingException naming the class.
                        this.writer.beginObject();
                        this.fallbackEncoder.a(value, this);
                        this.writer.endObject();
                    }
                }
            } else {
                jsonWriter.beginObject();
                Map map = (Map) value;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    try {
                        // Map values go through encodeField, so null values follow
                        // ignoreNullValues; a key that is not a String fails the cast and is
                        // rethrown as EncodingException carrying the key and its type.
                        encodeField(entry.getValue(), (String) key);
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                this.writer.endObject();
            }
            return this;
        }
    }
}
