package telemetry;

import kotlinx.serialization.UnknownFieldException;

import ua.b1_2;
import ua.r0_2;

/**
 * Two required string fields, key at index 0 and value at index 1.
 */
public final class PropertySerializer implements ua.y_2 {
    public static final PropertySerializer INSTANCE;
    private static final sa.f_2 descriptor;

    static {
        PropertySerializer propertySerializer = new PropertySerializer();
        INSTANCE = propertySerializer;
        r0_2 desc = new r0_2("core.telemetry.Property", propertySerializer, 2);
        desc.l("key", false);
        desc.l("value", false);
        descriptor = desc;
    }

    @Override
    public final qa.a_2[] a() {
        b1_2 stringSerializer = b1_2.a;
        return new qa.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object b(ta.c_2 decoder) {
        sa.f_2 desc = descriptor;
        ta.b_2 composite = decoder.o(desc);
        boolean reading = true;
        // Bits 1 and 2 mark key and value; Property requires the mask 3.
        int seen = 0;
        String key = null;
        String value = null;
        while (reading) {
            int index = composite.g(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        value = composite.k(desc, 1);
                        seen |= 2;
                    } else {
                        // Indices other than -1, 0 and 1 do not exist in the descriptor.
                        throw new UnknownFieldException(index);
                    }
                } else {
                    key = composite.k(desc, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.i(desc);
        // A missing key or value surfaces here as the mask check in Property.
        return new Property(seen, key, value);
    }

    @Override
    public final void c(kotlinx.serialization.json.internal.b_2 encoder, Object obj) {
        Property value = (Property) obj;
        w9.i.e(value, "value");
        sa.f_2 desc = descriptor;
        kotlinx.serialization.json.internal.b_2 composite = encoder.a(desc);
        composite.s(desc, 0, value.key);
        composite.s(desc, 1, value.value);
        composite.t(desc);
    }

    @Override
    public final sa.f_2 d() {
        return descriptor;
    }
}
