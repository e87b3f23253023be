package com.mivenia.gigatext;

import android.app.Application;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import app.billing.BillingController;
import app.cache.CacheSource;
import app.debug.DebugRoutes;
import deeplinks.RouteTable;
import app.cards.CardsRepository;
import app.cards.work.ResumableTask;
import app.purchases.PurchaseManager;
import app.purchases.TrialValidator;
import app.purchases.ValidatorListener;
import app.status.PurchaseDialogs;
import app.cards.ServiceFactory;
import app.database.CardStore;
import app.services.ServiceLocator;
import app.util.Helpers;

import core.resources.UnlocalizedStringInitializer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import telemetry.LazyInitializer;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;

/**
 * The app's start: registers the services the screens look up, then creates telemetry so its
 * crash handler is installed before anything else runs.
 */
public final class GigaTextApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    // Set first so code reaching Helpers.appContext during startup finds it.
    Helpers.appContext = this;
    // Startup initializers run from InitializationProvider; asking again returns their result, and
    // runs them where providers are not installed (Robolectric).
    AppInitializer.getInstance(this).initializeComponent((Class) UnlocalizedStringInitializer.class);
    // Initializing again returns the existing result instead of running the initializer twice.
    AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
    ServiceLocator locator = ServiceLocator.getInstance();
    // The default handler is read when this lambda runs, not at registration.
    locator.register(Reflection.getOrCreateKotlinClass(Telemetry.class),
        () -> new Telemetry(this, getString(R.string.telemetry_upload_url), Thread.getDefaultUncaughtExceptionHandler()));
    locator.register(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new LazyInitializer(12));
    locator.register(Reflection.getOrCreateKotlinClass(CardStore.class), () -> new CardStore(this));
    locator.register(Reflection.getOrCreateKotlinClass(CardsRepository.class), new ServiceFactory(11));
    locator.register(Reflection.getOrCreateKotlinClass(TrialValidator.class), new ServiceFactory(13));
    locator.register(Reflection.getOrCreateKotlinClass(CacheSource.class), new ServiceFactory(8));
    locator.register(Reflection.getOrCreateKotlinClass(DebugRoutes.class), DebugRoutes::new);
    locator.register(Reflection.getOrCreateKotlinClass(RouteTable.class), new ServiceFactory(10));
    locator.register(Reflection.getOrCreateKotlinClass(PurchaseManager.class), this::createPurchaseManager);
    // Comes after every registration, so anything looked up from here on is already registered.
    TelemetryProvider.getInstance();
    // Products are re-checked at every start (billing and the local trial) and then observed.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        new ResumableTask(ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class)), null, 5));
  }

  /** The purchase manager over every product for sale, validated by Play billing and the local trial. */
  private PurchaseManager createPurchaseManager() {
    PurchaseManager manager = new PurchaseManager(PurchaseDialogs.products);
    BillingController billing = new BillingController(this, manager.billingClient);
    // TrialValidator must be registered before this runs; onCreate registers it above
    // PurchaseManager.
    TrialValidator trial = (TrialValidator) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(TrialValidator.class));
    // Both validators are listeners before the manager is returned, so no lookup sees it without
    // them.
    manager.getListeners().add(new ValidatorListener(manager, billing));
    manager.getListeners().add(new ValidatorListener(manager, trial));
    // Only billing is added as an initiator; the trial is a listener alone.
    manager.getInitiators().add(billing);
    return manager;
  }
}
