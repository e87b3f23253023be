/*
 * Runs one of two coroutine bodies chosen by mode. Mode 0 creates the directory named by a File
 * target, along with any missing parents. Mode 3 logs the app's data directory and deletes it
 * recursively, returning whether the delete fully succeeded. Modes 1 and 2 throw
 * UnsupportedOperationException from both create and invokeSuspend. invoke builds a fresh job
 * through create and runs its body at once.
 */
package app.ui;

import android.app.Activity;


import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.File;
import kotlin.io.FilesKt;


import kotlinx.coroutines.CoroutineScope;

import app.billing.StringMessage;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import telemetry.TelemetryProvider;

public final class ActivityActionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final Object target;

    public ActivityActionJob(Object target, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Modes 0 and 2 discard the body's result and return Unit. Mode 1 and every other mode
        // return what invokeSuspend gives back, which for mode 3 is a Boolean.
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
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 2:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            // Any mode other than 0, 1 or 2 produces a mode 3 copy, so that copy always takes the
            // default branch of invokeSuspend.
            default:
                return new ActivityActionJob((Activity) this.target, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // The boolean from mkdirs is dropped, so an existing directory and one that could
                // not be created both end in Unit.
                ResultKt.throwOnFailure(result);
                ((File) this.target).mkdirs();
                return unit;
            case 1:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 2:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            default:
                ResultKt.throwOnFailure(result);
                String dataDir = ((Activity) this.target).getApplicationContext().getApplicationInfo().dataDir;
                TelemetryProvider.get().info("DebugUrlHandler", "doFactoryReset", new StringMessage(dataDir, 9));
                // deleteRecursively keeps going after an entry fails to delete, and returns true
                // only when the whole tree is gone.
                return FilesKt.deleteRecursively(new File(dataDir));
        }
    }
}
