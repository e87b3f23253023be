/*
 * Client for the Google Play services client telemetry service, built on the base client class in
 * the gms common internal package. The constructor hands the context, looper, host and two
 * connection callbacks to the base class along with a fixed number, and keeps the config. The
 * overrides return fixed values: the service descriptor, the start action, a feature list, an
 * empty Bundle, and a factory that turns a binder into an IInterface.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import connection.ConnectionCallback;
import feature.ServiceFeature;
import host.FragmentHost;
import parcel.ClientConfig;

public final class TelemetryServiceClient extends com.google.android.gms.common.internal.a_2 {
    public final ClientConfig config;

    public TelemetryServiceClient(Context context, Looper looper, FragmentHost fragmentHost, ClientConfig config, ConnectionCallback primaryCallback, ConnectionCallback secondaryCallback) {
        super(context, looper, 270, fragmentHost, primaryCallback, secondaryCallback);
        this.config = config;
    }

    @Override
    public final int f() {
        return 203400000;
    }

    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final IInterface o(IBinder binder) {
        IInterface telemetryServiceProxy;
        // A null binder gives null; a local interface that is already a TelemetryServiceProxy is
        // reused, and anything else is wrapped with the same descriptor that r returns.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (localInterface instanceof TelemetryServiceProxy) {
            telemetryServiceProxy = (TelemetryServiceProxy) localInterface;
        } else {
            telemetryServiceProxy = new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
        }
        return telemetryServiceProxy;
    }

    @Override
    public final ServiceFeature[] p() {
        return TelemetryConstants.clientTelemetryValues;
    }

    @Override
    public final Bundle q() {
        // getClass throws NullPointerException if config is null; otherwise the returned Bundle is
        // always empty.
        this.config.getClass();
        return new Bundle();
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
