package telemetry;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import ua.r0_2;

public final class ReportSerializer implements ua.y_2 {
    public static final ReportSerializer INSTANCE;
    private static final sa.f_2 descriptor;

    static {
        ReportSerializer reportSerializer = new ReportSerializer();
        INSTANCE = reportSerializer;
        // Both fields are required, though logs itself may be null.
        r0_2 desc = new r0_2("core.telemetry.Report", reportSerializer, 2);
        desc.l("system_config", false);
        desc.l("logs", false);
        descriptor = desc;
    }

    @Override
    public final qa.a_2[] a() {
        // Logs is nullable and uses the lazily built list serializer from Report.childSerializers.
        return new qa.a_2[]{SystemConfigSerializer.INSTANCE, k4.a_2.u((qa.a_2) Report.childSerializers[1].getValue())};
    }

    @Override
    public final Object b(ta.c_2 decoder) {
        sa.f_2 desc = descriptor;
        ta.b_2 composite = decoder.o(desc);
        h9.d_2[] serializers = Report.childSerializers;
        SystemConfig systemConfig = null;
        List list = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = composite.g(desc);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index == 1) {
                    list = (List) composite.m(desc, 1, (qa.a_2) serializers[1].getValue(), list);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                // System config is non-nullable, so A rather than m is used.
                systemConfig = (SystemConfig) composite.A(desc, 0, SystemConfigSerializer.INSTANCE, systemConfig);
                seen |= 1;
            }
        }
        composite.i(desc);
        return new Report(seen, systemConfig, list);
    }

    @Override
    public final void c(kotlinx.serialization.json.internal.b_2 encoder, Object obj) {
        Report value = (Report) obj;
        w9.i.e(value, "value");
        sa.f_2 desc = descriptor;
        kotlinx.serialization.json.internal.b_2 composite = encoder.a(desc);
        h9.d_2[] serializers = Report.childSerializers;
        composite.o(desc, 0, SystemConfigSerializer.INSTANCE, value.systemConfig);
        composite.n(desc, 1, (qa.a_2) serializers[1].getValue(), value.logs);
        composite.t(desc);
    }

    @Override
    public final sa.f_2 d() {
        return descriptor;
    }
}
