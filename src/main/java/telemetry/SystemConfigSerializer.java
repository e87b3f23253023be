/*
 * Converts SystemConfig to and from a six-element structure. The device, environment, app and
 * instance objects go through their own serializers, followed by two optional nullable strings for
 * the user's email and comment. deserialize() reads elements in any order, records each in a bit
 * mask, and passes the mask with the decoded values to SystemConfig's constructor. serialize()
 * always writes the four nested objects, and writes each optional string only when it is non-null
 * or the encoder asks for defaults.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SystemConfigSerializer implements GeneratedSerializer {
    public static final SystemConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SystemConfigSerializer systemConfigSerializer = new SystemConfigSerializer();
        INSTANCE = systemConfigSerializer;
        // The element count, 6, must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("core.telemetry.SystemConfig", systemConfigSerializer, 6);
        desc.addElement("device", false);
        desc.addElement("environment", false);
        desc.addElement("app", false);
        desc.addElement("instance", false);
        // The true flag marks user_email and user_comment as optional, so input may omit them; the
        // first four elements are required.
        desc.addElement("user_email", true);
        desc.addElement("user_comment", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must match the descriptor indices; only the two optional strings are nullable.
        return new KSerializer[]{DeviceSerializer.INSTANCE, EnvironmentSerializer.INSTANCE, AppSerializer.INSTANCE, InstanceSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String userEmail = null;
        String userComment = null;
        boolean reading = true;
        // Bits follow the index: device 1, environment 2, app 4, instance 8, user_email 16 and
        // user_comment 32, so input with every element gives 63.
        int seen = 0;
        Device device = null;
        Environment environment = null;
        App app = null;
        Instance instance = null;
        while (reading) {
            // -1 ends the loop; an index outside 0 to 5 throws UnknownFieldException.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Each nested object is passed its previous value; a repeated element is
                    // decoded again and the later value is kept.
                    device = (Device) composite.decodeSerializableElement(desc, 0, DeviceSerializer.INSTANCE, device);
                    seen |= 1;
                    break;
                case 1:
                    environment = (Environment) composite.decodeSerializableElement(desc, 1, EnvironmentSerializer.INSTANCE, environment);
                    seen |= 2;
                    break;
                case 2:
                    app = (App) composite.decodeSerializableElement(desc, 2, AppSerializer.INSTANCE, app);
                    seen |= 4;
                    break;
                case 3:
                    instance = (Instance) composite.decodeSerializableElement(desc, 3, InstanceSerializer.INSTANCE, instance);
                    seen |= 8;
                    break;
                case 4:
                    // If user_email is absent, this case never runs, so userEmail stays null and
                    // bit 16 stays clear.
                    userEmail = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, userEmail);
                    seen |= 16;
                    break;
                case 5:
                    userComment = (String) composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, userComment);
                    seen |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // The mask goes to SystemConfig's constructor along with the values, which leaves any
        // presence check to it.
        return new SystemConfig(seen, device, environment, app, instance, userEmail, userComment);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SystemConfig value = (SystemConfig) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        String userComment = value.userComment;
        String userEmail = value.userEmail;
        // The four required objects are written unconditionally, in index order.
        composite.encodeSerializableElement(desc, 0, DeviceSerializer.INSTANCE, value.device);
        composite.encodeSerializableElement(desc, 1, EnvironmentSerializer.INSTANCE, value.environment);
        composite.encodeSerializableElement(desc, 2, AppSerializer.INSTANCE, value.app);
        composite.encodeSerializableElement(desc, 3, InstanceSerializer.INSTANCE, value.instance);
        // Optional fields are written only when set or when defaults must be encoded.
        if (composite.shouldEncodeElementDefault(desc, 4) || userEmail != null) {
            // When defaults are not encoded, a null userEmail is left out entirely; reading that
            // output back leaves userEmail null and bit 16 clear.
            composite.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, userEmail);
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || userComment != null) {
            composite.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, userComment);
        }
        composite.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
