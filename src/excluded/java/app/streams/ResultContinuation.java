/*
 * Resumes ResultFunctions.execute with this continuation and wraps the outcome in a Result, unless
 * execute suspends again.
 */
package app.streams;

import results.Result;

import continuations.Continuation;

import coroutines.CoroutineSingletons;

import impl.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = ResultFunctions.execute(null, null, this);
        // The COROUTINE_SUSPENDED marker is passed back unwrapped, so the caller sees a suspension
        // instead of a value.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
