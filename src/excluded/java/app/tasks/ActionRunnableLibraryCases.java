/*
 * Runs one of many small deferred tasks chosen by kind, each reading its two inputs from the first
 * and second fields and casting them to the types that kind needs. The tasks include cancelling
 * work by id, queuing a back action, running a runnable and then advancing a serial queue,
 * applying fragment view state, finishing a job, emitting an event, updating a button's icon or
 * layout, delivering a typeface, and notifying work or constraint listeners. Field order differs:
 * kind 3 stores the queue first and the runnable second, while the default kind stores them the
 * other way round.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import activity.BackAction;
import activity.BackCallback;
import activity.BackDispatcher;
import activity.Utils;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import controllers.StateListener;
import coroutines.EventSink;
import events.Event;
import fonts.FontCallback;
import fragments.PendingOperation;
import greedy.ConstraintScheduler;
import java.util.List;
import java.util.UUID;
import specs.SpecId;
import trackers.StateTracker;
import work.StartToken;
import work.WorkListener;
import work.WorkProcessor;
import work.WorkRuntime;

/**
 * Cases of ActionRunnable that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's ActionRunnable throws for them.
 */
final class ActionRunnableLibraryCases {
  Object run() {
    switch (kind) {
      case 0: {
        WorkRuntime runtime = (WorkRuntime) this.first;
        // The work id is passed to cancel in its string form.
        String jobIdString = ((UUID) this.second).toString();
        WorkCancellation.cancel(runtime, jobIdString);
        return;
      }
      case 1: {
        BackDispatcher dispatcher = (BackDispatcher) this.first;
        BackCallback callback = (BackCallback) this.second;
        // The callback is not run here; a BackAction wrapping it and the dispatcher is appended to
        // the dispatcher's queue.
        dispatcher.queue.add(new BackAction(0, callback, dispatcher));
        return;
      }
      case 3: {
        SerialQueue submitter = (SerialQueue) this.first;
        Runnable runnable = (Runnable) this.second;
        try {
          runnable.run();
        } finally {
          // scheduleNext sits in finally so the queue advances even when the task throws;
          // otherwise one failing task would stop the tasks behind it from being scheduled.
          submitter.scheduleNext();
        }

        return;
      }
      case 4: {
        ArrayList pendingOpRemoved = (ArrayList) this.first;
        PendingOperation op = (PendingOperation) this.second;
        // The final state is applied only to an operation still in the list, and it is removed
        // first, so a second run for the same operation does nothing.
        if (pendingOpRemoved.contains(op)) {
          pendingOpRemoved.remove(op);
          View finalView = op.fragment.view;
          int finalState = op.finalState;
          Utils.applyState(finalView, finalState);
        }

        return;
      }
      case 5: {
        JobService jobService = (JobInfoSchedulerService) this.first;
        JobParameters jobParameters = (JobParameters) this.second;
        // Passing false tells the job scheduler the job does not need rescheduling.
        jobService.jobFinished(jobParameters, false);
        return;
      }
      case 6: {
        EventSink _routesSubscription = (EventSink) this.first;
        Event yieldedEvent = (Event) this.second;
        _routesSubscription.emit(yieldedEvent);
        return;
      }
      case 7: {
        MaterialButton button = (MaterialButton) this.first;
        Drawable drawable = (Drawable) this.second;
        button.setIcon(drawable);
        return;
      }
      case 8: {
        MaterialButton button = (MaterialButton) this.first;
        Runnable setWidthRunnable = (Runnable) this.second;
        setWidthRunnable.run();
        LinearLayout.LayoutParams layoutParams = button.D;
        // Layout params held in D are applied once, then D is cleared and A reset to
        // Integer.MIN_VALUE; requestLayout runs whether or not there were params.
        if (layoutParams != null) {
          button.setLayoutParams(layoutParams);
          button.D = null;
          button.A = Integer.MIN_VALUE;
        }

        button.requestLayout();
        return;
      }
      case 9: {
        FontCallback callback = (FontCallback) this.first;
        Typeface typeface = (Typeface) this.second;
        callback.deliver(typeface);
        return;
      }
      case 10: {
        WorkProcessor dispatcher = (WorkProcessor) this.first;
        SpecId workId = (SpecId) this.second;
        // The size is read once, and the whole loop runs while holding dispatcher.lock; each
        // listener is given the work id and false.
        synchronized (dispatcher.lock) {
          ArrayList listeners = dispatcher.listeners;
          int i = 0;

          for (int size = listeners.size(); i < size; ++i) {
            ((WorkListener) listeners.get(i)).onExecuted(workId, false);
          }

          return;
        }
      }
      case 11: {
        ConstraintScheduler scheduler = (ConstraintScheduler) this.first;
        StartToken token = (StartToken) this.second;
        scheduler.launcher.stopWork(token, 3);
        return;
      }
      case 12: {
        Iterable onConstraint = (List) this.first;
        StateTracker tracker = (StateTracker) this.second;
        // Each listener receives the tracker's currentState as read at the time of its call.
        for (StateListener listener : (Iterable<StateListener>) onConstraint) {
          listener.onStateChanged(tracker.currentState);
        }

        return;
      }
      default: {
        Runnable runnable = (Runnable) this.first;
        SerialQueue submitter = (SerialQueue) this.second;
        try {
          runnable.run();
        } finally {
          submitter.scheduleNext();
        }

        return;
      }
    }
  }
}
