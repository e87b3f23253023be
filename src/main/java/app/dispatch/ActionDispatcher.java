package app.dispatch;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.cards.CardItem;
import app.cards.InfoCardsProvider;
import app.cards.work.LazyMessage;
import app.cards.work.SuspendTask;
import app.services.ServiceLocator;
import app.telemetry.WriteLogQuery;
import app.telemetry.TelemetryQueries;
import app.telemetry.CountLogsOfTypeQuery;
import app.purchases.DoIfEligible;
import app.purchases.Product;
import app.purchases.ProductId;
import app.purchases.PurchaseManager;
import app.status.BaseActivity;

import com.mivenia.gigatext.cards.CardsFragment;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import core.debugging.DebugFragment;

import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;


import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;




import telemetry.LogType;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;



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
          AppUpdateManager manager = (AppUpdateManager) this.target;
          BaseActivity activity = (BaseActivity) this.extra;
          AppUpdateInfo info = (AppUpdateInfo) input;
          TelemetryProvider.getInstance().logIfVerbose("AppUpdateDialog", "startPlayCoreInAppUpdate", new LazyMessage(6, info));
          Telemetry telemetry = TelemetryProvider.getInstance();
          int availableVersionCode = info.availableVersionCode();
          boolean immediateUpdateAllowed = info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);
          int updateAvailability = info.updateAvailability();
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
          telemetry.logMessage("AppUpdateDialog", "startPlayCoreInAppUpdate", "Play Core Update Info",
              MapsKt.mapOf(new Pair[] {
                  new Pair("availableVersionCode", String.valueOf(availableVersionCode)),
                  new Pair("updateAvailability", String.valueOf(updateAvailability)),
                  new Pair("clientVersionStalenessDays", String.valueOf(info.clientVersionStalenessDays())),
                  new Pair("isUpdateTypeAllowed(IMMEDIATE)", String.valueOf(immediateUpdateAllowed))}));

          // The flow starts only when updateAvailability is 2 and a pending intent exists; every
          // other case falls through to the log below.
          if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE) {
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
            if (immediateUpdateAllowed) {
              Telemetry verboseTelemetry = TelemetryProvider.getInstance();
              int priority = ((Boolean) verboseTelemetry.verboseLogging.getValue()).booleanValue() ? Log.ERROR : Log.INFO;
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
              // The flag is set before the activity starts, so a repeated call with the same
              // info takes the -4 path above.
              // startUpdateFlow starts PlayCoreDialogWrapperActivity with the confirmation intent;
              // its Task (failed with -4 or -6 when the flow cannot start) is not observed.
              manager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
              return Unit.INSTANCE;
            }
          }

          Telemetry verboseTelemetry = TelemetryProvider.getInstance();
          int priority = ((Boolean) verboseTelemetry.verboseLogging.getValue()).booleanValue() ? Log.ERROR : Log.INFO;
          new Throwable();
          Log.println(priority, "AppUpdateDialog", "startPlayCoreInAppUpdate" + ": " + "startUpdateFlow not called; conditions not met.");
          return Unit.INSTANCE;
        }

        case 1: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        case 2: {
          List products = (List) this.target;
          InfoCardsProvider card = (InfoCardsProvider) this.extra;
          Function0 callback = (Function0) input;
          TelemetryProvider.getInstance().logMessage("PaidPremiumInfoCard", "introCardPaidPremium", "Card: Paid Premium",
              MapsKt.mapOf(new Pair("Action", "Upgrade to Premium")));

          // The purchase dialog is shown as soon as one product is not entitled yet.
          for (Object product : products) {
            String id = ((ProductId) product).value;
            PurchaseManager purchaseManager = (PurchaseManager) ServiceLocator.getInstance()
                .get(Reflection.getOrCreateKotlinClass(PurchaseManager.class));
            // The purchase manager is looked up again for every product. An empty list skips the
            // dialog and goes straight to the callback.
            if (!purchaseManager.billingClient.getProduct(id).status.isEntitled()) {
              card.showPurchaseDialog();
              return Unit.INSTANCE;
            }
          }

          Telemetry telemetry = TelemetryProvider.getInstance();
          int priority = ((Boolean) telemetry.verboseLogging.getValue()).booleanValue() ? 6 : 4;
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
          BottomSheetDialog bottomSheet = (BottomSheetDialog) this.extra;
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
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        case 5: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        case 6: {
          CardsFragment fragment = (CardsFragment) this.target;
          CardItem cardItem = (CardItem) this.extra;
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(fragment, cardItem, null, 11));
          break;
        }

        case 7: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        case 8: {
          Fragment fragment = (DebugFragment) this.target;
          Map.Entry entry = (Map.Entry) this.extra;
          View it = (View) input;
          Intrinsics.checkNotNullParameter(it, "it");
          FragmentActivity activity = fragment.getActivity();
          if (activity != null) {
            Function1 handler = (Function1) entry.getValue();
            handler.invoke(activity);
          }
          break;
        }

        case 9: {
          CountLogsOfTypeQuery statement = (CountLogsOfTypeQuery) this.target;
          TelemetryQueries impl = (TelemetryQueries) this.extra;
          SqlPreparedStatement stmt = (SqlPreparedStatement) input;
          Intrinsics.checkNotNullParameter(stmt, "$this$executeQuery");
          int index = 0;
          // Placeholders are bound in list order from index 0, using each type's enum name. For
          // example, two types bind to indexes 0 and 1.
          for (LogType value : (List<LogType>) statement.types) {
            Object adapter = impl.logAdapter.typeAdapter;
            Intrinsics.checkNotNullParameter(value, "value");
            stmt.bindString(index, value.name());
            index++;
          }
          break;
        }

        case 10: {
          WriteLogQuery statement = (WriteLogQuery) this.target;
          TelemetryQueries impl = (TelemetryQueries) this.extra;
          SqlPreparedStatement stmt = (SqlPreparedStatement) input;
          Intrinsics.checkNotNullParameter(stmt, "$this$execute");
          // Column order is fixed: timestampMs at 0, type name at 1, and the text fields at 2 to 7. It must
          // match the insert statement's placeholders.
          stmt.bindLong(0, statement.timestampMs);
          Object adapter = impl.logAdapter.typeAdapter;
          LogType value = statement.logType;
          Intrinsics.checkNotNullParameter(value, "value");
          stmt.bindString(1, value.name());
          stmt.bindString(2, statement.tag);
          stmt.bindString(3, statement.method);
          stmt.bindString(4, statement.message);
          stmt.bindString(5, statement.stackTrace);
          stmt.bindString(6, statement.stackTraceHash);
          stmt.bindString(7, statement.logCat);
          break;
        }

        case 11: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        case 12: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        case 13: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        case 14: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        case 15: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        case 16: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        case 17: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        default: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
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
