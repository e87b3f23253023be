package telemetry;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import ua.b1_2;
import ua.r0_2;

/**
 * Field indices 0 to 8 follow the order registered below; a()'s array, b()'s switch and c()'s
 * writes must all use the same order.
 */
public final class LogSerializer implements ua.y_2 {
    public static final LogSerializer INSTANCE;
    private static final sa.f_2 descriptor;

    static {
        LogSerializer logSerializer = new LogSerializer();
        INSTANCE = logSerializer;
        // All nine fields are registered as required (false means not optional), so decoding fails
        // unless every one is present, including the nullable ones.
        r0_2 desc = new r0_2("core.telemetry.Log", logSerializer, 9);
        desc.l("timestamp", false);
        desc.l("type", false);
        desc.l("tag", false);
        desc.l("method", false);
        desc.l("message", false);
        desc.l("stack_trace", false);
        desc.l("stack_trace_hash", false);
        desc.l("logcat", false);
        desc.l("properties", false);
        descriptor = desc;
    }

    @Override
    public final qa.a_2[] a() {
        h9.d_2[] serializers = Log.childSerializers;
        b1_2 stringSerializer = b1_2.a;
        // Indices 5 to 8 are wrapped as nullable, so they accept explicit nulls; index 1 and 8 use
        // the lazily built serializers from Log.childSerializers.
        return new qa.a_2[]{stringSerializer, (qa.a_2) serializers[1].getValue(), stringSerializer, stringSerializer, stringSerializer, k4.a_2.u(stringSerializer), k4.a_2.u(stringSerializer), k4.a_2.u(stringSerializer), k4.a_2.u((qa.a_2) serializers[8].getValue())};
    }

    @Override
    public final Object b(ta.c_2 decoder) {
        sa.f_2 desc = descriptor;
        ta.b_2 composite = decoder.o(desc);
        h9.d_2[] serializers = Log.childSerializers;
        List properties = null;
        String timestamp = null;
        LogType logType = null;
        String tag = null;
        String method = null;
        String message = null;
        String stackTrace = null;
        String stackTraceHash = null;
        String logCat = null;
        boolean reading = true;
        // Bit i is set when field i is read; nine fields give a full mask of 511, which Log's
        // decoding constructor checks.
        int seen = 0;
        while (reading) {
            int index = composite.g(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    timestamp = composite.k(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    // Passes the previous value so a repeated key is merged or replaced by the
                    // decoder rather than dropped.
                    logType = (LogType) composite.A(desc, 1, (qa.a_2) serializers[1].getValue(), logType);
                    seen |= 2;
                    break;
                case 2:
                    tag = composite.k(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    method = composite.k(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    message = composite.k(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    stackTrace = (String) composite.m(desc, 5, b1_2.a, stackTrace);
                    seen |= 32;
                    break;
                case 6:
                    stackTraceHash = (String) composite.m(desc, 6, b1_2.a, stackTraceHash);
                    seen |= 64;
                    break;
                case 7:
                    logCat = (String) composite.m(desc, 7, b1_2.a, logCat);
                    seen |= 128;
                    break;
                case 8:
                    properties = (List) composite.m(desc, 8, (qa.a_2) serializers[8].getValue(), properties);
                    seen |= 256;
                    break;
                default:
                    // Any index outside 0 to 8 means the descriptor and this switch are out of
                    // step.
                    throw new UnknownFieldException(index);
            }
        }
        // Ends the structure before building Log, so a missing-field failure happens after all
        // input is consumed.
        composite.i(desc);
        return new Log(seen, timestamp, logType, tag, method, message, stackTrace, stackTraceHash, logCat, properties);
    }

    @Override
    public final void c(kotlinx.serialization.json.internal.b_2 encoder, Object obj) {
        Log value = (Log) obj;
        w9.i.e(value, "value");
        sa.f_2 desc = descriptor;
        kotlinx.serialization.json.internal.b_2 composite = encoder.a(desc);
        h9.d_2[] serializers = Log.childSerializers;
        composite.s(desc, 0, value.timestamp);
        composite.o(desc, 1, (qa.a_2) serializers[1].getValue(), value.type);
        composite.s(desc, 2, value.tag);
        composite.s(desc, 3, value.method);
        composite.s(desc, 4, value.message);
        b1_2 stringSerializer = b1_2.a;
        composite.n(desc, 5, stringSerializer, value.stackTrace);
        composite.n(desc, 6, stringSerializer, value.stackTraceHash);
        composite.n(desc, 7, stringSerializer, value.logCat);
        // Nullable fields are always written, even when null, unlike the optional fields in
        // SystemConfig.
        composite.n(desc, 8, (qa.a_2) serializers[8].getValue(), value.properties);
        composite.t(desc);
    }

    @Override
    public final sa.f_2 d() {
        return descriptor;
    }
}
