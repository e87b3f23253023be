package core.resources;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import unnamed.Defaults;
import unnamed.Initializer;
import unnamed.NullChecks;
import unnamed.ServiceKeys;
import unnamed.ServiceRegistry;
import unnamed.StringResources;
import unnamed.TypedFactory;

public final class UnlocalizedStringInitializer implements Initializer {
    @Override
    public final List getDependencies() {
        // No other initializer has to run before this one.
        return Defaults.EMPTY_LIST;
    }

    @Override
    public final Object initialize(Context context) {
        final StringResources stringResources;
        NullChecks.checkNotNullParameter(context, "context");
        final Resources resources = context.getResources();
        NullChecks.checkNotNullExpressionValue(resources, "getResources(...)");
        stringResources = new StringResources(resources);
        // Make the string resources available to lookups by their type.
        ServiceRegistry.getInstance().register(ServiceKeys.typeOf(StringResources.class), new TypedFactory(23, stringResources));
        // The same instance that was registered is returned, so the initializer's result and
        // registry lookups share one StringResources.
        return stringResources;
    }
}
