/*
 * Reads and writes Instance as the structure core.telemetry.Instance, whose single required
 * element is app_started_at. deserialize asks for element indices until the decoder reports the
 * end, keeps the last string read, and passes a seen flag to Instance's checking constructor.
 * serialize writes the one string element between begin and end calls.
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

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class InstanceSerializer implements GeneratedSerializer {
  public static final InstanceSerializer INSTANCE = new InstanceSerializer();
  private static final SerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("core.telemetry.Instance", INSTANCE, 1);
    // false marks the element as required, and a missing value fails in Instance's constructor
    // rather than here.
    serialDescriptor.addElement("app_started_at", false);
    descriptor = serialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    return new KSerializer[]{StringSerializer.INSTANCE};
  }

  @Override
  public final KSerializer[] typeParametersSerializers() {
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor descriptor = InstanceSerializer.descriptor;
    CompositeDecoder input = decoder.beginStructure(descriptor);
    String appStartedAt = null;
    int reading = 1;
    int seenFields = 0;
    while (reading != 0) {
      // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
      int index = input.decodeElementIndex(descriptor);
      switch (index) {
        case -1:
          reading = 0;
          break;
        case 0:
          appStartedAt = input.decodeStringElement(descriptor, 0);
          // A plain assignment is enough because there is only one element; a repeated key just
          // overwrites appStartedAt.
          seenFields = 1;
          break;
        default:
          throw new UnknownFieldException(index);
      }
    }
    input.endStructure(descriptor);
    // Example: an empty structure leaves seenFields at 0 and appStartedAt null, so the constructor
    // throws.
    return new Instance(appStartedAt, seenFields);
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    Instance value = (Instance) obj;
    SerialDescriptor descriptor = InstanceSerializer.descriptor;
    CompositeEncoder output = encoder.beginStructure(descriptor);
    output.encodeStringElement(descriptor, 0, value.appStartedAt);
    output.endStructure(descriptor);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
