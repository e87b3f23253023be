/*
 * Converts a Report to and from a two-element structure, with system_config at index 0 and logs at
 * index 1. The nested SystemConfig goes through SystemConfigSerializer, and the logs list goes
 * through the lazily built serializer in Report.childSerializers, wrapped as nullable.
 * deserialize() tracks the elements it has seen in a bit mask that Report's constructor checks, so
 * a payload missing either element is rejected.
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

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ReportSerializer implements GeneratedSerializer {
    public static final ReportSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ReportSerializer reportSerializer = new ReportSerializer();
        INSTANCE = reportSerializer;
        // Two elements, both added as not optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("core.telemetry.Report", reportSerializer, 2);
        desc.addElement("system_config", false);
        desc.addElement("logs", false);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only logs is nullable; reading childSerializers[1] builds the list serializer on first
        // use.
        return new KSerializer[]{SystemConfigSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) Report.childSerializers[1].getValue())};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] serializers = Report.childSerializers;
        SystemConfig systemConfig = null;
        List list = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            // -1 ends the loop. Index 1 reads logs and sets bit 2, index 0 reads systemConfig and
            // sets bit 1, and any other index throws.
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index == 1) {
                    // The logs element goes through the nullable path, so an explicit null is
                    // accepted and still counts as seen.
                    list = (List) composite.decodeNullableSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), list);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                systemConfig = (SystemConfig) composite.decodeSerializableElement(desc, 0, SystemConfigSerializer.INSTANCE, systemConfig);
                seen |= 1;
            }
        }
        composite.endStructure(desc);
        // Report's constructor throws unless both bits are set; for example, seen = 1 when the
        // logs element was absent.
        return new Report(seen, systemConfig, list);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Report value = (Report) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] serializers = Report.childSerializers;
        composite.encodeSerializableElement(desc, 0, SystemConfigSerializer.INSTANCE, value.systemConfig);
        // logs is written even when null, because no shouldEncodeElementDefault check guards it.
        composite.encodeNullableSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), value.logs);
        composite.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
