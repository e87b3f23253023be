/*
 * Either rewrites the chain's request and passes it on with chain.b, or, for kind 1, performs the
 * exchange itself and builds the response without calling further down the chain. Kind 1 works
 * through the state held in the chain's Snapshot: it writes the request, optionally streams the
 * body, reads response headers, then rebuilds the response around a body read from the exchange.
 * Each failure in a guarded step is reported through snapshot.trackFailure before it propagates.
 * Response headers are read only after the write phase, except that an Expect: 100-continue
 * request reads them before any body is sent.
 */
package app.cache;

import androidx.lifecycle.a1_2;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.a0_2;
import okhttp3.b0_2;
import okhttp3.internal.connection.l_2;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.s_2;
import okhttp3.u_2;

import bytestreams.BufferedSink;
import bytestreams.Sink;
import bytestreams.Source;

import app.streams.DelegatingSink;
import bodies.CloseableUtils;
import common.AppStrings;
import exchanges.Snapshot;
import factories.LazyFactory;
import requests.Request;
import responses.ResponseBody;
import results.Preconditions;

/**
 * Interceptor whose behaviour is selected by {@code kind}: 0 and the default case set a
 * User-Agent header, 1 performs the network exchange, 2 gzips request bodies.
 */
public final class RequestInterceptor implements u_2 {

  /**
   * Selects the branch taken in a(); any value other than 0, 1 or 2 falls to the default case.
   */
  public final int kind;

  public RequestInterceptor(int kind) {
    this.kind = kind;
  }

  @Override
  public final b0_2 a(final okhttp3.internal.http.e_2 chain) throws IOException {
    switch (this.kind) {
      case 0:
        a1_2 outerBuilder = chain.e.newBuilder();
        outerBuilder.f("User-Agent",
            "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.0.0 Mobile Safari/537.36");
        return chain.b(outerBuilder.d());
      case 1:
        final Snapshot snapshot = chain.d;
        final okhttp3.internal.connection.i connection =
            (okhttp3.internal.connection.i) snapshot.call;
        final okhttp3.internal.http.c_2 exchange = (okhttp3.internal.http.c_2) snapshot.codec;
        final l_2 plan = (l_2) snapshot.connection;
        final Request request = chain.e;
        final CloseableUtils requestBody = (CloseableUtils) request.body;
        // Taken once before anything is written and reused for both response builds below.
        final long sentRequestMillis = System.currentTimeMillis();

        // Holds a write-phase failure that the Snapshot has already flagged, so reading the
        // response is still tried instead of rethrowing at once.
        IOException otherIOE = null;
        b0_2 response = null;
        a0_2 builder = null;
        try {
          try {
            exchange.g(request);
          } catch (IOException e) {
            snapshot.trackFailure(e);
            throw e;
          }
          // A body is written only when the method permits one and the request actually carries
          // one; otherwise the write phase skips straight to finishing the request.
          boolean hasRequestBody = AppStrings.permitsRequestBody((String) request.method);
          if (hasRequestBody && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1
            // 100 Continue" response before transmitting the request body. If we don't get that,
            // we must not continue sending data.
            if ("100-continue".equalsIgnoreCase(
                ((s_2) request.headers).b("Expect"))) {
              try {
                exchange.b();
              } catch (IOException e) {
                snapshot.trackFailure(e);
                throw e;
              }
              // If this returns null, the body is still written below; a non-null builder skips
              // the body and is reused as the response.
              builder = snapshot.readResponseHeaders(true);
            }

            if (builder == null) {
              CloseableUtils source = (CloseableUtils) request.body;
              long contentLength = source.contentLength();
              Sink s = exchange.e(request, contentLength);
              BufferedSink bufferedRequestBody = LazyFactory.bufferSink(
                  new okhttp3.internal.connection.c_2(snapshot, s, contentLength));
              // The raw sink is wrapped with the Snapshot and the declared length before
              // buffering, and the buffer is closed as soon as writeTo returns.
              requestBody.writeTo(bufferedRequestBody);
              bufferedRequestBody.close();
            } else {
              connection.i(snapshot, true, false, null);
              if (!(plan.g != null)) {
                exchange.h().k();
              }
            }
          } else {
            connection.i(snapshot, true, false, null);
          }
          try {
            exchange.a();
          } catch (IOException e) {
            snapshot.trackFailure(e);
            throw e;
          }
        } catch (IOException e) {
          // A ConnectionShutdownException, or any failure the Snapshot has not flagged, is
          // rethrown immediately; only flagged failures are kept in otherIOE.
          if (e instanceof ConnectionShutdownException) {
            throw e;
          }
          if (!snapshot.hasFailure) {
            throw e;
          }
          otherIOE = e;
        }

        try {
          // builder is already set only when the 100-continue read returned headers.
          if (builder == null) {
            builder = snapshot.readResponseHeaders(false);
          }
          builder.a = request;
          builder.e = plan.e;
          builder.k = sentRequestMillis;
          builder.l = System.currentTimeMillis();
          response = builder.a();
          int code = response.l;
          // 101 lies outside this range, so it is returned as is; a 100 or 103, for example,
          // triggers one more header read that replaces response. Only one extra read is made, so
          // a second informational response in a row is what the code below processes.
          if (code == 100 || 102 <= code && code < 200) {
            // Informational response: read the actual response that follows it.
            builder = snapshot.readResponseHeaders(false);
            builder.a = request;
            builder.e = plan.e;
            builder.k = sentRequestMillis;
            builder.l = System.currentTimeMillis();
            response = builder.a();
            code = response.l;
          }

          // The final response is rebuilt with a body that streams from the exchange's source,
          // wrapped with the Snapshot and the length from exchange.c.
          builder = response.h();
          okhttp3.internal.http.f_2 responseBody;
          try {
            String contentTypeStr = b0_2.e("Content-Type", response);
            long contentLength = exchange.c(response);
            Source s = exchange.d(response);
            okhttp3.internal.connection.d_2 rawSource =
                new okhttp3.internal.connection.d_2(snapshot, s, contentLength);
            responseBody =
                new okhttp3.internal.http.f_2(contentTypeStr, contentLength,
                    LazyFactory.bufferSource(rawSource));
          } catch (IOException e) {
            snapshot.trackFailure(e);
            throw e;
          }
          builder.g = responseBody;
          response = builder.a();
          // A Connection: close on either the request or the response leads to the same call on
          // the exchange.
          if ("close".equalsIgnoreCase(((s_2) response.i_2.headers).b("Connection")) || "close".equalsIgnoreCase(b0_2.e("Connection", response))) {
            exchange.h().k();
          }
          // A 204 or 205 whose body reports a length above zero is rejected, so a 204 with length
          // 12 throws; an unknown length of -1 or a missing body passes.
          if ((code == 204 || code == 205)) {
            final ResponseBody responseContent = response.o;
            if (((responseContent != null ? responseContent.contentLength() : -1L)) > 0L) {
              throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + ((response.o == null) ? null : Long.valueOf(response.o.contentLength())));
            }
          }
          return response;
        } catch (IOException e) {
          // When a write-phase failure was held, that one is thrown, with this read failure
          // attached to it as suppressed.
          if (otherIOE != null) {
            Preconditions.addSuppressed(otherIOE, e);
            throw otherIOE;
          }

          throw e;
        }

      case 2:
        Request originalRequest = chain.e;
        // Requests without a body, or with a Content-Encoding already set, go through untouched,
        // so a body never gets encoded twice.
        if (originalRequest.body == null || ((s_2) originalRequest.headers).b("Content-Encoding") != null) {
          return chain.b(originalRequest);
        } else {
          a1_2 compressedRequest = originalRequest.newBuilder();
          compressedRequest.f("Content-Encoding", "gzip");
          // The method stays the same; only the Content-Encoding header and the body wrapper
          // change.
          compressedRequest.g((String) originalRequest.method, new DelegatingSink((CloseableUtils) originalRequest.body));
          return chain.b(compressedRequest.d());
        }
      default:
        a1_2 requestBuilder = chain.e.newBuilder();
        requestBuilder.f("User-Agent", "Examplesoft Telemetry");
        return chain.b(requestBuilder.d());
    }
  }
}
