/*
 * A zero-argument function whose invoke switches on kind, an index fixed at construction, to
 * return a constant string, build an object (a list serializer, an HTTP client, navigation
 * options), fetch the CardsRepository from the service locator, clear a flag, or send a telemetry
 * event and return Unit. Any kind without a case, negative values included, logs the text-color
 * paywall event. Kinds 0, 10 and 11 throw UnsupportedOperationException.
 */
package activityresult;


import com.mivenia.gigatext.R;
import com.mivenia.gigatext.settings.MainSettingsFragment;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.internal.ArrayListSerializer;



import androidx.navigation.NavOptions;

import okhttp3.OkHttpClient;

import app.purchases.PurchaseStrings;

import app.cards.CardsRepository;

import app.services.ServiceLocator;

import telemetry.AppSerializer;
import telemetry.TelemetryProvider;

/**
 * Parameterless function whose result is chosen by [kind]: lazy initial values and
 * analytics callbacks.
 */
public final class LogEvent implements Function0 {
  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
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
            // Builds a serializer for lists whose elements are handled by AppSerializer.
            return new ArrayListSerializer(
                    AppSerializer.INSTANCE
            );
        case 8:
            return "<enter>";
        case 9:
            // Returns a new OkHttpClient made from a builder with default settings.
            final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      return new OkHttpClient(clientBuilder);
      case 10: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 11: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
      case 12:
          return "by lazy";
      case 13:
          // Clears the PurchaseStrings showing flag; like the other side-effect kinds, it returns
          // Unit.
          PurchaseStrings.showing = false;
      return Unit.INSTANCE;
      case 14:
          // Navigation options that name the cards destination and the four given animations.
          final NavOptions navOptions = new NavOptions(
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
      return navOptions;
      case 15:
      // Kinds 15, 16 and 24 all return the CardsRepository looked up by its Kotlin class.
      return (CardsRepository) ServiceLocator.getInstance().get(
          Reflection.getOrCreateKotlinClass(CardsRepository.class));
      case 16:
      return (CardsRepository) ServiceLocator.getInstance().get(
          Reflection.getOrCreateKotlinClass(CardsRepository.class));
      case 17:
          // Each telemetry kind sends a source, element and action string together with a
          // one-entry Feature map, then returns Unit.
          TelemetryProvider.getInstance().logEvent(
          "CardsFragment",
          "mediaPicker",
          "Paywall Shown",
          MapsKt.mapOf(TuplesKt.to("Feature", "Media Picker"))
      );
      return Unit.INSTANCE;
      case 18:
          TelemetryProvider.getInstance().logEvent(
          "CardsFragment",
          "mediaPicker",
          "Trial Accepted",
          MapsKt.mapOf(TuplesKt.to("Feature", "Media Picker"))
      );
      return Unit.INSTANCE;
      case 19:
          TelemetryProvider.getInstance().logEvent(
          "CardsFragment",
          "unlimitedHistoryTextPillItem",
          "Already Eligible",
          MapsKt.mapOf(TuplesKt.to("Feature", "Unlimited History"))
      );
      return Unit.INSTANCE;
      case 20:
          TelemetryProvider.getInstance().logEvent(
          "CardsFragment",
          "unlimitedHistoryTextPillItem",
          "Paywall Shown",
          MapsKt.mapOf(TuplesKt.to("Feature", "Unlimited History"))
      );
      return Unit.INSTANCE;
      case 21:
          return "#000000";
      case 22:
          return "#ffffff";
      case 23:
      // Adds a prefix to the default listener's key, so a key "k" gives "incognitoPref:k".
      return "incognitoPref:" + MainSettingsFragment.defaultListener.getKey();
      case 24:
      return (CardsRepository) ServiceLocator.getInstance().get(
          Reflection.getOrCreateKotlinClass(CardsRepository.class));
      case 25:
          TelemetryProvider.getInstance().logEvent(
          "EditorBottomSheet",
          "setShadowRadius",
          "Paywall Shown",
          MapsKt.mapOf(TuplesKt.to("Feature", "Shadow"))
      );
      return Unit.INSTANCE;
      case 26:
          TelemetryProvider.getInstance().logEvent(
          "EditorBottomSheet",
          "setShadowRadius",
          "Trial Accepted",
          MapsKt.mapOf(TuplesKt.to("Feature", "Shadow"))
      );
      return Unit.INSTANCE;
      case 27:
          TelemetryProvider.getInstance().logEvent(
          "EditorBottomSheet",
          "mediaPicker",
          "Paywall Shown",
          MapsKt.mapOf(TuplesKt.to("Feature", "Media Picker"))
      );
      return Unit.INSTANCE;
      case 28:
          TelemetryProvider.getInstance().logEvent(
          "EditorBottomSheet",
          "mediaPicker",
          "Trial Accepted",
          MapsKt.mapOf(TuplesKt.to("Feature", "Media Picker"))
      );
      return Unit.INSTANCE;
      // Any unmatched kind leaves the switch and reaches the text-color paywall event below.
      default:
    }
    TelemetryProvider.getInstance().logEvent(
        "EditorBottomSheet",
        "setTextColor",
        "Paywall Shown",
        MapsKt.mapOf(TuplesKt.to("Feature", "Text Color"))
    );
    return Unit.INSTANCE;
  }

  public LogEvent(int kind) {
    this.kind = kind;
  }

/**
 * Set once by the constructor; it is the only input that decides what invoke does.
 */
public final int kind;

}
