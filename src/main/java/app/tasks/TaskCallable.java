/*
 * Builds log lines and small UI or database actions lazily as a Function0, choosing the branch by
 * kind and casting the two untyped slots in each branch. Several branches return strings that
 * describe a purchase, a list of entitlements, an HTTP read, a route change, a picked media URI or
 * a trial's timing. The two media-picker branches log telemetry and then either dismiss the
 * fragment or launch a coroutine. The card branch navigates, and kind 14 builds the SQLite driver.
 * Any throwable leaves invoke() unwrapped through sneakyThrow, so callers see the original
 * exception type.
 */
package app.tasks;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;


import kotlin.Unit;

import billing.Entitlement;
import billing.Entitlements;
import billing.Sku;
import billing.Trial;
import app.purchases.TrialState;



import cardsmedia.CardMediaBlock;

import cardstate.CardEditState;

import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.Purchase;
import com.mivenia.gigatext.cards.CardsFragment;
import com.mivenia.gigatext.largetext.LargeTextFragment;



import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import app.purchases.Product;
import app.purchases.TrialValidator;




import app.util.AppUtils;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;


import java.util.ArrayList;



import app.largetext.SaveImageLambda;



import app.cash.sqldelight.db.AfterVersion;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.fragment.FragmentNavigator;

import okhttp3.Request;

import okhttp3.Response;

import routes.Route;

import kotlin.jvm.internal.Reflection;

import app.database.AppDatabase;
import app.database.DatabaseSchema;


import app.cash.sqldelight.driver.android.AndroidSqliteDriver;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.database.GigaTextOpenHelper;
import app.database.CardStore;


import kotlin.text.StringsKt;

import support.Support;

import telemetry.Telemetry;
import telemetry.TelemetryProvider;


import java.util.concurrent.TimeUnit;



public final class TaskCallable implements Function0 {
  /**
   * Selects the case in invoke(); kinds with no case of their own throw
   * UnsupportedOperationException there.
   */
  public final int kind;
  /**
   * Both slots are cast per branch, so a wrong type only fails when invoke() runs.
   */
  public final Object first;
  public final Object second;

  public TaskCallable(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /** Kind 7 (a product update log line): the product is logged as its {@link Entitlement}. */
  public TaskCallable(int kind, String title, Product product) {
    this(kind, title, (Object) new Entitlement(product));
  }

  /** Kind 8 (the trial refresh log line): the validator is logged as its {@link Trial}. */
  public TaskCallable(int kind, TrialValidator validator, String reason) {
    this(kind, (Object) new Trial(validator), reason);
  }

  @Override
  public final Object invoke() {
    // The whole switch sits inside one try, so every branch's throwables pass through sneakyThrow.
    try {
      switch (this.kind) {
        case 0: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        case 1: {
          String provider = (String) this.first;
          Purchase purchase = (Purchase) this.second;
          // The purchase's original JSON is appended as-is after the provider name.
          return provider + " --> purchase: " + purchase.getOriginalJson();
        }
        case 2: {
          String title = (String) this.first;
          Entitlements entitlements = (Entitlements) this.second;
          // The size hint is the collection's size, or 10 when the entitlements are not a
          // Collection.
          int capacity = CollectionsKt.collectionSizeOrDefault(entitlements, 10);
          ArrayList skus = new ArrayList<>(capacity);
          for (Entitlement entitlement : (Iterable<Entitlement>) entitlements) {
            // Each entitlement becomes its SKU description. Because the list's own toString adds
            // brackets inside the literal ones, title "Owned" with SKUs a and b gives "Owned: [[a,
            // b]]".
            skus.add(Sku.describe(entitlement.sku));
          }
          return title + ": [" + skus + "]";
        }
        case 3: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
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
          final Response response = (Response) this.first;
          final Request request = (Request) this.second;
          // A cached response wins over a network one, and "success" appears when neither is set.
          // For example, a response served from cache gives "Reading: cache " followed by the URL.
          String result = response.cacheResponse() != null ? "cache" : response.networkResponse() != null ? "network" : "success";
          return "Reading: " + result + " " + request.url();
        }
        case 7: {
          String title = (String) this.first;
          Entitlement entitlement = (Entitlement) this.second;
          // The line holds the title, the SKU description and the entitlement status.
          return title + " --> " + Sku.describe(entitlement.sku) + ": " + entitlement.status;
        }
        case 8: {
          Trial trial = (Trial) this.first;
          String reason = (String) this.second;
          TrialState state = trial.state();
          // The difference is positive while the trial end is still ahead and negative once it has
          // passed; its sign only chooses the wording below.
          long difference = trial.endTime() - System.currentTimeMillis();
          long duration = difference;
          if (duration < 0L) {
            // Absolute value, in milliseconds.
            duration = -duration;
          }
          long days = TimeUnit.MILLISECONDS.toDays(duration);
          // Hours are taken modulo 24 so they sit under the whole days.
          int hours = (int) (TimeUnit.MILLISECONDS.toHours(duration) % 24);
          // Minutes and seconds are likewise taken modulo 60. For example, 90,061,000 ms gives 1d
          // 1h 1m 1s.
          int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(duration) % 60);
          int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(duration) % 60);
          String timeSinceExpiry = days + "d " + hours + "h " + minutes + "m " + seconds + "s";
          // Zero counts as past, so an end that falls exactly now reads "0d 0h 0m 0s ago".
          String expiryStatus = difference > 0L ? "in " + timeSinceExpiry : timeSinceExpiry + " ago";
          // The start value comes from calling trial.start, and both it and endTime() go through
          // the same ISO local date-time helper.
          String startDate = AppUtils.formatIsoLocalDateTime(((Number) trial.start.call()).longValue());
          String endDate = AppUtils.formatIsoLocalDateTime(trial.endTime());
          // The trial length is printed in java.time ISO-8601 duration form, so seven days of
          // milliseconds prints as PT168H.
          String duration2 = java.time.Duration.ofMillis(trial.length).toString();
          String trialString = state + "; end " + expiryStatus + ",\n        | reason: " + reason + ",\n        | start:" + startDate + ",\n        | end:" + endDate + ",\n        | duration:" + duration2;
          // trimMargin removes each line's leading blanks up to the "|" marker, and then the
          // whitespace helper runs on the joined text.
          Object returnValue = AppUtils.collapseWhitespace(StringsKt.trimMargin(trialString, "|"));
          return returnValue;
        }
        case 9: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
        case 10: {
          Uri uri = (Uri) this.first;
          CardsFragment fragment = (CardsFragment) this.second;
          // A null URI means the picker returned nothing, so the cancel is logged and the fragment
          // dismissed. Otherwise the pick is logged and CardMediaBlock is launched.
          if (uri == null) {
            Telemetry telemetry = TelemetryProvider.get();
            String fragmentName = "CardsFragment";
            String methodName = "mediaPicker";
            telemetry.logMessage(fragmentName, methodName, "Media Picker Canceled", null);
            Support.dismiss(fragment);
          } else {
            Telemetry telemetry = TelemetryProvider.get();
            String fragmentName = "CardsFragment";
            String methodName = "mediaPicker";
            telemetry.logMessage(fragmentName, methodName, "Media Picked", null);
            // Launching in the fragment's lifecycle scope cancels the block when that lifecycle is
            // destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CardMediaBlock(fragment, uri, null));
          }
          return Unit.INSTANCE;
        }
        case 11: {
          CardsFragment fragment = (CardsFragment) this.first;
          CardEditState editState = (CardEditState) this.second;
          long cardId = editState.card.id;
          // Only the card's id is passed to the large-text destination.
          NavHostFragment.findNavController(fragment).navigate(new navigation.AnywhereToLargeTextAction(cardId));
          return Unit.INSTANCE;
        }
        case 12: {
          Route starter = (Route) this.first;
          Route replacement = (Route) this.second;
          // Each route appears by its label, giving "from A to B".
          return "from " + starter.label() + " to " + replacement.label();
        }
        case 13: {
          Uri value = (Uri) this.first;
          String mimeType = (String) this.second;
          // Both values are joined by string concatenation, so a null MIME type prints as "null".
          return "URI: " + value + ", mimeType: " + mimeType;
        }
        case 14: {
          Context context = (Context) this.first;
          CardStore storageModule = (CardStore) this.second;
          Reflection.getOrCreateKotlinClass(AppDatabase.class);
          DatabaseSchema factory = DatabaseSchema.INSTANCE;
          Reflection.getOrCreateKotlinClass(AppDatabase.class);
          // No migrations are supplied; the empty array goes to the open helper along with the
          // store and the context.
          AfterVersion[] migrations = new AfterVersion[0];
          GigaTextOpenHelper callback = new GigaTextOpenHelper(storageModule, context, migrations);
          // The driver combines the schema, a fixed database file name, the framework SQLite
          // helper factory and the callback built above, and each call builds a new driver.
          return new AndroidSqliteDriver(factory, context, "gigatext.db", new FrameworkSQLiteOpenHelperFactory(), callback);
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
        // Follows the same flow as kind 10 for the large-text fragment, except that the picked URI
        // goes to SaveImageLambda.
        case 18: {
          Uri uri = (Uri) this.first;
          LargeTextFragment fragment = (LargeTextFragment) this.second;
          if (uri == null) {
            Telemetry telemetry = TelemetryProvider.get();
            String fragmentName = "LargeTextFragment";
            String methodName = "mediaPicker";
            telemetry.logMessage(fragmentName, methodName, "Media Picker Canceled", null);
            Support.dismiss(fragment);
          } else {
            Telemetry telemetry = TelemetryProvider.get();
            String fragmentName = "LargeTextFragment";
            String methodName = "mediaPicker";
            telemetry.logMessage(fragmentName, methodName, "Media Picked", null);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SaveImageLambda(fragment, uri));
          }
          return Unit.INSTANCE;
        }
        default: {
          // Library code merged into this class; it stays out of the build (see README).
          throw new UnsupportedOperationException();
        }
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns, and writing throw here lets the method end without a return
      // value.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Fixes kind 9; entry and navigator are accepted but not stored.
   */
  public TaskCallable(NavBackStackEntry entry, NavigatorState state, FragmentNavigator navigator, Fragment fragment) {
    this.kind = 9;
    this.first = state;
    this.second = fragment;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the same throwable object is rethrown whatever its
    // type.
    throw (T) thrown;
  }
}
