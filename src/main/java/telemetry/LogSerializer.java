/*
 * Converts Log records to and from any kotlinx.serialization format as a structure of nine named
 * elements. The descriptor is built once, in the static initializer. deserialize() accepts
 * elements in whatever order the decoder yields them, records each one in a bit mask, and lets
 * Log's seen-mask constructor reject incomplete input. serialize() writes all nine elements in
 * index order. The LogType and Property-list serializers come from Log.childSerializers, so they
 * are created only on first use.
 */
package telemetry;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Field indices 0 to 8 follow the order registered below; childSerializers()'s array,
 * deserialize()'s switch and serialize()'s writes must all use the same order.
 */
public final class LogSerializer implements GeneratedSerializer {
    public static final LogSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LogSerializer logSerializer = new LogSerializer();
        INSTANCE = logSerializer;
        // The element count, 9, must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("core.telemetry.Log", logSerializer, 9);
        // The false flag marks each element as not optional, so all nine are expected in the
        // input.
        desc.addElement("timestamp", false);
        desc.addElement("type", false);
        desc.addElement("tag", false);
        desc.addElement("method", false);
        desc.addElement("message", false);
        // Serial names use snake_case and differ from the Java field names; formats that write
        // names use these.
        desc.addElement("stack_trace", false);
        desc.addElement("stack_trace_hash", false);
        desc.addElement("logcat", false);
        desc.addElement("properties", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = Log.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Elements 5 to 8 are wrapped as nullable. Reading serializers[1] and serializers[8]
        // forces their lazies, building them on the first call.
        return new KSerializer[]{stringSerializer, (KSerializer) serializers[1].getValue(), stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable((KSerializer) serializers[8].getValue())};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Log has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] serializers = Log.childSerializers;
        List properties = null;
        String timestamp = null;
        LogType logType = null;
        String tag = null;
        String method = null;
        String message = null;
        String stackTrace = null;
        String stackTraceHash = null;
        String logCat = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // decodeElementIndex returns -1 when no elements remain; any index outside 0 to 8
            // falls to the default and throws UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    timestamp = composite.decodeStringElement(desc, 0);
                    // The bit for index i is 1 << i: timestamp is 1, type is 2, and so on up to
                    // properties at 256.
                    seen |= 1;
                    break;
                case 1:
                    // The current value is passed back as the previous value. If the same element
                    // appears twice, the later read replaces it and the bit stays set.
                    logType = (LogType) composite.decodeSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), logType);
                    seen |= 2;
                    break;
                case 2:
                    tag = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    method = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    message = composite.decodeStringElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    // Nullable elements are read through decodeNullableSerializableElement, so an
                    // explicit null is accepted and still sets bit 32.
                    stackTrace = (String) composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, stackTrace);
                    seen |= 32;
                    break;
                case 6:
                    stackTraceHash = (String) composite.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, stackTraceHash);
                    seen |= 64;
                    break;
                case 7:
                    logCat = (String) composite.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, logCat);
                    seen |= 128;
                    break;
                case 8:
                    properties = (List) composite.decodeNullableSerializableElement(desc, 8, (KSerializer) serializers[8].getValue(), properties);
                    seen |= 256;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // Log's constructor checks seen against 511 and throws if any of the nine bits is missing.
        return new Log(seen, timestamp, logType, tag, method, message, stackTrace, stackTraceHash, logCat, properties);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Log value = (Log) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] serializers = Log.childSerializers;
        // Writes all nine elements in index order. The four nullable ones are written even when
        // null, because no shouldEncodeElementDefault check guards them.
        composite.encodeStringElement(desc, 0, value.timestamp);
        composite.encodeSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), value.type);
        composite.encodeStringElement(desc, 2, value.tag);
        composite.encodeStringElement(desc, 3, value.method);
        composite.encodeStringElement(desc, 4, value.message);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        composite.encodeNullableSerializableElement(desc, 5, stringSerializer, value.stackTrace);
        composite.encodeNullableSerializableElement(desc, 6, stringSerializer, value.stackTraceHash);
        composite.encodeNullableSerializableElement(desc, 7, stringSerializer, value.logCat);
        composite.encodeNullableSerializableElement(desc, 8, (KSerializer) serializers[8].getValue(), value.properties);
        composite.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
