/*
 * Converts Device to and from kotlinx.serialization formats using an eight-element descriptor in
 * which every element is required. Decoding collects elements in any order and records one
 * presence bit for each. It passes the mask with the values to Device's mask constructor. Encoding
 * writes all eight elements unconditionally, in index order, with no default skipping.
 */
package telemetry;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class DeviceSerializer implements GeneratedSerializer {
	public static final DeviceSerializer INSTANCE = new DeviceSerializer();
	private static final SerialDescriptor descriptor;

	static {
		// Every element is added with optional set to false. The element names, not the Java field
		// names, are the keys in encoded data.
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("core.telemetry.Device", INSTANCE, 8);
		serialDescriptor.addElement("manufacturer", false);
		serialDescriptor.addElement("product", false);
		serialDescriptor.addElement("model", false);
		serialDescriptor.addElement("sdk_level", false);
		serialDescriptor.addElement("media_performance_class", false);
		serialDescriptor.addElement("available_memory", false);
		serialDescriptor.addElement("total_memory", false);
		serialDescriptor.addElement("storage_space", false);
		descriptor = serialDescriptor;
	}

	public DeviceSerializer() {
		super();
	}

	@Override
	public KSerializer[] childSerializers() {
		// The order follows the descriptor: three strings, two ints and three longs, none of them
		// nullable.
		return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
	}

	@Override
	public KSerializer[] typeParametersSerializers() {
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}

	@Override
	public Object deserialize(Decoder decoder) {
		// The static descriptor is read once, so every element call below names the same
		// structure.
		SerialDescriptor descriptor = DeviceSerializer.descriptor;
		CompositeDecoder input = decoder.beginStructure(descriptor);
		// Bit i is set once element i has been read.
		int seen = 0;
		// Numeric locals start at zero and strings at null. For any element the input lacks, that
		// starting value reaches Device unchanged and its bit stays clear.
		int sdkLevel = 0;
		int mediaPerformanceClass = 0;
		String manufacturer = null;
		String product = null;
		String model = null;
		long availableMemory = 0L;
		long totalMemory = 0L;
		long storageSpace = 0L;
		boolean reading = true;
		while(reading) {
			int index = input.decodeElementIndex(descriptor);
			switch(index) {
				// -1 means no more elements and is the loop's only normal exit.
				case -1: {
					reading = false;
					break;
				}
				case 0: {
					manufacturer = input.decodeStringElement(descriptor, 0);
					seen |= 1;
					break;
				}
				case 1: {
					product = input.decodeStringElement(descriptor, 1);
					seen |= 2;
					break;
				}
				case 2: {
					model = input.decodeStringElement(descriptor, 2);
					seen |= 4;
					break;
				}
				case 3: {
					sdkLevel = input.decodeIntElement(descriptor, 3);
					seen |= 8;
					break;
				}
				case 4: {
					mediaPerformanceClass = input.decodeIntElement(descriptor, 4);
					seen |= 16;
					break;
				}
				case 5: {
					availableMemory = input.decodeLongElement(descriptor, 5);
					seen |= 0x20;
					break;
				}
				case 6: {
					totalMemory = input.decodeLongElement(descriptor, 6);
					seen |= 0x40;
					break;
				}
				case 7: {
					storageSpace = input.decodeLongElement(descriptor, 7);
					seen |= 0x80;
					break;
				}
				default: {
					// An index outside 0 to 7 stops decoding with UnknownFieldException.
					throw new UnknownFieldException(index);
				}
			}
		}
		input.endStructure(descriptor);
		// A complete input sets all eight bits, giving seen = 0xFF = 255. The mask goes to Device
		// together with the values.
		return new Device(seen, manufacturer, product, model, sdkLevel, mediaPerformanceClass, availableMemory, totalMemory, storageSpace);
	}

	@Override
	public void serialize(Encoder encoder, Object value) {
		Device device = (Device)value;
		SerialDescriptor descriptor = DeviceSerializer.descriptor;
		CompositeEncoder output = encoder.beginStructure(descriptor);
		// There are no shouldEncodeElementDefault checks, so each field is written on every call,
		// which matches the all-required descriptor.
		output.encodeStringElement(descriptor, 0, device.manufacturer);
		output.encodeStringElement(descriptor, 1, device.product);
		output.encodeStringElement(descriptor, 2, device.model);
		int sdkLevel = device.sdkLevel;
		// Ints are written through encodeIntElement; encodeElement plus encodeInt gives the same output as an
		// element call.
		output.encodeIntElement(descriptor, 3, sdkLevel);
		int mediaPerformanceClass = device.mediaPerformanceClass;
		output.encodeIntElement(descriptor, 4, mediaPerformanceClass);
		output.encodeLongElement(descriptor, 5, device.availableMemory);
		output.encodeLongElement(descriptor, 6, device.totalMemory);
		output.encodeLongElement(descriptor, 7, device.storageSpace);
		// This must pair with the beginStructure call above for the format to close the object.
		output.endStructure(descriptor);
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return DeviceSerializer.descriptor;
	}
}
