package app.tasks;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.t0_2;

import activity.Utils;

import base.UnitValue;

import billing.Entitlement;
import billing.Entitlements;
import billing.Sku;
import billing.Trial;
import app.purchases.TrialState;

import bytes.Input;

import cardnav.EditCardDirections;

import cardsmedia.CardMediaBlock;

import cardstate.CardEditState;

import collections.CollectionUtils;
import collections.EmptyMaps;

import com.android.billingclient.api.Purchase;
import com.mivenia.gigatext.cards.CardsFragment;
import com.mivenia.gigatext.largetext.LargeTextFragment;

import constraints.NetworkConstraints;
import constraints.SharedNetworkCallback;

import controllers.StateListener;
import controllers.TrackerController;

import coroutines.CoroutineSupport;

import database.Database;

import dbcache.DatabaseHandle;
import dbcache.HandleCache;

import descriptors.ElementDescriptor;
import descriptors.Kinds;

import format.Formats;

import fragments.BaseFragment;

import functions.Releasable;

import imaging.ByteSource;
import imaging.DecoderListener;
import imaging.ImageRequest;
import imaging.ImageSource;
import imaging.ImageSourceCache;
import imaging.ResourceLoader;
import imaging.Signatures;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import json.AlternativeNames;
import json.JsonFormat;

import jsonnames.NameIndex;

import largetextmedia.LargeTextMediaBlock;

import listeners.ConnectivityListener;

import logging.WorkLogger;

import migrations.SchemaMigration;

import navigation.FragmentRouter;
import navigation.RouteEntry;

import navigator.NavigatorLogging;

import network.Exchange;

import okhttp3.b0_2;

import routes.Route;

import runtime.Checks;
import runtime.ClassRefs;
import runtime.ItemHolder;
import runtime.Listener;

import schema.AppDatabase;
import schema.DatabaseFactory;

import serial.Descriptor;
import serial.EnumSerializer;
import serial.GeneratedDescriptor;

import sqlite.RoomHost;
import sqlite.StatementWrapper;

import storage.DatabaseCallback;
import storage.StorageModule;

import streams.Streams;

import strings.StringUtils;

import support.Support;

import telemetry.Telemetry;
import telemetry.TelemetryProvider;

import text.TextJoin;

import time.DurationMath;
import time.Durations;
import time.TimeScale;

import trackers.StateTracker;

import work.ScheduleDispatch;
import work.WorkRuntime;

/**
 * Dispatches on kind to one of several unrelated tasks; first and second hold that task's
 * arguments, and their expected types depend entirely on kind.
 */
public final class TaskCallable implements Releasable {
  public final int kind;
  public final Object first;
  public final Object second;

  public TaskCallable(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object call() {
    try {
      // Any Throwable from a case is rethrown unchanged, unwrapped, so checked exceptions reach
      // the caller as they are.
      switch (this.kind) {
        case 0: {
          WorkRuntime runTimeExtras = (WorkRuntime) this.first;
          UUID workSpecId = (UUID) this.second;
          Database _workDatabase = runTimeExtras.workDatabase;
          // Cancellation runs inside one transaction, and scheduling happens only after it
          // commits, so schedulers see the cancelled state.
          _workDatabase.runInTransaction(new ActionRunnable(0, runTimeExtras, workSpecId));
          ScheduleDispatch.scheduleAll(runTimeExtras.configuration, runTimeExtras.workDatabase, runTimeExtras.schedulers);
          return UnitValue.INSTANCE;
        }
        case 1: {
          String provider = (String) this.first;
          Purchase purchase = (Purchase) this.second;
          return provider + " --> purchase: " + purchase.a;
        }
        case 2: {
          String title = (String) this.first;
          Entitlements entitlements = (Entitlements) this.second;
          // Presizes the list from the entitlements' size, falling back to 10 when no size is
          // known.
          int capacity = CollectionUtils.sizeOrDefault(entitlements, 10);
          ArrayList skus = new ArrayList<>(capacity);
          for (Entitlement entitlement : (Iterable<Entitlement>) entitlements) {
            skus.add(Sku.describe(entitlement.sku));
          }
          return title + ": [" + skus + "]";
        }
        case 3: {
          RoomHost roomPropertyCache = (RoomHost) this.first;
          DatabaseHandle defaultValue = (DatabaseHandle) this.second;
          HandleCache _cache = roomPropertyCache.delegate;
          // A handle held by the delegate cache wins; defaultValue is used only when there is no
          // cache or it holds nothing.
          if (_cache != null) {
            DatabaseHandle cachedValue = _cache.current();
            if (cachedValue != null) {
              return cachedValue;
            }
          }
          // Fails here rather than returning null when neither a cached handle nor a default
          // exists.
          Checks.checkNotNull(defaultValue);
          return defaultValue;
        }
        case 4: {
          RoomHost roomPropertyCache = (RoomHost) this.first;
          String propertyCategory = (String) this.second;
          // Opens the database and compiles the statement on every call; nothing here caches the
          // compiled statement.
          return new StatementWrapper(roomPropertyCache.openDatabase().compile(propertyCategory));
        }
        case 5: {
          ImageRequest request = (ImageRequest) this.first;
          Listener listener = (Listener) this.second;
          ItemHolder holder = new ItemHolder();
          ImageSource source = request.source;
          Input reader = source.reader();
          // Inputs whose leading bytes match either signature are rewrapped as a buffered, cached
          // source before decoding.
          if (reader.rangeEquals(0L, Signatures.ALT_HEADER) || reader.rangeEquals(0L, Signatures.HEADER)) {
            // The original source is dropped here without being closed; only the replacement is
            // closed in the finally block.
            source = new ImageSourceCache(Streams.buffer(new ByteSource(source.reader())), new ResourceLoader(request.options.context, 1), null);
          }
          try {
            Object drawable = ImageDecoder.decodeDrawable(request.decoderSource(source), new DecoderListener(holder, request, listener));
            return drawable;
          } finally {
            final ImageDecoder decoder = (ImageDecoder) holder.value;
            if (decoder != null) {
              decoder.close();
            }
            source.close();
          }
        }
        case 6: {
          final b0_2 response = (b0_2) this.first;
          final Exchange exchange = (Exchange) this.second;
          // A cache response takes precedence over a network response in the label; with neither,
          // it reads "success".
          String result = response.q != null ? "cache" : response.p != null ? "network" : "success";
          return "Reading: " + result + " " + (okhttp3.t_2) exchange.target;
        }
        case 7: {
          String title = (String) this.first;
          Entitlement entitlement = (Entitlement) this.second;
          return title + " --> " + Sku.describe(entitlement.sku) + ": " + entitlement.status;
        }
        case 8: {
          Trial trial = (Trial) this.first;
          String reason = (String) this.second;
          TrialState state = trial.state();
          // Positive when the trial ends in the future, negative once it has passed.
          long difference = trial.endTime() - System.currentTimeMillis();
          long duration = DurationMath.toDuration(difference, TimeScale.MILLISECONDS);
          // Components below are printed unsigned, and the sign is carried instead by the "in" or
          // "ago" wording.
          if (duration < 0L) {
            // Absolute value of the encoded duration.
            duration = (-(duration >> 1) << 1) + ((int) duration & 1);
          }
          long days = Durations.inWholeUnits(duration, TimeScale.DAYS);
          // Hours are taken modulo 24 so they sit under the whole days; an infinite duration shows
          // 0 hours.
          int hours = !Durations.isInfinite(duration) ? (int) (Durations.inWholeUnits(duration, TimeScale.HOURS) % 24) : 0;
          int minutes = Durations.minutesPart(duration);
          int seconds = Durations.secondsPart(duration);
          Durations.subSecondPart(duration);
          String timeSinceExpiry = days + "d " + hours + "h " + minutes + "m " + seconds + "s";
          // difference exactly 0 counts as past, giving "0d 0h 0m 0s ago".
          String expiryStatus = difference > 0L ? Utils.concat("in ", timeSinceExpiry) : TextJoin.append(timeSinceExpiry, " ago");
          String startDate = Formats.formatDate(((Number) trial.start.call()).longValue());
          String endDate = Formats.formatDate(trial.endTime());
          String duration2 = Durations.format(trial.length);
          // Each "|" marks the margin that trimMargin strips, so the continuation lines start at
          // the margin.
          String trialString = state + "; end " + expiryStatus + ",\n        | reason: " + reason + ",\n        | start:" + startDate + ",\n        | end:" + endDate + ",\n        | duration:" + duration2;
          Object returnValue = Formats.toDisplay(StringUtils.trimMargin(trialString));
          return returnValue;
        }
        case 9: {
          FragmentRouter router = (FragmentRouter) this.first;
          BaseFragment fragment = (BaseFragment) this.second;
          // Every pending transition is marked complete, because the fragment's view model is
          // being cleared.
          for (RouteEntry entry : (Iterable<RouteEntry>) router.state.transitions.value()) {
            if (NavigatorLogging.isVerbose()) {
              Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared");
            }
            router.markTransitionComplete(entry);
          }
          return UnitValue.INSTANCE;
        }
        case 10: {
          Uri uri = (Uri) this.first;
          CardsFragment fragment = (CardsFragment) this.second;
          // A null uri means the picker was cancelled: the event is logged and the fragment
          // dismissed.
          if (uri == null) {
            Telemetry telemetry = TelemetryProvider.get();
            String fragmentName = "CardsFragment";
            String preferenceName = "mediaPicker";
            telemetry.track(fragmentName, preferenceName, "Media Picker Canceled", null);
            Support.dismiss(fragment);
          } else {
            Telemetry telemetry = TelemetryProvider.get();
            String fragmentName = "CardsFragment";
            String preferenceName = "mediaPicker";
            telemetry.track(fragmentName, preferenceName, "Media Picked", null);
            // Media handling runs in a coroutine tied to the fragment's lifecycle, not on this
            // thread.
            CoroutineSupport.launch(t0_2.e(fragment), null, null, new CardMediaBlock(fragment, uri, null), 3);
          }
          return UnitValue.INSTANCE;
        }
        case 11: {
          CardsFragment fragment = (CardsFragment) this.first;
          CardEditState editState = (CardEditState) this.second;
          long cardId = editState.card.id;
          okhttp3.internal.platform.k_2.H(fragment, new EditCardDirections(cardId));
          return UnitValue.INSTANCE;
        }
        case 12: {
          Route starter = (Route) this.first;
          Route replacement = (Route) this.second;
          return Utils.joinPair(starter.label(), replacement.label(), "from ", " to ");
        }
        case 13: {
          Uri value = (Uri) this.first;
          String mimeType = (String) this.second;
          return "URI: " + value + ", mimeType: " + mimeType;
        }
        case 14: {
          Context context = (Context) this.first;
          StorageModule storageModule = (StorageModule) this.second;
          ClassRefs.of(AppDatabase.class);
          DatabaseFactory factory = DatabaseFactory.INSTANCE;
          ClassRefs.of(AppDatabase.class);
          // No migrations are supplied, so the database callback is built with an empty migration
          // list.
          SchemaMigration[] migrations = new SchemaMigration[0];
          DatabaseCallback callback = new DatabaseCallback(storageModule, context, migrations);
          RoomHost roomHost = new RoomHost(factory, context, "gigatext.db", callback);
          return roomHost;
        }
        case 15: {
          EnumSerializer serializer = (EnumSerializer) this.first;
          String tag = (String) this.second;
          Descriptor params = serializer.overriddenDescriptor;
          // An overridden descriptor is returned as given; otherwise one is built with an element
          // per enum constant, in declaration order, none optional.
          if (params == null) {
            Enum[] values = serializer.values;
            int length = values.length;
            params = new GeneratedDescriptor(tag, length);

            for (Enum param : values) {
              params.addElement(param.name(), false);
            }
          }

          return params;
        }
        case 16: {
          ConnectivityListener networkCallback = (ConnectivityListener) this.first;
          ConnectivityManager cm = (ConnectivityManager) this.second;
          // Registry updates and unregistration share one lock, so a concurrent register cannot
          // race the empty check.
          synchronized (SharedNetworkCallback.LOCK) {
            Map requests = SharedNetworkCallback.requests;
            requests.remove(networkCallback);
            // The shared callback is unregistered only when the last request leaves, and its
            // cached state is reset so a later register starts fresh.
            if (requests.isEmpty()) {
              WorkLogger.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController unregister shared callback");
              cm.unregisterNetworkCallback(SharedNetworkCallback.INSTANCE);
              SharedNetworkCallback.currentCapabilities = null;
              SharedNetworkCallback.registered = false;
            }

            return UnitValue.INSTANCE;
          }
        }
        case 17: {
          TrackerController controller = (TrackerController) this.first;
          StateListener listener = (StateListener) this.second;
          StateTracker tracker = controller.tracker;
          synchronized (tracker.lock) {
            // Tracking stops only if this listener was present and was the last one; removing an
            // unknown listener never stops it.
            if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
              tracker.stopTracking();
            }

            return UnitValue.INSTANCE;
          }
        }
        case 18: {
          Uri uri = (Uri) this.first;
          LargeTextFragment fragment = (LargeTextFragment) this.second;
          if (uri == null) {
            Telemetry telemetry = TelemetryProvider.get();
            String fragmentName = "LargeTextFragment";
            String preferenceName = "mediaPicker";
            telemetry.track(fragmentName, preferenceName, "Media Picker Canceled", null);
            Support.dismiss(fragment);
          } else {
            Telemetry telemetry = TelemetryProvider.get();
            String fragmentName = "LargeTextFragment";
            String preferenceName = "mediaPicker";
            telemetry.track(fragmentName, preferenceName, "Media Picked", null);
            CoroutineSupport.launch(t0_2.e(fragment), null, null, new LargeTextMediaBlock(fragment, uri, null), 3);
          }
          return UnitValue.INSTANCE;
        }
        default: {
          ElementDescriptor descriptor = (ElementDescriptor) this.first;
          JsonFormat options = (JsonFormat) this.second;
          Map<String, Object> annotationMap = new LinkedHashMap();
          // Case-insensitive matching applies only to enum descriptors, and only when the format
          // enables it.
          boolean ignoreCase = options.configuration.decodeEnumsCaseInsensitive && Checks.areEqual(descriptor.kind(), Kinds.ENUM);
          NameIndex.validate(descriptor, options);
          int descriptorsCount = descriptor.elementsCount();
          for (int i = 0; i < descriptorsCount; ++i) {
            Iterable annotations = descriptor.elementAnnotations(i);
            ArrayList jsonNames = new ArrayList();
            for (Object ann : annotations) {
              if (ann instanceof AlternativeNames) {
                jsonNames.add(ann);
              }
            }
            // Alternative names count only when exactly one such annotation is present; zero or
            // several contribute nothing.
            AlternativeNames jsonName = (AlternativeNames) (jsonNames.size() == 1 ? jsonNames.get(0) : null);
            if (jsonName != null) {
              String[] names = jsonName.names();
              if (names != null) {
                for (String name : names) {
                  if (ignoreCase) {
                    name = name.toLowerCase(Locale.ROOT);
                  }
                  // With case-insensitive matching, names are stored lowercased in the root
                  // locale, so lookups must lowercase the same way.
                  NameIndex.putName(annotationMap, descriptor, name, i);
                }
              }
            }

            // Element names themselves are only indexed when matching is case-insensitive.
            String rawName;
            if (ignoreCase) {
              rawName = descriptor.elementName(i).toLowerCase(Locale.ROOT);
            } else {
              rawName = null;
            }

            if (rawName != null) {
              NameIndex.putName(annotationMap, descriptor, rawName, i);
            }
          }
          // No names at all yields the shared empty map rather than the new one.
          return annotationMap.isEmpty() ? EmptyMaps.EMPTY : annotationMap;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Fixes kind 9; entry and logging are accepted but not stored.
   */
  public TaskCallable(RouteEntry entry, FragmentRouter router, NavigatorLogging logging, BaseFragment fragment) {
    this.kind = 9;
    this.first = router;
    this.second = fragment;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
