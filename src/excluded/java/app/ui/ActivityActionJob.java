package app.ui;

import android.app.Activity;

import androidx.lifecycle.q_2;

import coroutines.Continuation;

import functions.Function2;

import java.io.File;
import java.io.IOException;

import q3.r_2;
import q3.s_2;

import scopes.CoroutineScope;

import app.billing.StringMessage;

import stdlib.ResultKt;
import stdlib.Unit;

import suspending.SuspendLambda;

import telemetry.TelemetryProvider;

/**
 * mode selects the action: 0 creates a directory, 1 trims a cache, 2 clears a request, 3 deletes
 * the app data directory.
 */
public final class ActivityActionJob extends SuspendLambda implements Function2 {
    public final int mode;
    public final Object target;

    public ActivityActionJob(Object target, Continuation continuation, int mode) {
        this.mode = mode;
        this.target = target;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.mode) {
            case 0: {
                ActivityActionJob job = (ActivityActionJob) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((ActivityActionJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2: {
                ActivityActionJob job = (ActivityActionJob) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }
            default:
                return ((ActivityActionJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new ActivityActionJob((File) this.target, continuation, 0);
            case 1:
                return new ActivityActionJob((i3.e_2) this.target, continuation, 1);
            case 2:
                return new ActivityActionJob((s_2) this.target, continuation, 2);
            default:
                return new ActivityActionJob((Activity) this.target, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Object unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                ResultKt.throwOnFailure(result);
                ((File) this.target).mkdirs();
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                i3.e_2 cache = (i3.e_2) this.target;
                synchronized (cache) {
                    // Skips work unless t is set and u is clear.
                    if (!cache.t || cache.u) {
                        return unit;
                    }
                    try {
                        // Lets the catch below accept the IOException raised by the cache
                        if (false) {
                            throw (IOException) null;
                        }
                        cache.R();
                    } catch (IOException unused) {
                        cache.v = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // b0 runs only once q reaches 2000.
                        if (cache.q >= 2000) {
                            cache.b0();
                        }
                    } catch (IOException unused2) {
                        cache.w = true;
                        cache.r = ta.a_2.D(new ya.f_2());
                    }
                }
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                s_2 requestManager = (s_2) this.target;
                r_2 request = requestManager.k;
                // The request's target, if any, is removed from the lifecycle before the request
                // itself, and the reference is cleared either way.
                if (request != null) {
                    q_2 lifecycle = request.l;
                    request.m.e(null);
                    s3.a_2 requestTarget = request.k;
                    if (requestTarget != null) {
                        lifecycle.k(requestTarget);
                    }
                    lifecycle.k(request);
                }
                requestManager.k = null;
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                // Logs the data directory path before deleting it recursively.
                String str = ((Activity) this.target).getApplicationContext().getApplicationInfo().dataDir;
                TelemetryProvider.get().info("DebugUrlHandler", "doFactoryReset", new StringMessage(str, 9));
                return s9.g_2.o0(new File(str));
        }
    }
}
