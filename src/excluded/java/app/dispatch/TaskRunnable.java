/*
 * Runs one small deferred action, chosen by the integer kind fixed at construction, against a
 * target object cast to the type that kind expects. A kind and target that don't match fail with
 * ClassCastException only when run is called. Instances are handed to executors or posted to
 * views. The auto-scroll and fling branches re-post this same instance with postOnAnimation, which
 * forms a per-frame loop until a stop condition is met. The task-runner branch loops over queued
 * tasks in place and, if one throws, resubmits itself to the pool before the failure propagates.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import api.ApiClient;

import app.util.Helpers;

import billing.StoreClient;
import billing.StoreRequest;
import billing.StoreResult;
import billing.StoreResults;

import callbacks.ResultCallback;

import com.google.android.gms.internal.play_billing.x_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import compat.ViewSupport;

import connection.ConnectionManager;
import connection.ConnectionTask;

import events.ConnectionCallback;

import fragment.DismissHolder;
import fragment.FragmentHolder;
import fragment.HostFragment;

import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import lang.Checks;

import list.AutoScroller;
import list.CardRepository;
import list.CollapseAnimation;
import list.ItemHolder;
import list.ScrollHelper;

import logging.AppLog;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

import prefs.FocusController;
import prefs.ListHost;
import prefs.Refresher;

import scrolling.FlingAnimator;
import scrolling.FlingState;

import service.ServiceConnector;

import sheet.SettleTask;

import signin.SignOutCallback;

import widget.DropDownList;
import widget.MenuPresenter;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch in run: values 0 to 22 have their own case, and any other value is
     * treated as a FlingAnimator step.
     */
    public final int kind;
    public final Object target;
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        // These locals are shared by several branches. top and left start at 0, so an axis the
        // layout manager cannot scroll adds no movement. nanos holds the task start time, or -1
        // when fine logging is off.
        long nanos = 0L;
        int top = 0;
        int left = 0;
        switch (kind) {
            case 0:
                ((SheetAnimator) target).settle(0);
                return;
            case 1:
                // Only Exception subclasses are caught, logged and dropped, so the executor thread
                // survives them; Errors still propagate.
                try {
                    ((Runnable) target).run();
                }

                catch (Exception e) {
                    AppLog.error("Executor", "Background execution failure.", e);
                }

                return;
            case 2: {
                View ec = ((TextInputLayout) target).k.o;
                ec.performClick();
                // Jumping drawables right after the programmatic click skips state-transition
                // animations, so no pressed or ripple effect lingers.
                ec.jumpDrawablesToCurrentState();
                return;
            }
            case 3: {
                DismissHolder h = (DismissHolder) target;
                // The dialog stored in the holder is passed straight to its dismiss listener.
                h.dismissListener.onDismiss(h.dialog);
                return;
            }
            case 4: {
                HostFragment q = (HostFragment)target;
                if (q.pendingCallback != null) {
                    q.getHost().getClass();
                }
                return;
            }
            case 5:
                ((FragmentHolder) target).setEnabled(true);
                return;
            case 6: {
                SettleTask st = (SettleTask) target;
                // The posted flag is cleared first, so a new settle can be posted even if this run
                // re-settles or returns early.
                st.posted = false;
                BottomSheetBehavior bb = (BottomSheetBehavior) st.sheet;
                SheetAnimator sa = bb.P;
                // With no animator, or an idle one, the target state is applied through L only
                // when the behaviour's O field equals 2; in every other case nothing happens.
                if (sa == null || !sa.isRunning()) {
                    if (bb.O == 2) {
                        bb.L(st.targetState);
                    }
                }

                else {
                    // While the animator is still running, the task settles again toward the same
                    // target state instead of applying it directly.
                    st.settle(st.targetState);
                }

                return;
            }
            case 7: {
                StoreClient client = (StoreClient) target;
                StoreResult eRes = StoreResults.timedOut;
                // The timeout is first logged on the client with the codes 24 and 3, and then the
                // same result is reported.
                client.logError(24, 3, eRes);
                ResultCallback.report(eRes);
                return;
            }
            case 8: {
                ServiceConnector t = (ServiceConnector) target;
                // Throwable is caught, so even an Error from the listener's disconnect handler is
                // logged here instead of escaping this runnable.
                try {
                    ((StoreClient) t.client).listener.onBillingServiceDisconnected();
                } catch (Throwable e) {
                    x_2.i("BillingClient", "Exception calling onBillingServiceDisconnected.", e);
                }

                return;
            }
            case 9: {
                StoreRequest da = (StoreRequest) target;
                StoreClient j = da.client;
                // The client state is reset to 0 before the timeout is logged with the request's
                // operation and the request is finished with that result.
                j.setState(0);
                StoreResult result = StoreResults.timedOut;
                j.logResult(24, da.operation, result);
                da.finish(result);
                return;
            }
            case 10: {
                DropDownList dropDown = (DropDownList) target;
                // Clearing the pending hover before refreshing the drawable state lets the state
                // be recomputed without it.
                dropDown.pendingHover = null;
                dropDown.drawableStateChanged();
                return;
            }
            case 11: {
                SearchView.SearchAutoComplete sv = (SearchView.SearchAutoComplete) target;
                // The keyboard is requested only while the flag is set, and the flag is cleared
                // whatever showSoftInput returns, so each request is made at most once.
                if (sv.n) {
                    ((InputMethodManager) sv.getContext().getSystemService("input_method")).showSoftInput(sv, 0);
                    sv.n = false;
                }

                return;
            }
            case 12: {
                ActionMenuView ac = ((Toolbar) target).i;
                // If either the menu view or its presenter is null, nothing happens.
                if (ac != null) {
                    MenuPresenter show = ac.B;
                    if (show != null) {
                        show.showOverflowMenu();
                    }
                }

                return;
            }
            case 13:
                // Drains the runner in place: each pass takes the next task, and a null task ends
                // the loop and returns from run.
                while (true) {
                    Task task;
                    TaskQueue queue;
                    TaskRunner auxtask = (TaskRunner) target;
                    synchronized (auxtask) {
                        // Only the selection of the task happens under the runner's monitor; the
                        // task itself runs outside the lock.
                        task = auxtask.c();
                    }

                    if (task == null)
                        return;
                    queue = task.c;
                    Checks.checkNotNull(queue);
                    TaskRunner runner = ((TaskRunner) target);
                    // Timing is measured only when FINE logging is enabled; otherwise nanos is -1
                    // and none of the three log calls runs.
                    boolean logElapsed = TaskRunner.j.isLoggable(Level.FINE);
                    if (logElapsed) {
                        nanos = System.nanoTime();
                        Helpers.logTask(task, queue, "starting");
                    } else
                        nanos = -1L;

                    try {
                        TaskRunner.a(runner, task);
                    } catch (Throwable e) {
                        // hand the loop to a fresh thread before the failure propagates
                        try {
                            ((ThreadPoolExecutor) runner.a.j).execute(this);
                            throw e;
                        } finally {
                            if (logElapsed) {
                                Helpers.logTask(task, queue, "failed a run in " + Helpers.formatDuration(System.nanoTime() - nanos));
                            }
                        }
                    }

                    if (logElapsed)
                        Helpers.logTask(task, queue, "finished run in " + Helpers.formatDuration(System.nanoTime() - nanos));
                }
            case 14: {
                ConnectionManager k;
                (k = (ConnectionManager) target).retry();
                return;
            }
            case 15: {
                ApiClient client = ((ConnectionManager) ((SignOutCallback) target).manager).client;
                // The reason is the runtime class name followed by the fixed text, for example
                // "api.ApiClient disconnecting because it was signed out." when the client is
                // exactly ApiClient.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 16:
                // this variant always fails with a NullPointerException
                throw null;
            case 17: {
                FocusController controller = (FocusController) target;
                TaskRunnable show_there = controller.pendingShow;
                long lt = controller.lastTouch;
                // A lastTouch of -1 means no pending request. Requests count only within 1000 ms
                // of it, measured on the thread CPU clock. For example, with lastTouch 5000, a run
                // at 5600 tries again, while a run at 6100 does nothing and leaves lastTouch as it
                // is.
                if (lt != -1 && (lt + 1000L) > SystemClock.currentThreadTimeMillis()) {
                    View focused = controller.focusedView;
                    // If there is no focused view, or it has lost focus, the pending request is
                    // dropped.
                    if (!(focused != null) || !focused.isFocused()) {
                        controller.lastTouch = -1;
                    } else if (((InputMethodManager) controller.focusedView.getContext().getSystemService("input_method")).showSoftInput(controller.focusedView, 0)) {
                        controller.lastTouch = -1;
                    } else {
                        // If the keyboard didn't show, the task is re-posted after 50 ms. Any
                        // earlier posting is removed first, so only one retry is queued at a time.
                        controller.focusedView.removeCallbacks(show_there);
                        controller.focusedView.postDelayed(show_there, 50);
                    }

                }

                return;
            }
            case 18: {
                ViewGroup bp = ((ListHost) target).container;
                bp.focusableViewAvailable(bp);
                return;
            }
            case 19: {
                Refresher rf = (Refresher) target;
                rf.refresh();
                return;
            }
            case 20: {
                CollapseAnimation collapse = (CollapseAnimation) target;
                ValueAnimator animator = collapse.animator;
                // State 1 cancels the running animator and state 2 does not, but both then animate
                // back. Any other state returns untouched. The reverse sets state 3 and runs from
                // the current animated value to 0 over 500 ms.
                int s = collapse.state;
                if (s != 1) {
                    if (s != 2)
                        return;
                } else
                    animator.cancel();

                collapse.state = 3;
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 21: {
                AutoScroller supply_to_pending_base_pilots = (AutoScroller) target;
                // Auto-scroll works only while a target item exists. dt is the time since
                // scrolling began, or 0 on the first frame, because Long.MIN_VALUE marks "not
                // scrolling".
                if (supply_to_pending_base_pilots.target != null) {
                    long time = System.currentTimeMillis();
                    long dt = 0L;
                    if (supply_to_pending_base_pilots.startTime != Long.MIN_VALUE)
                        dt = time - supply_to_pending_base_pilots.startTime;
                    CardRepository layoutManager = supply_to_pending_base_pilots.recyclerView.getLayoutManager();
                    if (supply_to_pending_base_pilots.viewRect == null)
                        supply_to_pending_base_pilots.viewRect = new Rect();
                    View itemView = supply_to_pending_base_pilots.target.itemView;
                    Rect viewRect = supply_to_pending_base_pilots.viewRect;
                    // viewRect is filled from parent.N for the item view, or zeroed when the
                    // layout manager has no RecyclerView.
                    RecyclerView parent = layoutManager.recyclerView;
                    if (parent == null)
                        viewRect.set(0, 0, 0, 0);
                    else
                        viewRect.set(parent.N(itemView));
                    if (layoutManager.canScrollHorizontally()) {
                        // left_c is the dragged position, startX + dx. A leftward drag keeps a
                        // negative left, meaning the item is past the left padding edge; for
                        // example, startX 20, dx -15, rect left 0 and padding 10 give left -5. A
                        // rightward drag measures overshoot past the right edge and keeps it only
                        // if positive. Every other case is 0.
                        int left_c = (int) (supply_to_pending_base_pilots.startX + supply_to_pending_base_pilots.dx);
                        left = left_c - supply_to_pending_base_pilots.viewRect.left - supply_to_pending_base_pilots.recyclerView.getPaddingLeft();
                        float dx = supply_to_pending_base_pilots.dx;
                        if (!(dx < 0.0f) || left >= 0) {
                            if (dx > 0.0f) {
                                // For example, width 100, left_c 950, rect right 0, RecyclerView
                                // width 1080 and right padding 20 give 100 + 950 - 1060 = -10,
                                // which is clamped to 0.
                                left = supply_to_pending_base_pilots.target.itemView.getWidth() + left_c + supply_to_pending_base_pilots.viewRect.right - (supply_to_pending_base_pilots.recyclerView.getWidth() - supply_to_pending_base_pilots.recyclerView.getPaddingRight());
                                if (left <= 0)
                                    left = 0;
                            } else {
                                left = 0;
                            }
                        }
                    }

                    if (layoutManager.canScrollVertically()) {
                        int top_c = (int) (supply_to_pending_base_pilots.startY + supply_to_pending_base_pilots.dy);
                        // The vertical axis mirrors the horizontal one, using startY, dy, the top
                        // and bottom padding and the item height.
                        top = top_c - supply_to_pending_base_pilots.viewRect.top - supply_to_pending_base_pilots.recyclerView.getPaddingTop();
                        float dy = supply_to_pending_base_pilots.dy;
                        if (!(dy < 0.0f) || top >= 0) {
                            if (dy > 0.0f) {
                                top = supply_to_pending_base_pilots.target.itemView.getHeight() + top_c + supply_to_pending_base_pilots.viewRect.bottom - (supply_to_pending_base_pilots.recyclerView.getHeight() - supply_to_pending_base_pilots.recyclerView.getPaddingBottom());
                                if (top <= 0)
                                    top = 0;
                            } else {
                                top = 0;
                            }
                        }
                    }

                    if (left != 0) {
                        ScrollHelper helper = supply_to_pending_base_pilots.scrollHelper;
                        int width = supply_to_pending_base_pilots.target.itemView.getWidth();
                        supply_to_pending_base_pilots.recyclerView.getWidth();
                        // The raw overshoot is replaced by the helper's delta, which is computed
                        // from the item size and the elapsed dt.
                        left = helper.computeScrollDelta(supply_to_pending_base_pilots.recyclerView, width, left, dt);
                    }

                    if (top != 0) {
                        AutoScroller pl = supply_to_pending_base_pilots;
                        int height = supply_to_pending_base_pilots.target.itemView.getHeight();
                        pl.recyclerView.getHeight();
                        top = pl.scrollHelper.computeScrollDelta(pl.recyclerView, height, top, dt);
                    }

                    // With no movement on either axis, the start time returns to the sentinel and
                    // the task is not re-posted, which ends the loop.
                    if (left == 0 && top == 0) {
                        supply_to_pending_base_pilots.startTime = Long.MIN_VALUE;
                    } else {
                        // The first moving frame records the start time, so dt grows from 0 on
                        // later frames.
                        if (supply_to_pending_base_pilots.startTime == Long.MIN_VALUE
                                )
                            supply_to_pending_base_pilots.startTime = time;
                        supply_to_pending_base_pilots.recyclerView.scrollBy(left, top);
                        ItemHolder it = supply_to_pending_base_pilots.target;
                        if (it != null)
                            supply_to_pending_base_pilots.onScrolled(it);
                        // Pending scrollRunnable posts are removed before this instance is
                        // re-posted for the next animation frame.
                        supply_to_pending_base_pilots.recyclerView.removeCallbacks(supply_to_pending_base_pilots.scrollRunnable);
                        View sv = supply_to_pending_base_pilots.recyclerView;
                        WeakHashMap registry = ViewSupport.registry;
                        sv.postOnAnimation(this);
                    }

                }

                return;
            }
            case 22: {
                StaggeredGridLayoutManager malc = ((StaggeredGridLayoutManager) target);
                malc.G0();
                return;
            }
            default: {
                FlingAnimator tag = (FlingAnimator) target;
                DropDownList viewTag = tag.view;
                FlingState scroller = tag.state;
                // Once running is false, the task returns without re-posting, which ends the frame
                // loop.
                if (!tag.running) {
                    return;
                }
                // On the first frame after a start, the timing is set up: the finish time -1 means
                // not finished yet, and lastTime equals startTime.
                if (tag.started) {
                    tag.started = false;
                    scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                    scroller.finishTime = -1L;
                    scroller.lastTime = scroller.startTime;
                    scroller.initialProgress = 0.5f;
                }
                // The loop stops when the finish time plus the duration has passed, or when the
                // animator reports that it is inactive.
                if ((scroller.finishTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.finishTime + scroller.duration)
                        || !tag.isActive()) {
                    tag.running = false;
                    return;
                }
                if (tag.cancelPending) {
                    tag.cancelPending = false;
                    long now = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL, sent once so the view drops its own
                    // touch tracking before programmatic scrolling starts.
                    MotionEvent cancel = MotionEvent.obtain(now, now, 3, 0, 0, 0);
                    viewTag.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (scroller.lastTime == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long now = AnimationUtils.currentAnimationTimeMillis();
                float scrollProgress = scroller.interpolate(now);
                long deltaTime = now - scroller.lastTime;
                scroller.lastTime = now;
                // 4p - 4p² is 0 at p = 0 and p = 1 and peaks at 1 when p = 0.5. For example, p
                // 0.25 gives 0.75; with 16 ms elapsed and scale 2, d = (int) 24.0 = 24.
                float position = -4.0f * scrollProgress * scrollProgress + 4.0f * scrollProgress;
                int d = (int) (position * deltaTime * scroller.scale);
                tag.scroller.scrollListBy(d);
                WeakHashMap registry = ViewSupport.registry;
                // The task re-posts itself every animation frame until one of the stop checks
                // above returns.
                viewTag.postOnAnimation(this);
                return;
            }
        }
    }
    /**
     * Builds a kind 7 task whose target is the given client, so running it logs and reports a
     * timeout.
     */
    public TaskRunnable(StoreClient client, ResultCallback callback) {
        kind = 7;
        target = client;
    }
    /**
     * Builds a kind 16 task whose target is the given connection callback.
     */
    public TaskRunnable(ConnectionTask task, ConnectionCallback callback) {
        kind = 16;
        target = callback;
    }
}
