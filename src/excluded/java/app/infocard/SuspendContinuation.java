/*
 * Resumable frame for LazyCardSource.load. step stores the incoming value in result, sets the top
 * bit of label, and then re-enters owner.load with this same frame.
 */
package app.infocard;

import continuations.ContinuationBase;

public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public final LazyCardSource owner;
    public Object result;

    public SuspendContinuation(LazyCardSource lazyCardSource, ContinuationBase completion) {
        super(completion);
        this.owner = lazyCardSource;
    }

    @Override
    public final Object step(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
