/*
 * Coroutine body that hides the editor's progress spinner by setting it GONE. caseIndex 0 and
 * every other value do the same thing, and create maps any nonzero index to 1. invoke builds a
 * fresh copy for the given scope and runs it at once.
 */
package app.cards;

import android.view.View;

import databinding.EditorBindings;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HideSpinnerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks a branch, though both branches do the same work.
     */
    public final int caseIndex;
    public final EditorBindings editor;
    /**
     * Arity 2 matches a receiver scope plus a completion.
     */
    public HideSpinnerLambda(EditorBindings editorBindings, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.editor = editorBindings;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        switch (this.caseIndex) {
            case 0: {
                // invokeSuspend here never suspends, so its result is ignored and Unit is
                // returned.
                HideSpinnerLambda lambda = (HideSpinnerLambda) this.create(scope, continuation);
                Unit voidResult = Unit.INSTANCE;
                lambda.invokeSuspend(voidResult);
                return voidResult;
            }
            default: {
                HideSpinnerLambda lambda = (HideSpinnerLambda) this.create(scope, continuation);
                Unit voidResult = Unit.INSTANCE;
                lambda.invokeSuspend(voidResult);
                return voidResult;
            }
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (this.caseIndex) {
            default:
                // Any index other than 0, such as 5, yields a copy with 1, which still takes the
                // default branch.
                return new HideSpinnerLambda(this.editor, continuation, 1);
            case 0:
                return new HideSpinnerLambda(this.editor, continuation, 0);
            }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit voidResult = Unit.INSTANCE;
        switch (this.caseIndex) {
            default: {
                // Rethrows when resumed with a failure result; the Unit from invoke goes through.
                ResultKt.throwOnFailure(result);
                View editorSpinner = this.editor.editorSpinner;
                // Fails at once if the binding has no spinner view, rather than calling a method
                // on null.
                Intrinsics.checkNotNullExpressionValue(editorSpinner, "editorSpinner");
                editorSpinner.setVisibility(View.GONE);
                return voidResult;
            }
            case 0: {
                ResultKt.throwOnFailure(result);
                View editorSpinner = this.editor.editorSpinner;
                Intrinsics.checkNotNullExpressionValue(editorSpinner, "editorSpinner");
                editorSpinner.setVisibility(View.GONE);
                return voidResult;
            }
        }
    }
}
