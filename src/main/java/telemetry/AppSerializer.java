/*
 * Converts App to and from any kotlinx.serialization format using a fixed eleven-element
 * descriptor whose indexes match App's field order and presence bits. Decoding reads elements in
 * whatever order the decoder reports them and sets one mask bit per element. It leaves the
 * required-field check to App's mask constructor. Encoding always writes the package name and
 * writes each optional element only when it differs from its default or the format asks for
 * defaults. Both directions take the list serializers from App.childSerializers.
 */
package telemetry;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class AppSerializer implements GeneratedSerializer {
	public static final AppSerializer INSTANCE = new AppSerializer();
	private static final SerialDescriptor descriptor;

	static {
		// The serial name and the snake_case element names, not the Java class or field names, are
		// the keys in encoded data, so renaming one changes which keys are written and accepted.
		PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("core.telemetry.App", INSTANCE, 11);
		// Only element 0 is non-optional; the other ten may be absent from input.
		serialDescriptor.addElement("package_name", false);
		serialDescriptor.addElement("display_name", true);
		serialDescriptor.addElement("version_name", true);
		serialDescriptor.addElement("version_code", true);
		serialDescriptor.addElement("min_sdk_level", true);
		serialDescriptor.addElement("target_sdk_level", true);
		serialDescriptor.addElement("is_debuggable", true);
		serialDescriptor.addElement("signatures", true);
		serialDescriptor.addElement("download_url", true);
		serialDescriptor.addElement("release_date", true);
		serialDescriptor.addElement("changelog", true);
		descriptor = serialDescriptor;
	}

	public AppSerializer() {
		super();
	}

	@Override
	public KSerializer[] childSerializers() {
		Lazy[] lazySerializers = App.childSerializers;
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		KSerializer displayNameSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
		KSerializer versionNameSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
		KSerializer versionCodeSerializer = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
		IntSerializer intSerializer = IntSerializer.INSTANCE;
		KSerializer minSdkSerializer = BuiltinSerializersKt.getNullable(intSerializer);
		KSerializer targetSdkSerializer = BuiltinSerializersKt.getNullable(intSerializer);
		// Reading slot 7 here forces the lazy list serializer, so the first call of this method
		// creates it if nothing did earlier.
		KSerializer signaturesSerializer = BuiltinSerializersKt.getNullable(((KSerializer)lazySerializers[7].getValue()));
		KSerializer downloadUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
		KSerializer releaseDateSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
		KSerializer changelogSerializer = BuiltinSerializersKt.getNullable(((KSerializer)lazySerializers[10].getValue()));
		return new KSerializer[]{stringSerializer, displayNameSerializer, versionNameSerializer, versionCodeSerializer, minSdkSerializer, targetSdkSerializer, BooleanSerializer.INSTANCE, signaturesSerializer, downloadUrlSerializer, releaseDateSerializer, changelogSerializer};
	}

	@Override
	public KSerializer[] typeParametersSerializers() {
		return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
	}

	@Override
	public Object deserialize(Decoder decoder) {
		SerialDescriptor descriptor = AppSerializer.descriptor;
		// beginStructure here and endStructure after the loop bracket all the element reads.
		CompositeDecoder input = decoder.beginStructure(descriptor);
		Lazy[] lazySerializers = App.childSerializers;
		String downloadUrl = null;
		String releaseDate = null;
		List changelog = null;
		String packageName = null;
		String displayName = null;
		String versionName = null;
		Long versionCode = null;
		Integer minSdkLevel = null;
		Integer targetSdkLevel = null;
		List signatures = null;
		// Bit i is set once element i has been read.
		int seen = 0;
		boolean reading = true;
		boolean isDebuggable = false;
		while(reading) {
			int index = input.decodeElementIndex(descriptor);
			switch(index) {
				// -1 is the decoder's end-of-structure signal and the loop's only exit other than
				// an exception.
				case -1: {
					reading = false;
					break;
				}
				case 0: {
					packageName = input.decodeStringElement(descriptor, 0);
					seen |= 1;
					break;
				}
				case 1: {
					// The current local is passed as the previous value. If the element appears
					// again, the newly returned value replaces it and the bit stays set.
					displayName = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, displayName);
					seen |= 2;
					break;
				}
				case 2: {
					versionName = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, versionName);
					seen |= 4;
					break;
				}
				case 3: {
					versionCode = (Long)input.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, versionCode);
					seen |= 8;
					break;
				}
				case 4: {
					minSdkLevel = (Integer)input.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, minSdkLevel);
					seen |= 16;
					break;
				}
				case 5: {
					targetSdkLevel = (Integer)input.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, targetSdkLevel);
					seen |= 0x20;
					break;
				}
				case 6: {
					// The flag is read as a plain boolean, so element 6 has no null form, unlike
					// the other optional elements.
					isDebuggable = input.decodeBooleanElement(descriptor, 6);
					seen |= 0x40;
					break;
				}
				case 7: {
					signatures = (List)input.decodeNullableSerializableElement(descriptor, 7, ((KSerializer)lazySerializers[7].getValue()), signatures);
					seen |= 0x80;
					break;
				}
				case 8: {
					downloadUrl = (String)input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, downloadUrl);
					seen |= 0x100;
					break;
				}
				case 9: {
					releaseDate = (String)input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, releaseDate);
					seen |= 0x200;
					break;
				}
				case 10: {
					changelog = (List)input.decodeNullableSerializableElement(descriptor, 10, ((KSerializer)lazySerializers[10].getValue()), changelog);
					seen |= 0x400;
					break;
				}
				default: {
					// Any index outside 0 to 10 throws, so no App is built.
					throw new UnknownFieldException(index);
				}
			}
		}
		input.endStructure(descriptor);
		return new App(seen, packageName, displayName, versionName, versionCode, minSdkLevel, targetSdkLevel, isDebuggable, signatures, downloadUrl, releaseDate, changelog);
	}

	@Override
	public void serialize(Encoder encoder, Object value) {
		App app = (App)value;
		SerialDescriptor descriptor = AppSerializer.descriptor;
		CompositeEncoder output = encoder.beginStructure(descriptor);
		Lazy[] lazySerializers = App.childSerializers;
		// Written every time because element 0 is required on decode.
		output.encodeStringElement(descriptor, 0, app.packageName);
		// Optional elements are written only when set or when defaults are encoded.
		if(output.shouldEncodeElementDefault(descriptor, 1) || app.displayName != null) {
			output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, app.displayName);
		}
		if(output.shouldEncodeElementDefault(descriptor, 2) || app.versionName != null) {
			output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, app.versionName);
		}
		if(output.shouldEncodeElementDefault(descriptor, 3) || app.versionCode != null) {
			output.encodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, app.versionCode);
		}
		if(output.shouldEncodeElementDefault(descriptor, 4) || app.minSdkLevel != null) {
			output.encodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, app.minSdkLevel);
		}
		if(output.shouldEncodeElementDefault(descriptor, 5) || app.targetSdkLevel != null) {
			output.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, app.targetSdkLevel);
		}
		// The skip test for the flag is its being true, since false is what App's mask constructor
		// fills in when the element is absent.
		if(output.shouldEncodeElementDefault(descriptor, 6) || app.isDebuggable) {
			output.encodeBooleanElement(descriptor, 6, app.isDebuggable);
		}
		if(output.shouldEncodeElementDefault(descriptor, 7) || app.signatures != null) {
			output.encodeNullableSerializableElement(descriptor, 7, ((KSerializer)lazySerializers[7].getValue()), app.signatures);
		}
		if(output.shouldEncodeElementDefault(descriptor, 8) || app.downloadUrl != null) {
			output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, app.downloadUrl);
		}
		if(output.shouldEncodeElementDefault(descriptor, 9) || app.releaseDate != null) {
			output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, app.releaseDate);
		}
		if(output.shouldEncodeElementDefault(descriptor, 10) || app.changelog != null) {
			// When defaults are not encoded, an App holding only a package name writes just
			// element 0.
			output.encodeNullableSerializableElement(descriptor, 10, ((KSerializer)lazySerializers[10].getValue()), app.changelog);
		}
		output.endStructure(descriptor);
	}

	@Override
	public SerialDescriptor getDescriptor() {
		// This is the descriptor built in the static block, shared by every call in both
		// directions.
		return AppSerializer.descriptor;
	}
}
