/*
 * Suspension frame for CacheSource.load. On resume it keeps the passed result, sets the sign bit
 * of label and calls load again with this same frame.
 */
package app.updates;

import continuations.Continuation;

public final class VersionsContinuation extends Continuation {
    public Object result;
    public int label;
    public final CacheSource owner;

    public VersionsContinuation(CacheSource cacheSource, Continuation continuation) {
        super(continuation);
        this.owner = cacheSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 1 << 31;
        return this.owner.load(this);
    }
}
