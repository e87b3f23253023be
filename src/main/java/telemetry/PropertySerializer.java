/*
 * Converts Property pairs to and from a kotlinx.serialization structure with two string elements,
 * key at index 0 and value at index 1. deserialize() takes elements in any order, marks each in a
 * bit mask, and lets Property's seen-mask constructor refuse input lacking either one. serialize()
 * writes key, then value.
 */
package telemetry;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PropertySerializer implements GeneratedSerializer {
    public static final PropertySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PropertySerializer propertySerializer = new PropertySerializer();
        INSTANCE = propertySerializer;
        // The count 2 must match the two addElement calls, and both elements are marked not
        // optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("core.telemetry.Property", propertySerializer, 2);
        desc.addElement("key", false);
        desc.addElement("value", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements are plain non-null strings.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean reading = true;
        int seen = 0;
        String key = null;
        String value = null;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            // -1 ends the loop. Index 0 reads key and sets bit 1, index 1 reads value and sets bit
            // 2, and any other index throws UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        value = composite.decodeStringElement(desc, 1);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    key = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(desc);
        // A pair missing either element reaches the constructor with seen below 3 and throws
        // there; for example, reading only value gives seen = 2.
        return new Property(seen, key, value);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Property value = (Property) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Both strings are written unconditionally, in descriptor index order.
        composite.encodeStringElement(desc, 0, value.key);
        composite.encodeStringElement(desc, 1, value.value);
        composite.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
