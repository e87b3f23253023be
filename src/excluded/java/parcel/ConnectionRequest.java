/*
 * Abstract base for a pending request tied to one client object, which is kept in two fields, plus
 * a status code and extras. result starts as TRUE and notified as false; subclasses supply
 * execute, which receives an outcome, and isReady.
 */
package parcel;

import android.os.Bundle;

public abstract class ConnectionRequest {
    public final com.google.android.gms.common.internal.a_2 client;
    public final com.google.android.gms.common.internal.a_2 clientRef;

    public Boolean result;
    public boolean notified;
    public final int statusCode;

    public final Bundle extras;

    public ConnectionRequest(com.google.android.gms.common.internal.a_2 client, int statusCode, Bundle bundle) {
        this.client = client;
        this.clientRef = client;
        this.result = Boolean.TRUE;
        this.notified = false;
        this.statusCode = statusCode;
        this.extras = bundle;
    }

    public abstract void execute(n5.a_2 outcome);

    public abstract boolean isReady();
}
