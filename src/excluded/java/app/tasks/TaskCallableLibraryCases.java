/*
 * Computes one result chosen by kind from two inputs held in the first and second fields,
 * returning a value or UnitValue.INSTANCE for tasks run only for their effect. The tasks include
 * cancelling work in a database transaction and then scheduling, resolving a cached database
 * handle, compiling SQL, decoding an image to a drawable, marking navigation transitions complete,
 * building an enum descriptor, unregistering network and state listeners, and mapping alternative
 * JSON names to element indexes. Kind 0 passes the same pair to ActionRunnable kind 0, so the
 * cancellation runs inside the transaction.
 */
package app.tasks;

import android.graphics.ImageDecoder;
import android.net.ConnectivityManager;
import android.util.Log;
import base.UnitValue;
import bytes.Input;
import collections.EmptyMaps;
import constraints.NetworkConstraints;
import constraints.SharedNetworkCallback;
import controllers.StateListener;
import controllers.TrackerController;
import database.Database;
import dbcache.DatabaseHandle;
import dbcache.HandleCache;
import descriptors.ElementDescriptor;
import descriptors.Kinds;
import fragments.BaseFragment;
import imaging.ByteSource;
import imaging.DecoderListener;
import imaging.ImageRequest;
import imaging.ImageSource;
import imaging.ImageSourceCache;
import imaging.ResourceLoader;
import imaging.Signatures;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import json.AlternativeNames;
import json.JsonFormat;
import jsonnames.NameIndex;
import listeners.ConnectivityListener;
import logging.WorkLogger;
import navigation.FragmentRouter;
import navigation.RouteEntry;
import navigator.NavigatorLogging;
import runtime.Checks;
import runtime.ItemHolder;
import runtime.Listener;
import serial.Descriptor;
import serial.EnumSerializer;
import serial.GeneratedDescriptor;
import sqlite.RoomHost;
import sqlite.StatementWrapper;
import streams.Streams;
import trackers.StateTracker;
import work.ScheduleDispatch;
import work.WorkRuntime;

/**
 * Cases of TaskCallable that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's TaskCallable throws for them.
 */
final class TaskCallableLibraryCases {
  Object run() {
    switch (kind) {
        case 0: {
          WorkRuntime runTimeExtras = (WorkRuntime) this.first;
          UUID workSpecId = (UUID) this.second;
          Database _workDatabase = runTimeExtras.workDatabase;
          _workDatabase.runInTransaction(new ActionRunnable(0, runTimeExtras, workSpecId));
          // Scheduling comes after runInTransaction returns, so it reads the database after the
          // cancellation step.
          ScheduleDispatch.scheduleAll(runTimeExtras.configuration, runTimeExtras.workDatabase, runTimeExtras.schedulers);
          return UnitValue.INSTANCE;
        }
        case 3: {
          RoomHost roomPropertyCache = (RoomHost) this.first;
          DatabaseHandle defaultValue = (DatabaseHandle) this.second;
          HandleCache _cache = roomPropertyCache.delegate;
          // A cached handle wins when there is one; with no cache, or an empty one, the default
          // given second is returned, and a null default fails the not-null check instead of being
          // returned.
          if (_cache != null) {
            DatabaseHandle cachedValue = _cache.current();
            if (cachedValue != null) {
              return cachedValue;
            }
          }
          Checks.checkNotNull(defaultValue);
          return defaultValue;
        }
        case 4: {
          RoomHost roomPropertyCache = (RoomHost) this.first;
          String propertyCategory = (String) this.second;
          // Each call opens the database and compiles the given SQL text into a new statement
          // wrapper; nothing here caches the statement.
          return new StatementWrapper(roomPropertyCache.openDatabase().compile(propertyCategory));
        }
        case 5: {
          ImageRequest request = (ImageRequest) this.first;
          Listener listener = (Listener) this.second;
          ItemHolder holder = new ItemHolder();
          ImageSource source = request.source;
          Input reader = source.reader();
          // Only the leading bytes are compared; when the source starts with either signature, it
          // is replaced by an ImageSourceCache over a new buffered reader of the source, with a
          // ResourceLoader built from the request's context.
          if (reader.rangeEquals(0L, Signatures.ALT_HEADER) || reader.rangeEquals(0L, Signatures.HEADER)) {
            source = new ImageSourceCache(Streams.buffer(new ByteSource(source.reader())), new ResourceLoader(request.options.context, 1), null);
          }
          try {
            Object drawable = ImageDecoder.decodeDrawable(request.decoderSource(source), new DecoderListener(holder, request, listener));
            return drawable;
          } finally {
            // A decoder stored in the holder during decoding is closed here, and the source is
            // closed whether decoding returned or threw.
            final ImageDecoder decoder = (ImageDecoder) holder.value;
            if (decoder != null) {
              decoder.close();
            }
            source.close();
          }
        }
        case 9: {
          FragmentRouter router = (FragmentRouter) this.first;
          BaseFragment fragment = (BaseFragment) this.second;
          // Every entry in the current transitions state is marked complete, not only entries tied
          // to this fragment; the fragment appears only in the verbose log line.
          for (RouteEntry entry : (Iterable<RouteEntry>) router.state.transitions.value()) {
            if (NavigatorLogging.isVerbose()) {
              Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared");
            }
            router.markTransitionComplete(entry);
          }
          return UnitValue.INSTANCE;
        }
        case 15: {
          EnumSerializer serializer = (EnumSerializer) this.first;
          String tag = (String) this.second;
          Descriptor params = serializer.overriddenDescriptor;
          // An overridden descriptor is returned as is; otherwise one is built with the tag as its
          // name and one element per enum constant, named by name() with false passed for each.
          // For constants A and B, the result has two elements named A and B.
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
          synchronized (SharedNetworkCallback.LOCK) {
            Map requests = SharedNetworkCallback.requests;
            // The shared callback is unregistered only when removing this callback leaves no
            // requests; removing a callback that is not in the map changes nothing. After
            // unregistering, the cached capabilities and the registered flag are reset.
            requests.remove(networkCallback);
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
            // Tracking stops only when this call actually removed the listener and the set is then
            // empty; an unknown listener or any remaining listeners keep the tracker running.
            if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
              tracker.stopTracking();
            }

            return UnitValue.INSTANCE;
          }
        }
        default: {
          ElementDescriptor descriptor = (ElementDescriptor) this.first;
          JsonFormat options = (JsonFormat) this.second;
          Map<String, Object> annotationMap = new LinkedHashMap();
          // Case-insensitive matching applies only when the format enables it and the descriptor
          // is an enum; names are then lowercased with Locale.ROOT, so results do not depend on
          // the device locale.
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
            // Alternative names are used only when the element has exactly one AlternativeNames
            // annotation; none, or more than one, gives that element no alternatives.
            AlternativeNames jsonName = (AlternativeNames) (jsonNames.size() == 1 ? jsonNames.get(0) : null);
            if (jsonName != null) {
              String[] names = jsonName.names();
              if (names != null) {
                for (String name : names) {
                  if (ignoreCase) {
                    name = name.toLowerCase(Locale.ROOT);
                  }
                  // Each name maps to element index i; for example, alternative names x and y on
                  // element 2 add the entries x to 2 and y to 2.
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
          // When no names were collected, the shared EmptyMaps.EMPTY is returned in place of the
          // new map.
          return annotationMap.isEmpty() ? EmptyMaps.EMPTY : annotationMap;
        }
    }
  }
}
