package app.cards;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.largetext.LargeTextFragment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.cache.CacheSource;
import app.database.CardStore;
import app.services.ServiceLocator;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import okhttp3.OkHttpClient;

import res.ResourceProvider;

import telemetry.TelemetryProvider;

/**
 * Produces the value selected by {@code kind}.
 */
public final class ServiceFactory implements Function0 {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0–2, 20 and 21 only log a paywall or trial event and return the no-result
                // value.
                TelemetryProvider.getInstance().logMessage("EditorBottomSheet", "setTextColor", "Trial Accepted", MapsKt.mapOf(TuplesKt.to("Feature", "Text Color")));
                return unit;
            case 1:
                TelemetryProvider.getInstance().logMessage("EditorBottomSheet", "setBackgroundColor", "Paywall Shown", MapsKt.mapOf(TuplesKt.to("Feature", "Background Color")));
                return unit;
            case 2:
                TelemetryProvider.getInstance().logMessage("EditorBottomSheet", "setBackgroundColor", "Trial Accepted", MapsKt.mapOf(TuplesKt.to("Feature", "Background Color")));
                return unit;
            case 3:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 4: {
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            }
            case 5: {
                analytics.Analytics instance = analytics.Analytics.INSTANCE;
                // For example, a launch count of 2 gives "launched 2/3". The /3 is fixed text.
                return "launched " + analytics.Analytics.launchCount.getValue(instance, analytics.Analytics.PROPERTIES[1]) + "/3";
            }
            case 6:
              // Nothing in the app builds this kind; the class it made (di.Registry) is not in the sources. The body stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 7: {
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            }
            case 8:
                // Kind 8 reads the versions feed from the URL held in a string resource.
                return new CacheSource(ResourceProvider.resolveString(R.string.app_url_versions_json));
            case 9:
                return analytics.Analytics.INSTANCE.currentState();
            case 10: {
                // Kind 10 maps five deep-link paths to handlers. A path not listed has no entry.
                deeplinks.RouteTable routeTable = new deeplinks.RouteTable();
                Map routes = routeTable.routes;
                routes.put("/send-feedback", new routing.SupportLinkHandler(13));
                routes.put("/troubleshooting-mode", new routing.SupportLinkHandler(14));
                routes.put("/versions/status", new routing.AppLinkHandler(12));
                routes.put("/versions/update", new routing.AppLinkHandler(13));
                routes.put("/premium/buy", new routing.AppLinkHandler(14));
                return routeTable;
            }
            case 11:
                // Kind 11 creates a new CardsRepository, while kinds 19 and 25 resolve one from the
                // injector.
                return new CardsRepository((CardStore) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(CardStore.class)));
            case 12:
                return (OkHttpClient) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(OkHttpClient.class));
            case 13: {
                // Kind 13 checks the listed products once a day, taking state from a kind 9
                // factory.
                ServiceFactory stateSupplier = new ServiceFactory(9);
                long interval = TimeUnit.DAYS.toMillis(1);
                List checkProducts = products.Paywall.CHECK_PRODUCTS;
                return new app.purchases.TrialValidator(stateSupplier, interval, checkProducts);
            }
            case 14:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 15:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 16:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 17:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 18:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 19: {
                // Reading this static field initializes LargeTextFragment's class before the
                // resolve.
                KProperty[] properties = LargeTextFragment.delegatedProperties;
                return (CardsRepository) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(CardsRepository.class));
            }
            case 20: {
                KProperty[] properties = LargeTextFragment.delegatedProperties;
                TelemetryProvider.getInstance().logMessage("LargeTextFragment", "mediaPicker", "Paywall Shown", MapsKt.mapOf(TuplesKt.to("Feature", "Media Picker")));
                return unit;
            }
            case 21: {
                KProperty[] properties = LargeTextFragment.delegatedProperties;
                TelemetryProvider.getInstance().logMessage("LargeTextFragment", "mediaPicker", "Trial Accepted", MapsKt.mapOf(TuplesKt.to("Feature", "Media Picker")));
                return unit;
            }
            case 22: {
                KProperty[] properties = LargeTextFragment.delegatedProperties;
                return "reviewRequest.shouldShow(): " + ((review.ReviewRequest) app.largetext.ReviewStateHolder.lazyInstance.getValue()).shouldShow();
            }
            case 23: {
                KProperty[] properties = LargeTextFragment.delegatedProperties;
                return unit;
            }
            case 24: {
                // Kind 24 sets a three-hour delay and a five-day interval for the review request.
                long delay = TimeUnit.HOURS.toMillis(3);
                long interval = TimeUnit.DAYS.toMillis(5);
                return new review.ReviewRequest(delay, interval);
            }
            case 25:
                return (CardsRepository) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(CardsRepository.class));
            case 26:
                // Kind 26 returns the first brightness value, the setting's default.
                return app.largetext.PreferencesViewModel.brightnessValues[0];
            case 27:
                // Kinds 27, 28 and any unlisted value each return a new element list serializer.
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 28:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            default:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
        }
    }

    /**
     * The serializer is not kept. This constructor only fixes kind 7.
     */
    public ServiceFactory(ObjectSerializer serializer) {
        this.kind = 7;
    }
}
