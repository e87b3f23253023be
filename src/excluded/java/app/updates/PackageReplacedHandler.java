package app.updates;

import android.content.Context;

import app.cards.CardsInitializer;
import app.cards.LogMessage;

import app.status.ContextHolder;

import coroutines.Delays;
import coroutines.DispatcherSet;

import di.Injector;

import dispatch.MainDispatcher;

import jvm.PropertyReference;
import jvm.Reflection;

import prefs.Payload;

import reflect.CardViewHolder;

import scheduler.IoDispatcher;

import telemetry.TelemetryProvider;

public final class PackageReplacedHandler {
    public static final CardViewHolder[] delegatedProperties;
    public static final PackageReplacedHandler INSTANCE;
    public static final Payload installedVersionCode;

    static {
        // This reference is the property key passed to every getLong and setLong on the payload.
        PropertyReference propertyReference = new PropertyReference(PackageReplacedHandler.class, "installedVersionCodePref", "getInstalledVersionCodePref()J");
        Reflection.factory.getClass();
        delegatedProperties = new CardViewHolder[]{propertyReference};
        INSTANCE = new PackageReplacedHandler();
        installedVersionCode = new Payload("installed_version", 17);
    }

    /**
     * Reads the stored version, logs the upgrade and launches card initialization with old and new
     * codes. Then it stores the new code.
     */
    public final void onPackageReplaced(long versionCode) {
        TelemetryProvider.getInstance().log("CorePackageReplacedReceiver", "onMyPackageReplaced", new LogMessageSupplier(0, versionCode));
        ContextHolder contextHolder = (ContextHolder) Injector.getInstance().get(Reflection.getOrCreateKotlinClass(ContextHolder.class));
        CardViewHolder[] properties = delegatedProperties;
        CardViewHolder property = properties[0];
        Payload pref = installedVersionCode;
        // Must run before setLong below overwrites the preference, or the old and new codes would
        // be equal.
        long previousVersion = pref.getLong(this, property);
        Context context = contextHolder.context;
        TelemetryProvider.getInstance().log("AppServices", "onAppUpgraded", new LogMessage(previousVersion, versionCode, 1));
        IoDispatcher ioDispatcher = DispatcherSet.io;
        // The initializer runs later and gets previousVersion as an argument, so the preference
        // write below cannot change what it sees.
        Delays.launch(Delays.scope(MainDispatcher.INSTANCE), null, null, new CardsInitializer(context, versionCode, previousVersion, null, 1), 3);
        pref.setLong(this, properties[0], versionCode);
    }
}
