/*
 * Reads and writes Environment as the structure core.telemetry.Environment, with elements
 * launcher, dark_mode and locales at indices 0, 1 and 2. deserialize asks for element indices
 * until the decoder signals the end and records each one seen as bit 1, 2 or 4. Environment's
 * checking constructor then rejects any missing required field. serialize always writes dark_mode
 * and locales, and writes launcher only under the condition noted there. Both directions take the
 * locales serializer from Environment.childSerializers slot 2, so one instance is built and
 * shared.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class EnvironmentSerializer implements GeneratedSerializer {
  public static final EnvironmentSerializer INSTANCE = new EnvironmentSerializer();
  private static final SerialDescriptor descriptor;

  static {
    // The element count of 3 must match the addElement calls, and their order fixes the indices
    // used in both directions.
    PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("core.telemetry.Environment", INSTANCE, 3);
    // true marks launcher as optional, so input without it still decodes and leaves launcher null.
    serialDescriptor.addElement("launcher", true);
    serialDescriptor.addElement("dark_mode", false);
    serialDescriptor.addElement("locales", false);
    descriptor = serialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    Lazy[] childSerializers = Environment.childSerializers;
    // The order follows the element indices: a nullable wrapper around AppSerializer, then the
    // boolean serializer, then the shared locales serializer.
    return new KSerializer[]{BuiltinSerializersKt.getNullable(AppSerializer.INSTANCE), BooleanSerializer.INSTANCE, (KSerializer) childSerializers[2].getValue()};
  }

  @Override
  public final KSerializer[] typeParametersSerializers() {
    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor descriptor = EnvironmentSerializer.descriptor;
    CompositeDecoder input = decoder.beginStructure(descriptor);
    Lazy[] childSerializers = Environment.childSerializers;
    App launcher = null;
    // reading stays 1 until the end marker arrives, and seenFields collects one bit per decoded
    // element.
    int reading = 1;
    int seenFields = 0;
    boolean darkMode = false;
    List locales = null;
    while (reading != 0) {
      // -1 is CompositeDecoder.DECODE_DONE, and any index outside 0 to 2 throws
      // UnknownFieldException.
      int index = input.decodeElementIndex(descriptor);
      switch (index) {
        case -1:
          reading = 0;
          break;
        case 0:
          launcher = (App) input.decodeNullableSerializableElement(descriptor, 0, AppSerializer.INSTANCE, launcher);
          seenFields |= 1;
          break;
        case 1:
          darkMode = input.decodeBooleanElement(descriptor, 1);
          seenFields |= 2;
          break;
        case 2:
          locales = (List) input.decodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), locales);
          seenFields |= 4;
          break;
        default:
          throw new UnknownFieldException(index);
      }
    }
    input.endStructure(descriptor);
    // Example: input with dark_mode and locales but no launcher gives seenFields 6, which passes
    // the check and leaves launcher null. Input with only launcher and dark_mode gives 3, and the
    // constructor throws.
    return new Environment(seenFields, launcher, darkMode, locales);
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    Environment value = (Environment) obj;
    App launcher = value.launcher;
    SerialDescriptor descriptor = EnvironmentSerializer.descriptor;
    CompositeEncoder output = encoder.beginStructure(descriptor);
    Lazy[] childSerializers = Environment.childSerializers;
    // The launcher is optional and only written when present or when defaults are encoded.
    if (output.shouldEncodeElementDefault(descriptor, 0) || launcher != null) {
      output.encodeNullableSerializableElement(descriptor, 0, AppSerializer.INSTANCE, launcher);
    }
    boolean darkMode = value.darkMode;
    output.encodeBooleanElement(descriptor, 1, darkMode);
    // Written even when empty, because locales has no default.
    output.encodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), value.locales);
    output.endStructure(descriptor);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
