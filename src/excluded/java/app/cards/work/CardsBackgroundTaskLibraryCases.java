/*
 * Three kinds of a coroutine step, each first rethrowing a failed previous result. Kind 0 runs a
 * suspend lambda on a fresh event loop and blocks until that loop's job leaves the Incomplete
 * state, then returns its unboxed result or rethrows its failure. Kind 1 either registers a
 * lifecycle observer or cancels the receiver scope's job. Kind 3 runs a blocking block while a
 * guard is tied to the completion of the context's job, and reports an interrupt as a
 * CancellationException.
 */
package app.cards.work;

import androidx.lifecycle.Lifecycle;
import app.context.ContextElement;
import app.context.ContinuationInterceptor;
import app.context.ContinuationInterceptorKey;
import app.context.CoroutineContext;
import app.context.EmptyContext;
import app.core.Preconditions;
import app.coroutines.AbstractCoroutine;
import app.coroutines.BlockingGuard;
import app.coroutines.CompletedExceptionally;
import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineStart;
import app.coroutines.Delays;
import app.coroutines.DispatcherSet;
import app.coroutines.EventLoopImpl;
import app.coroutines.Incomplete;
import app.coroutines.Job;
import app.coroutines.JobKey;
import app.coroutines.JobSupportState;
import app.coroutines.LaunchedCoroutine;
import app.functions.Function2;
import app.functions.Releasable;
import app.jvm.Intrinsics;
import app.lambdas.SuspendLambda;
import app.scheduling.IoDispatcher;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Cases of CardsBackgroundTask that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's CardsBackgroundTask throws for them.
 */
final class CardsBackgroundTaskLibraryCases {
  Object run() {
    switch (kind) {
            case 0:
                Preconditions.throwOnFailure(result);
                CoroutineContext context = ((CoroutineScope) this.receiver).getCoroutineContext();
                ContinuationInterceptorKey key = ContinuationInterceptorKey.INSTANCE;
                ContextElement element = context.get(key);
                // The receiver scope must carry an interceptor; a context without one fails this
                // null check.
                Intrinsics.checkNotNull(element);
                ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
				Object value = interceptor;
                // This event loop is the job whose state the wait loop below polls to learn when
                // the runner is done.
                EventLoopImpl eventLoop = new EventLoopImpl(true);
                eventLoop.initParent(null);
                BlockingRunner runner = new BlockingRunner(eventLoop, (Function2) (SuspendLambda) argument, null);
                CoroutineContext newContext = Delays.newCoroutineContext(EmptyContext.instance, interceptor, true);
                IoDispatcher dispatcher = DispatcherSet.defaultDispatcher;
                // If the new context is not the default dispatcher itself and has no interceptor,
                // the default dispatcher is added, so the coroutine always has one to run on.
                CoroutineContext dispatchedContext = newContext != dispatcher && newContext.get(key) == null ? newContext.plus(dispatcher) : newContext;
                AbstractCoroutine coroutine = new LaunchedCoroutine(dispatchedContext, true, 1);
                // UNDISPATCHED starts the runner on the current thread at once, before its first
                // suspension.
                coroutine.start(CoroutineStart.UNDISPATCHED, coroutine, runner);
                // Wait for the job to finish; an interrupted wait is simply retried.
                while (true) {
                    AtomicReferenceFieldUpdater stateUpdater = JobSupportState.stateUpdater;
                    // Once the event loop leaves Incomplete, its state is read once: a
                    // CompletedExceptionally state rethrows its cause, and anything else is
                    // unboxed into the returned value.
                    if (!(stateUpdater.get(eventLoop) instanceof Incomplete)) {
                        Object state = stateUpdater.get(eventLoop);
                        if (state instanceof Incomplete) {
                            throw new IllegalStateException("This job has not completed yet");
                        }
                        if (state instanceof CompletedExceptionally) {
                            throw ((CompletedExceptionally) state).cause;
                        }
                        value = Delays.unboxState(state);
						break;
                    }
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // While the job is still running, the wait goes through Delays.withContext
                        // with the interceptor. Only an InterruptedException sends control round
                        // the loop again.
                        value = Delays.withContext(interceptor, new ResumableTask(eventLoop, null, 0));
						break;
                    } catch (InterruptedException ignored) {
                    }
                }
				return value;
            case 1:
                Preconditions.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                LifecycleCoroutineScopeImpl observer = (LifecycleCoroutineScopeImpl) argument;
                Lifecycle registry = observer.getLifecycle();
                // Lifecycle states order DESTROYED before INITIALIZED, so only a destroyed
                // lifecycle skips registration and cancels the scope's job instead. A scope with
                // no job is left alone.
                if (registry.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    registry.addObserver(observer);
                } else {
                    Job job = (Job) scope.getCoroutineContext().get(JobKey.key);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return unit;
            case 3:
                Preconditions.throwOnFailure(result);
                context = ((CoroutineScope) this.receiver).getCoroutineContext();
                Releasable block = (Releasable) argument;
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    BlockingGuard guard = new BlockingGuard();
                    // The guard is registered for completion of the context's job, and the finally
                    // below releases it whether the block returns or throws.
                    guard.parentHandle = Delays.invokeOnCompletion(Delays.contextOf(context), true, guard);
                    AtomicIntegerFieldUpdater stateUpdater = BlockingGuard.stateUpdater;
                    while (true) {
                        // State 0 is compare-and-set to 0, retrying if it changed in between.
                        // States 2 and 3 also let the block run, and any other value is passed to
                        // checkState.
                        int state = stateUpdater.get(guard);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                BlockingGuard.checkState(state);
                                throw null;
                            }
                        } else if (!stateUpdater.compareAndSet(guard, state, 0)) {
                            continue;
                        }
						break;
                    }
                    try {
						return block.invoke();
                    } finally {
                        guard.release();
                    }
                } catch (InterruptedException ignored) {
                    // The interrupt is kept as the cause of the CancellationException.
                    throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(ignored);
                }
    }
  }
}
