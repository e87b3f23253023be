/*
 * Handles the app being replaced by a new build. It logs the new version code, reads the code
 * stored under installed_version, and logs the upgrade from that value to the new one. It then
 * starts CardsInitializer on a Main-dispatcher coroutine scope with the context and both versions,
 * and stores the new code. The read must come before the write, or the previous version would
 * already equal the new one.
 */
package app.updates;

import android.content.Context;

import app.cards.CardsInitializer;
import app.cards.LogMessage;

import app.status.ContextHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.services.ServiceLocator;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import prefs.Payload;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import telemetry.TelemetryProvider;

public final class PackageReplacedHandler {
    public static final KProperty[] delegatedProperties;
    public static final PackageReplacedHandler INSTANCE;
    public static final Payload installedVersionCode;

    static {
        // Reflective handle for the installedVersionCodePref property. It is the KProperty handed
        // to the payload's getValue and setValue.
        MutablePropertyReference1Impl propertyReference = new MutablePropertyReference1Impl(PackageReplacedHandler.class, "installedVersionCodePref", "getInstalledVersionCodePref()J", 0);
        Reflection.mutableProperty1(propertyReference);
        delegatedProperties = new KProperty[]{propertyReference};
        INSTANCE = new PackageReplacedHandler();
        installedVersionCode = new Payload("installed_version", 17);
    }

    public final void onPackageReplaced(long versionCode) {
        TelemetryProvider.getInstance().log("CorePackageReplacedReceiver", "onMyPackageReplaced", new LogMessageSupplier(0, versionCode));
        ContextHolder contextHolder = ContextHolder.app();
        KProperty[] properties = delegatedProperties;
        KProperty property = properties[0];
        Payload pref = installedVersionCode;
        long previousVersion = pref.getValue(this, property);
        Context context = contextHolder.context;
        TelemetryProvider.getInstance().log("AppServices", "onAppUpgraded", new LogMessage(previousVersion, versionCode, 1));
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardsInitializer(context, versionCode, previousVersion, null, 1));
        // launch returns without waiting for CardsInitializer, so this store can run before that
        // work starts.
        pref.setValue(this, properties[0], versionCode);
    }
}
