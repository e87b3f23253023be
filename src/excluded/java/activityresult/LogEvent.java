package activityresult;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import cardui.CardViewHolder;

import com.mivenia.gigatext.MainActivity;
import com.mivenia.gigatext.R;
import com.mivenia.gigatext.cards.CardsFragment;
import com.mivenia.gigatext.settings.MainSettingsFragment;

import functions.Releasable;

import java.lang.reflect.Method;

import maputils.MapUtils;

import navigation.PreferenceDelegates;

import navoptions.NavigationOptions;

import okhttp3.w_2;
import okhttp3.x_2;

import app.purchases.PurchaseStrings;

import random.RandomHolder;

import reflection.ReflectionHelper;

import app.cards.CardsRepository;
import app.cards.ThemePreferences;

import runtime.LazyValue;
import runtime.VoidResult;

import serialization.SerializerWrapper;

import services.ServiceLocator;

import sqlite.SQLiteCompat;

import telemetry.AppSerializer;
import telemetry.TelemetryProvider;

/**
 * Parameterless function whose result is chosen by [kind]: lazy initial values and
 * analytics callbacks.
 */
public final class LogEvent implements Releasable {
  /**
   * Any kind not listed, including negative values or values above 28, falls out of the switch and
   * logs the text-color paywall event at the end.
   */
  @Override
  public final Object get() {
    int i = this.kind;
    switch (i) {
      case 0:
        // The bound plus 65536 is 2147483648 and nextInt excludes its bound. The result therefore
        // lies in 65536..2147483647, never below 65536 and never overflowing.
        int nextInt = RandomHolder.defaultInstance.getRandom().nextInt(2147418112);
        int requestCode = nextInt + 65536;
        return requestCode;
      case 1:
        return "billingClient.startConnection";
      case 2:
        return "InApp";
      case 3:
        return "Subscription";
      case 4:
        return "onBillingServiceDisconnected";
      case 5:
        return "billingClient.connectionState == CONNECTING";
      case 6:
        return "billingClient.connectionState == CONNECTED";
        case 7:
            return new SerializerWrapper(
                    AppSerializer.INSTANCE
            );
        case 8:
            return "<enter>";
        case 9:
            final w_2 clientBuilder = new w_2();
      return new x_2(clientBuilder);
      case 10: {
        // Hidden API; null when it cannot be looked up.
        Method method = null;
        try {
          Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[]) null);
          // The method is not public, so it must be made accessible before it can be invoked.
          declaredMethod.setAccessible(true);
          method = declaredMethod;
        } catch (Throwable ignored) {
        }
        return method;
      }
      case 11: {
        // Hidden API; null when it cannot be looked up.
        Method method = null;
        try {
          // Depends on the lazy getThreadSession lookup. When that is null, this result is null
          // too.
          Method value = (Method) ((LazyValue) SQLiteCompat.getThreadSessionMethod).getValue();
          if (value != null) {
            Class<?> returnType = value.getReturnType();
            if (returnType != null) {
              // The signature must match exactly: int, listener, int, CancellationSignal.
              method = returnType.getDeclaredMethod("beginTransaction",
                  int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
            }
          }
        } catch (Throwable ignored) {
        }
        return method;
      }
      case 12:
          return "by lazy";
      case 13:
          // Resets the showing flag as a side effect and returns no value.
          PurchaseStrings.showing = false;
      return VoidResult.INSTANCE;
      case 14:
          final PreferenceDelegates PreferenceDelegates_CompanionDefaultInstance_2 = MainActivity.Companion;
          // Each call builds a new options instance. Nothing is cached here.
          final NavigationOptions NavigationOptions_1 = new NavigationOptions(
              false,
              false,
              R.id.cardsFragmentDest,
              false,
              false,
              R.anim.slide_in_from_right,
              R.anim.fade_out,
              R.anim.fade_in,
              R.anim.slide_out_to_right
          );
      final NavigationOptions returnValue = NavigationOptions_1;
      return returnValue;
      case 15:
          final PreferenceDelegates PreferenceDelegates_CompanionDefaultInstance_1 = MainActivity.Companion;
      // Kinds 15, 16 and 24 all return the same CardsRepository lookup from the service locator.
      return (CardsRepository) ServiceLocator.getInstance().get(
          ReflectionHelper.kotlinClassOf(CardsRepository.class));
      case 16:
          final CardViewHolder[] CardViewHolderArray_CompanionDefaultInstance_1 = CardsFragment.cardViewHolders;
      return (CardsRepository) ServiceLocator.getInstance().get(
          ReflectionHelper.kotlinClassOf(CardsRepository.class));
      case 17:
          final CardViewHolder[] CardViewHolderArray_CompanionDefaultInstance_2 = CardsFragment.cardViewHolders;
          // The event arguments are screen, source, event name and a feature map. Kinds 17 to 20
          // and 25 to 28 differ only in these values.
          TelemetryProvider.getInstance().logEvent(
          "CardsFragment",
          "mediaPicker",
          "Paywall Shown",
          MapUtils.mapOf("Feature", "Media Picker")
      );
      return VoidResult.INSTANCE;
      case 18:
          final CardViewHolder[] CardViewHolderArray_CompanionDefaultInstance_3 = CardsFragment.cardViewHolders;
          TelemetryProvider.getInstance().logEvent(
          "CardsFragment",
          "mediaPicker",
          "Trial Accepted",
          MapUtils.mapOf("Feature", "Media Picker")
      );
      return VoidResult.INSTANCE;
      case 19:
          final CardViewHolder[] CardViewHolderArray_CompanionDefaultInstance_4 = CardsFragment.cardViewHolders;
          TelemetryProvider.getInstance().logEvent(
          "CardsFragment",
          "unlimitedHistoryTextPillItem",
          "Already Eligible",
          MapUtils.mapOf("Feature", "Unlimited History")
      );
      return VoidResult.INSTANCE;
      case 20:
          final CardViewHolder[] CardViewHolderArray_CompanionDefaultInstance_5 = CardsFragment.cardViewHolders;
          TelemetryProvider.getInstance().logEvent(
          "CardsFragment",
          "unlimitedHistoryTextPillItem",
          "Paywall Shown",
          MapUtils.mapOf("Feature", "Unlimited History")
      );
      return VoidResult.INSTANCE;
      case 21:
          final ThemePreferences ThemePreferences_CompanionDefaultInstance_1 = CardsRepository.prefs;
          // Kinds 21 and 22 return fixed black and white hex colors.
          return "#000000";
      case 22:
          final ThemePreferences ThemePreferences_CompanionDefaultInstance_2 = CardsRepository.prefs;
          return "#ffffff";
      case 23:
      // The preference key is prefixed with "incognitoPref:" and the default listener's key.
      return "incognitoPref:" + MainSettingsFragment.defaultListener.getKey();
      case 24:
      return (CardsRepository) ServiceLocator.getInstance().get(
          ReflectionHelper.kotlinClassOf(CardsRepository.class));
      case 25:
          TelemetryProvider.getInstance().logEvent(
          "EditorBottomSheet",
          "setShadowRadius",
          "Paywall Shown",
          MapUtils.mapOf("Feature", "Shadow")
      );
      return VoidResult.INSTANCE;
      case 26:
          TelemetryProvider.getInstance().logEvent(
          "EditorBottomSheet",
          "setShadowRadius",
          "Trial Accepted",
          MapUtils.mapOf("Feature", "Shadow")
      );
      return VoidResult.INSTANCE;
      case 27:
          TelemetryProvider.getInstance().logEvent(
          "EditorBottomSheet",
          "mediaPicker",
          "Paywall Shown",
          MapUtils.mapOf("Feature", "Media Picker")
      );
      return VoidResult.INSTANCE;
      case 28:
          TelemetryProvider.getInstance().logEvent(
          "EditorBottomSheet",
          "mediaPicker",
          "Trial Accepted",
          MapUtils.mapOf("Feature", "Media Picker")
      );
      return VoidResult.INSTANCE;
      // Control falls through to the logging call after the switch.
      default:
    }
    TelemetryProvider.getInstance().logEvent(
        "EditorBottomSheet",
        "setTextColor",
        "Paywall Shown",
        MapUtils.mapOf("Feature", "Text Color")
    );
    return VoidResult.INSTANCE;
  }

  public LogEvent(int kind) {
    this.kind = kind;
  }

public final int kind;

}
