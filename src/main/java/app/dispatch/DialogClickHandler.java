/*
 * Handles dialog clicks for the update prompt, links, intents, editor actions, image viewing and
 * troubleshooting mode, choosing the branch by kind and casting target and value to the types that
 * branch needs. The update branch asks Play Core for AppUpdateInfo and hands the result to an
 * ActionDispatcher of kind 0, which may start an immediate update flow. Kind 5 turns
 * troubleshooting mode on and restarts the activity. Any kind above 5 opens the feedback intent.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.mivenia.gigatext.largetext.LargeTextFragment;
import com.google.android.play.core.install.InstallException;

import app.cards.work.LazyMessage;

import app.cards.db.CardEntity;

import app.editor.AppContainer;

import app.status.BaseActivity;

import app.tasks.TaskListenerAdapter;

import app.util.Helpers;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationExtensions;

import telemetry.App;
import telemetry.Preferences;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object target;
  /**
   * Second argument for the chosen branch, such as the update info, a URL, an intent, editor
   * state, a file URI or the telemetry object.
   */
  public final Object value;

  public DialogClickHandler(int kind, Object target, Object value) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    switch (this.kind) {
      case 0: {
        BaseActivity activity = (BaseActivity) this.target;
        App info = (App) this.value;
        Telemetry telemetry = TelemetryProvider.getInstance();
        telemetry.logMessage("AppUpdateDialog", "isPackageTooOld", "App Update Message Clicked", null);

        TelemetryProvider.getInstance().logIfVerbose("AppUpdateDialog", "startPlayCoreInAppUpdate", new LazyMessage(5, info));

        Context context = activity.getApplicationContext();
        // The manager is built from the application context on each click. The activity reaches
        // the update flow only through the dispatcher below.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(...)");

        Task infoTask = appUpdateManager.getAppUpdateInfo();

        // Two listeners are attached to the same task: the first handles the outcome with the
        // activity and info, the second starts the update flow once info arrives. Both run on the
        // main thread.
        TaskListener listener = new TaskListener(0, activity, info);
        infoTask.addOnFailureListener(listener);

        // On success, the dispatcher calls startUpdateFlow only when availability is
        // UPDATE_AVAILABLE and IMMEDIATE updates are allowed. Otherwise it only logs why the flow
        // was not started.
        ActionDispatcher action = new ActionDispatcher(0, appUpdateManager, activity);
        infoTask.addOnSuccessListener(new TaskListenerAdapter(5, action));
        break;
      }

      case 1: {
        BaseActivity activity = (BaseActivity) this.target;
        String url = (String) this.value;
        NavigationExtensions.openUrl(activity, url);
        break;
      }

      case 2: {
        Activity activity = (Activity) this.target;
        Intent intent = (Intent) this.value;
        Helpers.startActivityWithFallback(activity, intent);
        break;
      }

      case 3: {
        Function1 handler = (Function1) this.target;
        AppContainer editorState = (AppContainer) this.value;
        CardEntity card = editorState.card;
        // When there is no card, the handler receives 0, so 0 stands for no card here. After that
        // the dialog closes and onDone runs.
        handler.invoke(card != null ? card.id : 0L);
        dialog.dismiss();
        Function0 onDone = editorState.onDone;
        if (onDone != null) {
          onDone.invoke();
        }
        break;
      }

      case 4: {
        LargeTextFragment fragment = (LargeTextFragment) this.target;
        Uri fileUri = (Uri) this.value;
        Intent shareIntent = new Intent("android.intent.action.VIEW");
        shareIntent.setDataAndType(fileUri, "image/png");
        // The read grant lets the app that handles the VIEW intent open the PNG at this URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Helpers.startActivityWithFallback(fragment.requireContext(), shareIntent);
        break;
      }

      case 5: {
        Function1 callback = (Function1) this.target;
        Activity activity = (Activity) this.value;
        Preferences preferences = Telemetry.prefs;

        // Storing the current time in milliseconds turns troubleshooting mode on. The default
        // branch of DialogButtonHandler turns it off again by writing 0.
        Telemetry.troubleshootingMode.setValue(preferences, Preferences.properties[1], System.currentTimeMillis());
        if (callback != null) {
          callback.invoke(Boolean.TRUE);
        }
        Intent intent = activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // After the mode changes, the activity is finished and relaunched with the same intent
        // that started it.
        activity.finish(); activity.startActivity(intent);
        break;
      }

      default: {
        Activity activity = (Activity) this.target;
        Telemetry telemetry = (Telemetry) this.value;
        // Any kind above 5 lands here and opens the intent built by the telemetry object.
        Helpers.startActivityWithFallback(activity, telemetry.feedbackIntent());
        break;
      }
    }
  }

}
