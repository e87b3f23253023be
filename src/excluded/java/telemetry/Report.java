package telemetry;

import java.util.ArrayList;
import java.util.List;

import ua.p0;

public final class Report {
    public static final ReportCompanion Companion = new ReportCompanion();
    /**
     * Slot 1 lazily holds the list-of-Log serializer; slot 0 uses SystemConfigSerializer directly.
     */
    public static final h9.d_2[] childSerializers = {null, h9.a_2.c(h9.e_2.PUBLICATION, new LazyInitializer(3))};
    public final List<Log> logs;
    public final SystemConfig systemConfig;

    /**
     * Decoding constructor: both bits must be set, e.g. seen 3.
     */
    public Report(int seen, SystemConfig systemConfig, List list) {
        if (3 != (seen & 3)) {
            p0.e(seen, 3, ReportSerializer.INSTANCE.d());
            throw null;
        }
        this.systemConfig = systemConfig;
        this.logs = list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Report)) {
                return false;
            }
            Report report = (Report) obj;
            if (!w9.i.a(this.systemConfig, report.systemConfig) || !w9.i.a(this.logs, report.logs)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        // logs may be null and then contributes 0.
        int hashCode = this.systemConfig.hashCode() * 31;
        List<Log> list = this.logs;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    public final String toString() {
        return "Report(systemConfig=" + this.systemConfig + ", logs=" + this.logs + ")";
    }

    /**
     * Takes values as given with no null checks.
     */
    public Report(SystemConfig systemConfig, ArrayList list) {
        this.systemConfig = systemConfig;
        this.logs = list;
    }
}
