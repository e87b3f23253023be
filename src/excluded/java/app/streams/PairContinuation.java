/*
 * Holds the state of PairFunctions.execute between resumptions: the incoming result, the label and
 * two saved strings.
 */
package app.streams;

import continuations.Continuation;

import impl.ContinuationImpl;

import pairs.PairFunctions;

public final class PairContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String key;
    public String value;

    public PairContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then re-enters execute with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return PairFunctions.execute(null, null, null, null, this);
    }
}
