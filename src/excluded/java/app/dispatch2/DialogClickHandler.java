package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import c5.j_2;

import c6.e_2;

import com.mivenia.gigatext.largetext.LargeTextFragment;
import com.google.android.play.core.install.InstallException;

import app.cards.work.LazyMessage;

import app.entities.CardEntity;

import app.picker.AppContainer;

import app.status.BaseActivity;

import app.tasks.TaskListenerAdapter;

import i7.f_2;
import i7.g_2;

import j7.m_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.platform.k_2;

import telemetry.App;
import telemetry.Preferences;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;

/**
 * One click listener serving several dialogs; kind picks the branch, and target and value must
 * match that branch's casts.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object value;

  public DialogClickHandler(int kind, Object target, Object value) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override public final void onClick(DialogInterface dialog, int i) {
    switch (this.kind) {
      case 0: {
        BaseActivity activity = (BaseActivity) this.target;
        App info = (App) this.value;
        Telemetry telemetryProvider = TelemetryProvider.getInstance();
        telemetryProvider.logMessage("AppUpdateDialog", "isPackageTooOld", "App Update Message Clicked", null);

        TelemetryProvider.getInstance().logIfVerbose("AppUpdateDialog", "startPlayCoreInAppUpdate", new LazyMessage(5, info));

        Context context = activity.getApplicationContext();
        e4.c_2 component;
        // The update component is built lazily under a class lock, so concurrent clicks share one
        // instance. The application context is preferred so the activity is not retained.
        synchronized (i7.b_2.class) {
          if (i7.b_2.a_3 == null) {
            Context applicationContext = context.getApplicationContext();
            j_2 contextHolder = new j_2(applicationContext != null ? applicationContext : context);
            i7.b_2.a_3 = new e4.c_2(contextHolder);
          }
          component = i7.b_2.a_3;
        }
        f_2 appUpdateManager = (f_2) ((j7.c_2) component.j).g();
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(...)");

        i7.i service = appUpdateManager.a;
        String packageName = appUpdateManager.b.getPackageName();
        j4.f_2 logger = i7.i.e;
        m_2 serviceConnection = service.a;
        c6.f_2 res;
        // Without a service connection the task fails at once with install error -9 and no request
        // is posted.
        if (serviceConnection == null) {
          Object[] args = {-9};
          if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", j4.f_2.b(logger.b, "onError(%d)", args));
          }
          res = v5.a_2.u(new InstallException(-9));
        } else {
          logger.a("requestUpdateInfo(%s)", packageName);
          c6.b_2 source = new c6.b_2();
          g_2 request = new g_2(service, source, packageName, source);
          g_2 postedRequest = new g_2(serviceConnection, source, source, request);
          serviceConnection.a().post(postedRequest);
          res = source.a;
        }

        // Two listeners are attached to the same task: the first handles the outcome with the
        // activity and info, the second starts the update flow once info arrives.
        TaskListener listener = new TaskListener(0, activity, info);
        b3.a_2 executor = c6.c_2.a;
        ((e_2) res.d).c(new c6.d_2(executor, listener));
        res.j();

        ActionDispatcher action = new ActionDispatcher(0, appUpdateManager, activity);
        ((e_2) res.d).c(new c6.d_2(executor, new TaskListenerAdapter(5, action)));
        res.j();
        break;
      }

      case 1: {
        BaseActivity activity = (BaseActivity) this.target;
        String url = (String) this.value;
        k_2.L(activity, url);
        break;
      }

      case 2: {
        Activity activity = (Activity) this.target;
        Intent intent = (Intent) this.value;
        k_2.Z(activity, intent);
        break;
      }

      case 3: {
        Function1 handler = (Function1) this.target;
        AppContainer card = (AppContainer) this.value;
        CardEntity dataForItem = (CardEntity) card.selection;
        // An id of 0 is passed when nothing is selected. The handler runs before the dialog closes
        // and the close hook runs.
        handler.invoke(dataForItem != null ? dataForItem.id : 0L);
        DialogInterface dialog2 = dialog;
        dialog2.dismiss();
        Function0 onClose = (Function0) card.onClose;
        if (onClose != null) {
          onClose.invoke();
        }
        break;
      }

      case 4: {
        LargeTextFragment fragment = (LargeTextFragment) this.target;
        Uri fileUri = (Uri) this.value;
        Intent shareIntent = new Intent("android.intent.action.VIEW");
        shareIntent.setDataAndType(fileUri, "image/png");
        // Flag 1 grants the viewer read permission on the image URI.
        shareIntent.addFlags(1);
        v5.a_2.I(fragment.L(), shareIntent);
        break;
      }

      case 5: {
        Function1 callback = (Function1) this.target;
        Activity activity2 = (Activity) this.value;
        Preferences preferences = Telemetry.preferences;

        // The restart time is recorded before the callback runs and the activity is relaunched
        // with its own intent.
        Telemetry.lastAutoRestartTime.setValue(preferences, Preferences.delegatedProperties[1], System.currentTimeMillis());
        if (callback != null) {
          callback.invoke(Boolean.TRUE);
        }
        Intent intent2 = activity2.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent2, "getIntent(...)");
        v5.a_2.K(activity2, intent2);
        break;
      }

      default: {
        Activity activity3 = (Activity) this.target;
        Telemetry telemetry = (Telemetry) this.value;
        v5.a_2.I(activity3, telemetry.feedbackIntent());
        break;
      }
    }
  }

}
