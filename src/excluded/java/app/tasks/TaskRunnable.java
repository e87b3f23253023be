/*
 * Packs eight unrelated background jobs into one Runnable, chosen by the integer kind and fed by
 * three untyped slots that each branch casts to the types it expects. Kind 0 cancels every work
 * spec id that a name query returns, and kind 1 hands an executor to a metadata loader and starts
 * it. Kind 2 decorates an event through its named backend and persists it inside a guard, and kind
 * 3 ends a view transition. Kinds 4 and 5 complete a future from a task. The default branch starts
 * a work item and registers a kind 6 TaskRunnable that, once the work's future finishes, drops the
 * wrapper and notifies listeners.
 */
package app.tasks;

import android.view.View;

import androidx.work.impl.WorkDatabase;

import backends.Backend;

import builders.WrapperBuilder;

import coroutines.CoroutineSupport;
import coroutines.Dispatcher;
import coroutines.JobHandle;

import effects.EffectInfo;

import emoji.EmojiConfig;
import emoji.FontLoader;
import emoji.FontRequestConfig;
import emoji.LoadCallback;
import emoji.MetadataLoader;

import executors.TaskQueue;

import format.Formats;

import fragments.AnimationInfo;
import fragments.EffectsController;

import functions.Releasable;

import futures.Completer;
import futures.ListenableResult;

import guards.SyncGuard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import loading.LoaderCallback;

import logging.WorkLogger;

import persistence.EventStore;

import queries.SpecLookup;

import scheduling.EventScheduler;
import scheduling.PersistTask;

import specs.SpecId;
import specs.SpecQueries;
import specs.SpecRecord;

import specutil.SpecIds;

import strings.StringQuery;

import support.Support;

import transport.Destination;
import transport.EventRecord;
import transport.SendRequest;

import uploads.HttpBackend;

import work.RunWorkBlock;
import work.StartToken;
import work.WorkListener;
import work.WorkProcessor;
import work.WorkRuntime;
import work.WorkerRunner;

import wrappers.ProcessorHolder;

public final class TaskRunnable implements Runnable {
  /**
   * Selects the branch that run() takes; the four-argument constructor accepts any value, and
   * anything outside 0 to 6 falls to the default start-work branch.
   */
  public final int kind;
  /**
   * The three slots hold branch-specific objects whose types must match the casts in run(), or
   * run() throws ClassCastException.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  public TaskRunnable(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Builds a kind 2 task; sendRequest is not stored, and the event goes into the third slot.
   */
  public TaskRunnable(EventScheduler transport, Destination destination, SendRequest sendRequest, EventRecord event) {
    this.kind = 2;
    this.first = transport;
    this.second = destination;
    this.third = event;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        WorkDatabase db = (WorkDatabase) this.first;
        String workName = (String) this.second;
        WorkRuntime runTimeExtras = (WorkRuntime) this.third;
        SpecQueries workSpecDao = db.w();
        // The query is built from the work name, and each spec id it returns is cancelled one by
        // one; an empty result cancels nothing.
        List<String> workSpecIds = (List<String>) Support.performQuery(workSpecDao.database, true, false, new StringQuery(workName, 10));
        for (String workSpecId : workSpecIds) {
          WorkCancellation.cancel(runTimeExtras, workSpecId);
        }
        return;
      }
      case 1: {
        FontRequestConfig requestConfiguration = (FontRequestConfig) this.first;
        LoaderCallback callback = (LoaderCallback) this.second;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
        try {
          EmojiConfig fontProviderHelper = okhttp3.internal.platform.k_2.l(requestConfiguration.context);
          // Without a helper there is no loader, so this failure goes to the catch below like any
          // other.
          if (fontProviderHelper == null) {
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
          }
          FontLoader _loaderState = (FontLoader) (MetadataLoader) fontProviderHelper.loader;
          // The executor is stored under the loader's own lock, before load() is called.
          synchronized (_loaderState.lock) {
            _loaderState.executor = executor;
          }

          ((MetadataLoader) fontProviderHelper.loader).load(new LoadCallback(callback, executor));
          return;
        } catch (Throwable swallowed) {
          // Any failure here, including a missing helper or a failed cast, is reported to the
          // callback, and the executor passed in is shut down.
          callback.onFailed(swallowed);
          executor.shutdown();
          return;
        }
      }
      case 2: {
        EventScheduler transport = (EventScheduler) this.first;
        Destination destination = (Destination) this.second;
        String transportName = destination.backendName;
        EventRecord event = (EventRecord) this.third;
        Logger logger = EventScheduler.LOGGER;
        try {
          // The backend is looked up by the destination's backend name; an unknown name only logs
          // a warning, and the event is dropped.
          Backend backend = transport.backends.get(transportName);
          if (backend == null) {
            String backendNotFound = "Transport backend '" + transportName + "' is not registered";
            logger.warning(backendNotFound);
            new IllegalArgumentException(backendNotFound);
            return;
          } else {
            // The backend is cast to HttpBackend to decorate the event, and the guard is cast to
            // EventStore to run a kind 0 PersistTask inside its critical section.
            EventRecord decorated = ((HttpBackend) backend).decorate(event);
            SyncGuard guard = transport.guard;
            PersistTask sendingRunnable = new PersistTask(transport, destination, decorated, 0);
            ((EventStore) guard).runCriticalSection(sendingRunnable);
            return;
          }
        } catch (Exception swallowed) {
          logger.warning("Error scheduling event " + swallowed.getMessage());
          return;
        }
      }
      case 3: {
        EffectsController controller = (EffectsController) this.first;
        View viewToAnimate = (View) this.second;
        EffectInfo info = (AnimationInfo) this.third;
        // The container ends the view transition first, and only then is the effect info marked
        // complete.
        controller.container.endViewTransition(viewToAnimate);
        info.complete();
        return;
      }
      case 4: {
        AtomicBoolean completed = (AtomicBoolean) this.first;
        Completer completer = (Completer) this.second;
        UnitTask callable = (UnitTask) this.third;
        // A true flag skips the work entirely; this branch only reads the flag and never sets it.
        if (completed.get()) {
          return;
        }
        try {
          // Success completes the future with null, and any throwable from perform() completes it
          // exceptionally instead, so each run settles the completer once.
          callable.perform();
          completer.set(null);
        } catch (Throwable t) {
          completer.setException(t);
        }
        return;
      }
      case 5: {
        AtomicBoolean completed = (AtomicBoolean) this.first;
        Completer completer = (Completer) this.second;
        Releasable callable = (Releasable) this.third;
        if (completed.get()) {
          return;
        }
        try {
          // Works like kind 4, except that the callable's return value becomes the future's
          // result.
          Object result = callable.call();
          completer.set(result);
        } catch (Throwable t) {
          completer.setException(t);
        }
        return;
      }
      case 6: {
        WorkProcessor processor = (WorkProcessor) this.first;
        ListenableResult resultFuture = (ListenableResult) this.second;
        WorkerRunner runnable = (WorkerRunner) this.third;
        boolean isSuccessful;
        try {
          // The default branch registers this branch as a listener on the same future, so in that
          // use get() reads a finished result.
          isSuccessful = ((Boolean) (resultFuture.future.get())).booleanValue();
        } catch (InterruptedException cancellationIgnored) {
          isSuccessful = true;
        } catch (ExecutionException cancellationIgnored) {
          isSuccessful = true;
        }

        synchronized (processor.lock) {
          SpecId workId = SpecIds.idOf(runnable.spec);
          String workNameFinal = workId.value;
          // The wrapper is removed only if the map still holds this exact runner, so a different
          // runner stored under that id stays in place.
          if (processor.getWrapper(workNameFinal) == runnable) {
            processor.removeWrapper(workNameFinal);
          }

          WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workNameFinal + " executed; reschedule = " + isSuccessful);
          ArrayList listeners = processor.listeners;
          int size = listeners.size();
          int index = 0;
          // Listeners are called in list order while the processor lock is held, up to the size
          // read before the loop.
          while (index < size) {
            Object listener = listeners.get(index);
            index++;
            ((WorkListener) listener).onExecuted(workId, isSuccessful);
          }

          return;
        }
      }
      default: {
        ProcessorHolder futureCallback = (ProcessorHolder) this.first;
        StartToken request = (StartToken) this.second;
        // The processor comes from the holder's target; the request id carries both the work spec
        // id string and a generation.
        final WorkProcessor scheduler = (WorkProcessor) futureCallback.target;
        SpecId workId = request.id;
        final String workNameFinal = workId.value;
        ArrayList work = new ArrayList();
        // The spec is read in a transaction through SpecLookup, which also receives the list that
        // is later given to the wrapper builder.
        SpecRecord workSpec = (SpecRecord) scheduler.database.callInTransaction(new SpecLookup(scheduler, work, workNameFinal));
        // When the spec is missing, a kind 10 ActionRunnable with the processor and id is posted
        // to the task queue, and nothing starts.
        if (workSpec == null) {
          WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + workId);
          ((TaskQueue) scheduler.taskExecutor.executor).execute(new ActionRunnable(10, scheduler, workId));
          return;
        }

        synchronized (scheduler.lock) {
          boolean isEnqueued;
          // The inner lock is on the same object, and Java monitors are re-entrant, so this does
          // not block.
          synchronized (scheduler.lock) {
            isEnqueued = scheduler.getWrapper(workNameFinal) != null;
          }

          // If a wrapper already exists, a request of the same generation as the stored tokens
          // joins their set; any other generation goes to a kind 10 ActionRunnable. Example: with
          // stored generation 2, a request with generation 2 is added and one with generation 3 is
          // posted.
          if (isEnqueued) {
            Set set = (Set) scheduler.tokens.get(workNameFinal);
            // The first token stands for the whole set, so the set must not be empty here.
            if (((StartToken) set.iterator().next()).id.generation == workId.generation) {
              set.add(request);
              WorkLogger.get().debug(WorkProcessor.TAG, "Work " + workId + " is already enqueued for processing");
            } else {
              ((TaskQueue) scheduler.taskExecutor.executor).execute(new ActionRunnable(10, scheduler, workId));
            }

            return;
          }

          // A spec whose generation differs from the request's, for example stored 4 against
          // requested 3, is not started and goes to the kind 10 path.
          if (workSpec.generation != workId.generation) {
            ((TaskQueue) scheduler.taskExecutor.executor).execute(new ActionRunnable(10, scheduler, workId));
            return;
          }

          WrapperBuilder builder = new WrapperBuilder(scheduler.context, scheduler.configuration, scheduler.taskExecutor, scheduler, scheduler.database, workSpec, work);
          WorkerRunner runnableWrapper = new WorkerRunner(builder);
          Dispatcher dispatcher = (Dispatcher) runnableWrapper.taskExecutor.dispatcher;
          JobHandle job = CoroutineSupport.newJob();
          // The wrapper's dispatcher and a fresh job are combined and passed along with a
          // RunWorkBlock over the wrapper; the kind 6 listener later reads the future that comes
          // back.
          ListenableResult future = okhttp3.internal.platform.k_2.E(Formats.combine(dispatcher, job), new RunWorkBlock(runnableWrapper, null, 1));
          TaskRunnable submissionRunnable = new TaskRunnable(scheduler, future, runnableWrapper, 6);
          TaskQueue executor = (TaskQueue) scheduler.taskExecutor.executor;
          // The listener is added before the running and tokens entries are written. Kind 6 takes
          // this same processor lock, so it cannot clear the entry before it is stored.
          future.future.addListener(submissionRunnable, executor);
          scheduler.running.put(workNameFinal, runnableWrapper);
          // The running and tokens maps share the work spec id string as key, and the new token
          // set starts with this request alone.
          Set runnableSet = new HashSet();
          runnableSet.add(request);
          scheduler.tokens.put(workNameFinal, runnableSet);
        }

        // Logged after the lock is released, and only on the path that started work.
        WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + ": processing " + workId);
        return;
      }
    }
  }
}
