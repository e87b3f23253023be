/*
 * Suspension frame for CacheSource.handle with an extra App slot. Resuming stores the result, sets
 * the sign bit of label and calls handle again with null and this frame.
 */
package app.updates;

import continuations.Continuation;

import telemetry.App;

public final class VersionsStepContinuation extends Continuation {
    public Object result;
    public int label;
    public App app;
    public final CacheSource owner;

    public VersionsStepContinuation(CacheSource cacheSource, Continuation continuation) {
        super(continuation);
        this.owner = cacheSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 1 << 31;
        return this.owner.handle(null, this);
    }
}
