package telemetry;

import kotlinx.serialization.UnknownFieldException;

import ua.b1_2;
import ua.r0_2;

public final class SystemConfigSerializer implements ua.y_2 {
    public static final SystemConfigSerializer INSTANCE;
    private static final sa.f_2 descriptor;

    static {
        SystemConfigSerializer systemConfigSerializer = new SystemConfigSerializer();
        INSTANCE = systemConfigSerializer;
        // Six fields; the last two are optional and may be absent from input.
        r0_2 desc = new r0_2("core.telemetry.SystemConfig", systemConfigSerializer, 6);
        desc.l("device", false);
        desc.l("environment", false);
        desc.l("app", false);
        desc.l("instance", false);
        // Optional, so the final bits in seen are not required during decoding.
        desc.l("user_email", true);
        desc.l("user_comment", true);
        descriptor = desc;
    }

    @Override
    public final qa.a_2[] a() {
        b1_2 stringSerializer = b1_2.a;
        return new qa.a_2[]{DeviceSerializer.INSTANCE, EnvironmentSerializer.INSTANCE, AppSerializer.INSTANCE, InstanceSerializer.INSTANCE, k4.a_2.u(stringSerializer), k4.a_2.u(stringSerializer)};
    }

    @Override
    public final Object b(ta.c_2 decoder) {
        sa.f_2 desc = descriptor;
        ta.b_2 composite = decoder.o(desc);
        String userEmail = null;
        String userComment = null;
        boolean reading = true;
        // Bits 1, 2, 4, 8 mark the required parts; 16 and 32 the optional email and comment.
        int seen = 0;
        Device device = null;
        Environment environment = null;
        App app = null;
        Instance instance = null;
        while (reading) {
            int index = composite.g(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    device = (Device) composite.A(desc, 0, DeviceSerializer.INSTANCE, device);
                    seen |= 1;
                    break;
                case 1:
                    environment = (Environment) composite.A(desc, 1, EnvironmentSerializer.INSTANCE, environment);
                    seen |= 2;
                    break;
                case 2:
                    app = (App) composite.A(desc, 2, AppSerializer.INSTANCE, app);
                    seen |= 4;
                    break;
                case 3:
                    instance = (Instance) composite.A(desc, 3, InstanceSerializer.INSTANCE, instance);
                    seen |= 8;
                    break;
                case 4:
                    userEmail = (String) composite.m(desc, 4, b1_2.a, userEmail);
                    seen |= 16;
                    break;
                case 5:
                    userComment = (String) composite.m(desc, 5, b1_2.a, userComment);
                    seen |= 32;
                    break;
                default:
                    // Indices above 5 are not in the descriptor.
                    throw new UnknownFieldException(index);
            }
        }
        composite.i(desc);
        return new SystemConfig(seen, device, environment, app, instance, userEmail, userComment);
    }

    @Override
    public final void c(kotlinx.serialization.json.internal.b_2 encoder, Object obj) {
        SystemConfig value = (SystemConfig) obj;
        w9.i.e(value, "value");
        sa.f_2 desc = descriptor;
        kotlinx.serialization.json.internal.b_2 composite = encoder.a(desc);
        String userComment = value.userComment;
        String userEmail = value.userEmail;
        composite.o(desc, 0, DeviceSerializer.INSTANCE, value.device);
        composite.o(desc, 1, EnvironmentSerializer.INSTANCE, value.environment);
        composite.o(desc, 2, AppSerializer.INSTANCE, value.app);
        composite.o(desc, 3, InstanceSerializer.INSTANCE, value.instance);
        // Optional fields are written only when set or when defaults must be encoded.
        if (composite.u(desc) || userEmail != null) {
            composite.n(desc, 4, b1_2.a, userEmail);
        }
        if (composite.u(desc) || userComment != null) {
            composite.n(desc, 5, b1_2.a, userComment);
        }
        composite.t(desc);
    }

    @Override
    public final sa.f_2 d() {
        return descriptor;
    }
}
