package core.resources;

import android.content.Context;
import android.content.res.Resources;

import androidx.startup.Initializer;

import java.util.List;

import app.services.ServiceLocator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import res.ResourceProvider;

public final class UnlocalizedStringInitializer implements Initializer {
    public final List getDependencies() {
        // No other initializer has to run before this one.
        return CollectionsKt.emptyList();
    }

    public final Object initialize(Context context) {
        final ResourceProvider stringResources;
        Intrinsics.checkNotNullParameter(context, "context");
        final Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        stringResources = new ResourceProvider(resources);
        // Make the string resources available to lookups by their type.
        ServiceLocator.getInstance().register(Reflection.getOrCreateKotlinClass(ResourceProvider.class), () -> stringResources);
        // The same instance that was registered is returned, so the initializer's result and
        // registry lookups share one ResourceProvider.
        return stringResources;
    }

    @Override
    public final List dependencies() {
        return getDependencies();
    }

    @Override
    public final Object create(Context context) {
        return initialize(context);
    }
}
