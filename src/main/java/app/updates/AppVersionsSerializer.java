/*
 * Converts AppVersions to and from a one-element structure through kotlinx.serialization. Decoding
 * reads element indexes until the end marker, takes the list from index 0 and passes a mask of
 * read elements to the AppVersions constructor. Encoding writes the list only when needed. The
 * list's own serializer is borrowed from AppVersions.serializers, so both directions share one
 * lazily built instance.
 */
package app.updates;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;

/**
 * Serializer for AppVersions under the serial name "core.updates.AppVersions". It has a single
 * element, "versions", at index 0.
 */
public final class AppVersionsSerializer implements GeneratedSerializer {
    public static final AppVersionsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AppVersionsSerializer appVersionsSerializer = new AppVersionsSerializer();
        INSTANCE = appVersionsSerializer;
        // INSTANCE is set before the descriptor is built, and the descriptor is given that same
        // serializer and an element count of 1.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("core.updates.AppVersions", appVersionsSerializer, 1);
        // The true flag makes "versions" optional. Input without it still decodes, and AppVersions
        // fills in the empty default.
        generatedDescriptor.addElement("versions", true);
        descriptor = generatedDescriptor;
    }

    /**
     * Forces the lazy element serializer on first call.
     */
    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = AppVersions.serializers;
        return new KSerializer[]{(KSerializer) serializers[0].getValue()};
    }

    /**
     * AppVersions has no type parameters, so the shared empty array is returned.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] serializers = AppVersions.serializers;
        List list = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            // -1 is the decoder's end-of-structure marker, and index 0 is the only valid element.
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    // Any other index does not match the descriptor, and decoding stops with an
                    // exception.
                    throw new UnknownFieldException(index);
                }
                // The list decoded so far is passed as the previous value, which matters if the
                // element appears more than once.
                list = (List) composite.decodeSerializableElement(desc, 0, (KSerializer) serializers[0].getValue(), list);
                // Bit 0 records that the element was read. AppVersions keeps the decoded list only
                // when this bit is set.
                seen |= 1;
            }
        }
        // endStructure must close the beginStructure call before the result is built.
        composite.endStructure(desc);
        return new AppVersions(seen, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AppVersions value = (AppVersions) obj;
        // A null value fails here before anything is written.
        Intrinsics.checkNotNullParameter(value, "value");
        List list = value.versions;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] serializers = AppVersions.serializers;
        // The list is only written when it differs from the default or defaults are forced
        if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(list, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(desc, 0, (KSerializer) serializers[0].getValue(), list);
        }
        composite.endStructure(desc);
    }
}
