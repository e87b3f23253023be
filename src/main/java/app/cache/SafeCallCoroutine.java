/*
 * Runs one blocking OkHttp call inside a coroutine, reports to telemetry, and turns any failure
 * into a null result. invoke gets a fresh instance from create and runs invokeSuspend on it. That
 * method tags the thread's traffic, logs the URL, executes the call and logs the response. Each
 * catch branch uses logErrors to choose between a full exception log and a recorded exception,
 * tagged with its own RequestUrlMessage kind.
 */
package app.cache;

import android.net.TrafficStats;

import kotlin.Unit;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Request;

import okhttp3.Response;
import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function2;

import app.tasks.TaskCallable;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;

/**
 * Simple wrapper to prevent exceptions from crashing the app.
 */
public final class SafeCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final OkHttpClient client;
  public final Request request;
  public final boolean logErrors;

  public SafeCallCoroutine(OkHttpClient okHttpClient, Request request, boolean logErrors, Continuation continuation) {
    super(2, continuation);
    this.client = okHttpClient;
    this.request = request;
    this.logErrors = logErrors;
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    return ((SafeCallCoroutine) this.create(coroutineScope,
        (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object coroutineScope, Continuation continuation) {
    return new SafeCallCoroutine(this.client, this.request, this.logErrors, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    final boolean logErrors = this.logErrors;
    // A failed result passed in is rethrown here, outside the try, so it reaches the caller
    // instead of becoming null.
    ResultKt.throwOnFailure(result);
    // Tags this thread's network traffic with 1 for Android traffic statistics; nothing here
    // resets the tag afterwards.
    TrafficStats.setThreadStatsTag(1);
    final Request request = this.request;
    TelemetryProvider.getInstance().log("OkHttp", "safeCall",
        new RequestUrlMessage(request, 0));
    try {
      // execute blocks the thread until the response arrives; the Response is returned open, so
      // closing its body falls to the caller.
      final Response response = this.client.newCall(request).execute();
      TelemetryProvider.getInstance().log(
          "OkHttp", "safeCall", new TaskCallable(6, response, request));
      return response;
    } catch (UnknownHostException e) {
      if (logErrors) {
        Telemetry.logException(TelemetryProvider.getInstance(), "OkHttp", "safeCall", e,
            new RequestUrlMessage(request, 5), 8);
      } else {
        TelemetryProvider.getInstance().recordException(e, new RequestUrlMessage(request, 6));
      }
    } catch (IOException e) {
      if (logErrors) {
        Telemetry.logException(TelemetryProvider.getInstance(), "OkHttp", "safeCall", e,
            new RequestUrlMessage(request, 7), 8);
      } else {
        TelemetryProvider.getInstance().recordException(e, new RequestUrlMessage(request, 8));
      }
    } catch (NullPointerException e) {
      if (logErrors) {
        Telemetry.logException(TelemetryProvider.getInstance(), "OkHttp", "safeCall", e,
            new RequestUrlMessage(request, 9), 8);
      } else {
        TelemetryProvider.getInstance().recordException(e, new RequestUrlMessage(request, 10));
      }
    } catch (IllegalArgumentException e) {
      if (logErrors) {
        Telemetry.logException(TelemetryProvider.getInstance(), "OkHttp", "safeCall", e,
            new RequestUrlMessage(request, 1), 8);
      } else {
        TelemetryProvider.getInstance().recordException(e, new RequestUrlMessage(request, 2));
      }
    } catch (Throwable e) { // Also catch IllegalStateException.
      if (logErrors) {
        Telemetry.logException(TelemetryProvider.getInstance(), "OkHttp", "safeCall", e,
            new RequestUrlMessage(request, 3), 8);
      } else {
        TelemetryProvider.getInstance().recordException(e, new RequestUrlMessage(request, 4));
      }
    }

    // Null is the only failure signal, so the caller cannot tell from the result which exception
    // occurred.
    return null;
  }
}
