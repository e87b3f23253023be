package app.cards;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.largetext.LargeTextFragment;

import java.util.List;
import java.util.Map;

/**
 * Produces the value selected by {@code kind}.
 */
public final class ServiceFactory implements functions.Callback0 {
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        basics.NoResult unit = basics.NoResult.INSTANCE;
        switch (i) {
            case 0:
                // Kinds 0–2, 20 and 21 only log a paywall or trial event and return the no-result
                // value.
                logging.Logger.get().log("EditorBottomSheet", "setTextColor", "Trial Accepted", maps.MapHelpers.mapOfPair("Feature", "Text Color"));
                return unit;
            case 1:
                logging.Logger.get().log("EditorBottomSheet", "setBackgroundColor", "Paywall Shown", maps.MapHelpers.mapOfPair("Feature", "Background Color"));
                return unit;
            case 2:
                logging.Logger.get().log("EditorBottomSheet", "setBackgroundColor", "Trial Accepted", maps.MapHelpers.mapOfPair("Feature", "Background Color"));
                return unit;
            case 3:
                return new androidx.lifecycle.w0_2();
            case 4: {
                // Kind 4 gives a factory that can create SharedStateViewModel.
                util.InitializerLambda initializer = new util.InitializerLambda(24);
                factory.InitializerFactoryBuilder builder = new factory.InitializerFactoryBuilder(0);
                builder.addInitializer(lang.ReflectionFactory.kotlinClass(viewmodels.SharedStateViewModel.class), initializer);
                return builder.build();
            }
            case 5: {
                analytics.Analytics instance = analytics.Analytics.INSTANCE;
                // For example, a launch count of 2 gives "launched 2/3". The /3 is fixed text.
                return "launched " + analytics.Analytics.launchCount.getValue(instance, analytics.Analytics.PROPERTIES[1]).longValue() + "/3";
            }
            case 6:
                return new di.Registry();
            case 7: {
                // Kind 7 builds an object descriptor named after kotlin.Unit, with no type
                // parameters. Neither check can throw with these constants.
                descriptors.KindOfStructure structureKind = descriptors.KindOfStructure.OBJECT;
                descriptors.Descriptor[] typeParameters = new descriptors.Descriptor[0];
                if (!strings.StringExtensions.isBlank("kotlin.Unit")) {
                    if (structureKind.equals(descriptors.KindOfStructure.CLASS)) {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    } else {
                        descriptors.DescriptorBuilder descriptorBuilder = new descriptors.DescriptorBuilder("kotlin.Unit");
                        return new descriptors.DescriptorImpl("kotlin.Unit", structureKind, descriptorBuilder.elementNames.size(), collections.ArrayHelpers.toList(typeParameters), descriptorBuilder);
                    }
                } else {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
            }
            case 8:
                // Kind 8 reads the versions feed from the URL held in a string resource.
                return new updates.VersionsFeed(helpers.CommonHelpers.getString(R.string.app_url_versions_json));
            case 9:
                return analytics.Analytics.INSTANCE.currentState();
            case 10: {
                // Kind 10 maps five deep-link paths to handlers. A path not listed has no entry.
                deeplinks.RouteTable routeTable = new deeplinks.RouteTable();
                Map routes = routeTable.routes;
                routes.put("/send-feedback", new storage.SwitchLambda(13));
                routes.put("/troubleshooting-mode", new storage.SwitchLambda(14));
                routes.put("/versions/status", new model.ModelLambda(12));
                routes.put("/versions/update", new model.ModelLambda(13));
                routes.put("/premium/buy", new model.ModelLambda(14));
                return routeTable;
            }
            case 11:
                // Kind 11 creates a new CardRepository, while kinds 19 and 25 resolve one from the
                // injector.
                return new CardRepository((model.DatabaseModule) di.Injector.get().resolve(lang.ReflectionFactory.kotlinClass(model.DatabaseModule.class)));
            case 12:
                return (okhttp3.x_2) di.Injector.get().resolve(lang.ReflectionFactory.kotlinClass(okhttp3.x_2.class));
            case 13: {
                // Kind 13 checks the listed products once a day, taking state from a kind 9
                // factory.
                ServiceFactory stateSupplier = new ServiceFactory(9);
                timing.DurationCompanion companion = duration.Durations.COMPANION;
                long interval = duration.DurationUnits.toDuration(1, duration.TimeScale.DAYS);
                List checkProducts = products.Paywall.CHECK_PRODUCTS;
                return new billing.PeriodicCheck(stateSupplier, interval, checkProducts);
            }
            case 14:
                return serializers.PrimitiveSerializer.DESCRIPTOR;
            case 15:
                return serializers.NullSerializer.DESCRIPTOR;
            case 16:
                return serializers.LiteralSerializer.DESCRIPTOR;
            case 17:
                return serializers.ObjectSerializer.DESCRIPTOR;
            case 18:
                return serializers.ArraySerializer.DESCRIPTOR;
            case 19: {
                // Reading this static field initializes LargeTextFragment's class before the
                // resolve.
                reflect.PropertyRef[] properties = LargeTextFragment.DELEGATED_PROPERTIES;
                return (CardRepository) di.Injector.get().resolve(lang.ReflectionFactory.kotlinClass(CardRepository.class));
            }
            case 20: {
                reflect.PropertyRef[] properties = LargeTextFragment.DELEGATED_PROPERTIES;
                logging.Logger.get().log("LargeTextFragment", "mediaPicker", "Paywall Shown", maps.MapHelpers.mapOfPair("Feature", "Media Picker"));
                return unit;
            }
            case 21: {
                reflect.PropertyRef[] properties = LargeTextFragment.DELEGATED_PROPERTIES;
                logging.Logger.get().log("LargeTextFragment", "mediaPicker", "Trial Accepted", maps.MapHelpers.mapOfPair("Feature", "Media Picker"));
                return unit;
            }
            case 22: {
                reflect.PropertyRef[] properties = LargeTextFragment.DELEGATED_PROPERTIES;
                return "reviewRequest.shouldShow(): " + ((review.ReviewRequest) prompts.ReviewPrompts.reviewRequest.getValue()).shouldShow();
            }
            case 23: {
                reflect.PropertyRef[] properties = LargeTextFragment.DELEGATED_PROPERTIES;
                return unit;
            }
            case 24: {
                timing.DurationCompanion companion = duration.Durations.COMPANION;
                // Kind 24 sets a three-hour delay and a five-day interval for the review request.
                long delay = duration.DurationUnits.toDuration(3, duration.TimeScale.HOURS);
                long interval = duration.DurationUnits.toDuration(5, duration.TimeScale.DAYS);
                return new review.ReviewRequest(delay, interval);
            }
            case 25:
                return (CardRepository) di.Injector.get().resolve(lang.ReflectionFactory.kotlinClass(CardRepository.class));
            case 26:
                // Kind 26 returns the first prompt key.
                return prompts.PromptKeys.ENTRIES[0];
            case 27:
                // Kinds 27, 28 and any unlisted value each return a new element list serializer.
                return new builtins.ListSerializer(builtins.ElementSerializer.INSTANCE);
            case 28:
                return new builtins.ListSerializer(builtins.ElementSerializer.INSTANCE);
            default:
                return new builtins.ListSerializer(builtins.ElementSerializer.INSTANCE);
        }
    }

    /**
     * The serializer is not kept. This constructor only fixes kind 7.
     */
    public ServiceFactory(builtins.SingletonSerializer serializer) {
        this.kind = 7;
    }
}
