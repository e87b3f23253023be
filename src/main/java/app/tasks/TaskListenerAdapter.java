package app.tasks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** A Play Services task's success listener that hands the result to a Kotlin function (kind 5: the in-app update flow). */
public final class TaskListenerAdapter implements OnSuccessListener {
  public final int kind;
  public final Function1 action;

  public TaskListenerAdapter(int kind, Function1 action) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public void onSuccess(Object result) {
    // The result is passed on uncast, so action must accept the task's result type.
    action.invoke(result);
  }
}
