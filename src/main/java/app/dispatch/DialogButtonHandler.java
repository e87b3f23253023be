/*
 * Handles a dialog button click by branching on kind, a code fixed at construction, and casting
 * target to the type that branch needs: an activity, a list preference, editor state or a
 * callback. Kinds 0 to 3 each have their own branch, and every other value falls to the default,
 * which turns troubleshooting mode off.
 */
package app.dispatch;

import android.app.Activity;
import android.content.DialogInterface;

import com.mivenia.gigatext.R;

import core.preferences.ListPreference;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import navigation.NavigationExtensions;

import telemetry.Preferences;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;

import app.cards.work.ResumableTask;

import app.editor.AppContainer;

import app.status.BaseActivity;

public final class DialogButtonHandler implements DialogInterface.OnClickListener {
  /**
   * Picks the branch in onClick. Target must be the type that branch casts it to, or the click
   * throws ClassCastException.
   */
  public final int kind;
  public final Object target;

  public DialogButtonHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    switch (this.kind) {
      case 0: {
        BaseActivity activity = (BaseActivity) this.target;
        TelemetryProvider.getInstance().logMessage("AppUpdateDialog", "isPackageTooOld", "App Update Available Prompt Clicked", null);
        String url = activity.getString(R.string.url_changes);
        Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
        NavigationExtensions.openUrl(activity, url);
        break;
      }

      case 1: {
        ListPreference preference = (ListPreference) this.target;
        CharSequence[] entryValues = preference.getEntryValues();
        // The tapped entry is stored only when the change listener accepts it. For a list dialog,
        // which is the tapped position, so tapping the third item reads entryValues[2].
        if (preference.callChangeListener(entryValues[which].toString()) && (entryValues != null)) {
          preference.setValue(entryValues[which].toString());
        }
        dialog.dismiss();
        break;
      }

      case 2: {
        AppContainer editorState = (AppContainer) this.target;
        // The dialog is dismissed before onDone runs, so the callback runs while the dialog is
        // already closing.
        dialog.dismiss();
        Function0 onDone = editorState.onDone;
        if (onDone != null) {
          onDone.invoke();
        }
        break;
      }

      case 3: {
        Activity activity = (Activity) this.target;
        // The coroutine runs in a new main-thread scope rather than the activity's lifecycle
        // scope, so destroying the activity does not cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableTask(activity, null, 7));
        break;
      }

      default: {
        Function1 callback = (Function1) this.target;
        Preferences preferences = Telemetry.prefs;

        // Writing 0 turns troubleshooting mode off, and the callback is then told false.
        // DialogClickHandler's kind 5 turns it on by storing the current time.
        Telemetry.troubleshootingMode.setValue(preferences, Preferences.properties[1], 0L);
        if (callback != null) {
          callback.invoke(Boolean.FALSE);
        }
        break;
      }
    }
  }

}
