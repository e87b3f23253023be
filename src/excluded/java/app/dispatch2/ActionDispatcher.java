package app.dispatch2;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import b.e0_2;

import app.cards.CardItem;
import app.cards.InfoCardsProvider;
import app.cards.work.LazyMessage;
import app.cards.work.SuspendTask;
import app.di.ServiceLocator;
import app.logs.InsertLogQuery;
import app.logs.LogQueries;
import app.logs.LogsByTypeQuery;
import app.purchases.DoIfEligible;
import app.purchases.Product;
import app.purchases.PurchaseManager;
import app.status.BaseActivity;

import com.mivenia.gigatext.cards.CardsFragment;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.install.InstallException;

import core.debugging.DebugFragment;

import da.k_2;

import f3.j_2;

import ha.d1_2;
import ha.x_2;

import i7.e_2;
import i7.f_2;

import i9.v_2;

import ja.q_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import p1.a0_2;
import p1.h;
import p1.t_2;
import p1.w_2;
import p1.y_2;
import p1.z_2;

import app.work.g0_2;

import s1.g_2;

import telemetry.LogType;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;

import u0.o0_2;

import z2.n_2;
import z2.p_2;

/**
 * One Function1 serving many unrelated callbacks; kind picks the branch, and target and extra must
 * hold the types that branch casts to, or invoke throws ClassCastException.
 */
public final class ActionDispatcher implements Function1 {
  public final int kind;
  public final Object target;
  public final Object extra;

  public ActionDispatcher(int kind, Object target, Object extra) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }

  /**
   * Branches that break return Unit; branches 2, 5 and 15 return their own value, and branch 5 may
   * return null.
   */
  @Override public final Object invoke(Object input) {
    try {
      switch (this.kind) {
        case 0: {
          f_2 manager = (f_2) this.target;
          BaseActivity activity = (BaseActivity) this.extra;
          i7.a_2 info = (i7.a_2) input;
          TelemetryProvider.getInstance().logIfVerbose("AppUpdateDialog", "startPlayCoreInAppUpdate", new LazyMessage(6, info));
          Telemetry telemetry = TelemetryProvider.getInstance();
          int availableVersionCode = info.a;
          PendingIntent pendingIntent = info.d;
          int updateAvailability = info.b;
          // Options for an immediate update; both required properties are always set.
          byte result = (byte) ((byte) 1 | 2);
          // result is always 3 here, so this check never throws; it only guards the two required
          // update options.
          if (result != 3) {
            StringBuilder builder = new StringBuilder();
            if ((result & 1) == 0) {
              builder.append(" appUpdateType");
            }
            if ((result & 2) == 0) {
              builder.append(" allowAssetPackDeletion");
            }
            throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
          }
          // Only a non-null confirmation intent lets the immediate update flow start.
          boolean immediateUpdateAllowed = pendingIntent != null;
          telemetry.logMessage("AppUpdateDialog", "startPlayCoreInAppUpdate", "Play Core Update Info",
              v_2.r0(new Pair[] {
                  new Pair("availableVersionCode", String.valueOf(availableVersionCode)),
                  new Pair("updateAvailability", String.valueOf(updateAvailability)),
                  new Pair("clientVersionStalenessDays", String.valueOf(info.c)),
                  new Pair("isUpdateTypeAllowed(IMMEDIATE)", String.valueOf(immediateUpdateAllowed))}));

          // The flow starts only when updateAvailability is 2 and a pending intent exists; every
          // other case falls through to the log below.
          if (updateAvailability == 2) {
            if (result != 3) {
              StringBuilder builder = new StringBuilder();
              if ((result & 1) == 0) {
                builder.append(" appUpdateType");
              }
              if ((2 & result) == 0) {
                builder.append(" allowAssetPackDeletion");
              }
              throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            if (pendingIntent != null) {
              Telemetry verboseTelemetry = TelemetryProvider.getInstance();
              int priority = ((Boolean) verboseTelemetry.logAsError.getValue()).booleanValue() ? 6 : 4;
              new Throwable();
              Log.println(priority, "AppUpdateDialog", "startPlayCoreInAppUpdate" + ": " + "Calling startUpdateFlow");
              byte result2 = (byte) ((byte) (0 | 1) | 2);
              if (result2 != 3) {
                StringBuilder builder = new StringBuilder();
                if ((result2 & 1) == 0) {
                  builder.append(" appUpdateType");
                }
                if ((result2 & 2) == 0) {
                  builder.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
              }
              // A given update info is used once: if the flag is already set, the call fails with
              // install error -4 instead of showing a second dialog.
              if (info.e) {
                v5.a_2.u(new InstallException(-4));
                return Unit.INSTANCE;
              }
              if (pendingIntent != null) {
                // The flag is set before the activity starts, so a repeated call with the same
                // info takes the -4 path above.
                info.e = true;
                Intent intent2 = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent2.putExtra("confirmation_intent", pendingIntent);

                c6.b_2 resultTask = new c6.b_2();
                // The wrapper activity reports its outcome through this receiver, which is tied to
                // the manager and the new task.
                intent2.putExtra("result_receiver", new e_2(manager.c, resultTask, 0));

                activity.startActivity(intent2);
                return Unit.INSTANCE;
              }
              v5.a_2.u(new InstallException(-6));
              return Unit.INSTANCE;
            }
          }

          Telemetry verboseTelemetry = TelemetryProvider.getInstance();
          int priority = ((Boolean) verboseTelemetry.logAsError.getValue()).booleanValue() ? 6 : 4;
          new Throwable();
          Log.println(priority, "AppUpdateDialog", "startPlayCoreInAppUpdate" + ": " + "startUpdateFlow not called; conditions not met.");
          return Unit.INSTANCE;
        }

        case 1: {
          ia.d_2 job = (ia.d_2) this.target;
          a3.c_2 handler = (a3.c_2) this.extra;
          Throwable cause = (Throwable) input;
          // The cause is ignored; on any completion the pending handler is removed from the
          // callback queue.
          job.k.removeCallbacks(handler);
          break;
        }

        case 2: {
          List products = (List) this.target;
          InfoCardsProvider card = (InfoCardsProvider) this.extra;
          Function0 callback = (Function0) input;
          TelemetryProvider.getInstance().logMessage("PaidPremiumInfoCard", "introCardPaidPremium", "Card: Paid Premium",
              m0.d_2.f("Action", "Upgrade to Premium"));

          // The purchase dialog is shown as soon as one product is not entitled yet.
          for (Object product : products) {
            String id = ((Product) product).id;
            PurchaseManager purchaseManager = (PurchaseManager) ServiceLocator.getInstance()
                .get(Reflection.getOrCreateKotlinClass(PurchaseManager.class));
            // The purchase manager is looked up again for every product. An empty list skips the
            // dialog and goes straight to the callback.
            if (!purchaseManager.billing.productState(id).entitlement.isActive()) {
              card.showPurchaseDialog();
              return Unit.INSTANCE;
            }
          }

          Telemetry telemetry = TelemetryProvider.getInstance();
          int priority = ((Boolean) telemetry.logAsError.getValue()).booleanValue() ? 6 : 4;
          new Throwable();
          Log.println(priority, "PaidPremiumInfoCard",
              "onUpgradeToPremium" + ": " + "All products already entitled; skipping showing purchase dialog");
          // The callback is optional and runs only when every product is already entitled.
          if (callback != null) {
            callback.invoke();
          }
          return Unit.INSTANCE;
        }

        case 3: {
          DoIfEligible ifEligible = (DoIfEligible) this.target;
          g.h0_2 bottomSheet = (a8.c_2) this.extra;
          Function0 dismissCallback = (Function0) input;
          // The trial hook runs first, then the eligible block, then the sheet is dismissed, in
          // that order.
          if (ifEligible.onTrialAccepted != null) {
            ifEligible.onTrialAccepted.invoke();
          }
          ifEligible.block.invoke();
          bottomSheet.dismiss();
          break;
        }

        case 4: {
          t_2 startDestination = (t_2) this.target;
          g_2 graph = ((w_2) this.extra).b_3;
          a0_2 options = (a0_2) input;
          Intrinsics.checkNotNullParameter(options, "$this$navOptions");
          y_2 builder = options.a;
          // Animation fields are reset to 0 and -1 before any pop target is chosen.
          builder.f = 0;
          builder.g = 0;
          builder.h = -1;
          builder.i = -1;
          if (startDestination instanceof p1.u_2) {
            Iterator hierarchy = k_2.O(startDestination, new e0_2(17)).iterator();
            while (hierarchy.hasNext()) {
              t_2 destination = (t_2) hierarchy.next();
              t_2 current = graph.f();
              // If any destination in the start destination's hierarchy is already current, the
              // options are left without a pop target.
              if (Intrinsics.areEqual(destination, current != null ? current.k : null)) {
                return Unit.INSTANCE;
              }
            }
            // Pop up to the start destination of the root graph.
            Iterator startDestinations = k_2.O(graph.g(), new e0_2(18)).iterator();
            // An empty sequence throws rather than leaving the pop target unset.
            if (!startDestinations.hasNext()) {
              throw new NoSuchElementException("Sequence is empty.");
            }
            // The last element of the sequence is used as the pop-up target and is popped
            // inclusively.
            Object last = startDestinations.next();
            while (startDestinations.hasNext()) {
              last = startDestinations.next();
            }
            options.d = ((t_2) last).j.a;
            options.e = true;
          }
          break;
        }

        case 5: {
          p1.j0_2 navigator = (p1.j0_2) this.target;
          z_2 navigatorState = (z_2) this.extra;
          h backStackEntry = (h) input;
          Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
          s1.c_2 navArgs = backStackEntry.p;
          t_2 entryDest = backStackEntry.j;
          if (entryDest == null) {
            entryDest = null;
          }

          h result = null;
          // Null is returned when the entry has no destination or the navigator resolves none; the
          // same entry is kept when the resolved destination equals it.
          if (entryDest != null) {
            t_2 entryStartDestID = navigator.c(entryDest, navArgs.a(), navigatorState);
            if (entryStartDestID != null) {
              result = entryStartDestID.equals(entryDest) ? backStackEntry : navigator.b().b(entryStartDestID, entryStartDestID.b(navArgs.a()));
            }
          }
          return result;
        }

        case 6: {
          CardsFragment fragment = (CardsFragment) this.target;
          CardItem cardItem = (CardItem) this.extra;
          x_2.o(fragment.U().a, null, null, new SuspendTask(fragment, cardItem, null, 11), 3);
          break;
        }

        case 7: {
          d1_2 poller = (ha.a0_2) this.target;
          ja.r_2 networkScope = (ja.r_2) this.extra;
          v2.c_2 completion = (v2.c_2) input;
          poller.e(null);
          q_2 reference = (q_2) networkScope;
          reference.l(completion);
          break;
        }

        case 8: {
          i1.u_2 fragment = (DebugFragment) this.target;
          Map.Entry entry = (Map.Entry) this.extra;
          View it = (View) input;
          Intrinsics.checkNotNullParameter(it, "it");
          g.k_2 activity = fragment.g();
          if (activity != null) {
            Function1 handler = (Function1) entry.getValue();
            handler.invoke(activity);
          }
          break;
        }

        case 9: {
          LogsByTypeQuery statement = (LogsByTypeQuery) this.target;
          LogQueries impl = (LogQueries) this.extra;
          j_2 stmt = (j_2) input;
          Intrinsics.checkNotNullParameter(stmt, "$this$executeQuery");
          int index = 0;
          // Placeholders are bound in list order from index 0, using each type's enum name. For
          // example, two types bind to indexes 0 and 1.
          for (LogType value : (List<LogType>) statement.types) {
            Object adapter = impl.database.logTypeAdapter;
            Intrinsics.checkNotNullParameter(value, "value");
            stmt.g(value.name(), index);
            index++;
          }
          break;
        }

        case 10: {
          InsertLogQuery statement = (InsertLogQuery) this.target;
          LogQueries impl = (LogQueries) this.extra;
          j_2 stmt = (j_2) input;
          Intrinsics.checkNotNullParameter(stmt, "$this$execute");
          // Column order is fixed: id at 0, type name at 1, and the text fields at 2 to 7. It must
          // match the insert statement's placeholders.
          stmt.i(0, statement.id);
          Object adapter = impl.database.logTypeAdapter;
          LogType value = statement.type;
          Intrinsics.checkNotNullParameter(value, "value");
          stmt.g(value.name(), 1);
          stmt.g(statement.tag, 2);
          stmt.g(statement.method, 3);
          stmt.g(statement.message, 4);
          stmt.g(statement.params, 5);
          stmt.g(statement.stackTrace, 6);
          stmt.g(statement.time, 7);
          break;
        }

        case 11: {
          z2.c_2 dao = (z2.c_2) this.target;
          z2.a_2 entity = (z2.a_2) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          dao.b.c(connection, entity);
          break;
        }

        case 12: {
          z2.e_2 dao = (z2.e_2) this.target;
          z2.d_2 entity = (z2.d_2) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          dao.b.c(connection, entity);
          break;
        }

        case 13: {
          z2.h dao = (z2.h) this.target;
          z2.g_2 entity = (z2.g_2) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          dao.b.c(connection, entity);
          break;
        }

        case 14: {
          z2.k_2 dao = (z2.k_2) this.target;
          z2.j_2 entity = (z2.j_2) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          dao.b.c(connection, entity);
          break;
        }

        case 15: {
          g0_2 dao = (g0_2) this.target;
          String id = (String) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          String _sql = "UPDATE workspec SET state=? WHERE id=?";
          h2.c_2 _stmt = connection.e0(_sql);
          int changedRows;
          // The statement is closed in finally, even if binding or execution throws.
          try {
            _stmt.d(1, o0_2.x(dao));
            _stmt.l(id, 2);
            _stmt.V();
            // The changed row count is read from the connection after the update runs, before the
            // statement is closed.
            changedRows = k4.a_2.A(connection);
          } finally {
            _stmt.close();
          }
          return changedRows;
        }

        case 16: {
          r2.i dao = (r2.i) this.target;
          String id = (String) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          String _sql = "UPDATE workspec SET output=? WHERE id=?";
          h2.c_2 _stmt = connection.e0(_sql);
          try {
            _stmt.f(1, okhttp3.internal.platform.c_2.H(dao));
            _stmt.l(id, 2);
            _stmt.V();
          } finally {
            _stmt.close();
          }
          break;
        }

        case 17: {
          p_2 dao = (p_2) this.target;
          n_2 entity = (n_2) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          dao.b.c(connection, entity);
          break;
        }

        default: {
          z2.r_2 dao = (z2.r_2) this.target;
          z2.q_2 entity = (z2.q_2) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          dao.b.c(connection, entity);
          break;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
    return Unit.INSTANCE;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
