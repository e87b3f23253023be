package app.cache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * OkHttp interceptors chosen by {@code kind}: 0 sets a Chrome User-Agent, 2 gzips request bodies,
 * any other kind sets the telemetry User-Agent. (Kind 1 was OkHttp's own CallServerInterceptor,
 * library code; its original form is in src/excluded.)
 */
public final class RequestInterceptor implements Interceptor {
  public final int kind;

  public RequestInterceptor(int kind) {
    this.kind = kind;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    switch (kind) {
      case 0:
        return chain.proceed(request.newBuilder().header("User-Agent",
            "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.0.0 Mobile Safari/537.36").build());
      case 1:
        // Library code (OkHttp's CallServerInterceptor); OkHttp adds its own.
        throw new UnsupportedOperationException();
      case 2:
        // Bodiless or already-encoded requests pass through, so a body is never encoded twice.
        if (request.body() == null || request.header("Content-Encoding") != null) {
          return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Content-Encoding", "gzip")
            .method(request.method(), gzip(request.body())).build());
      default:
        return chain.proceed(request.newBuilder().header("User-Agent", "Examplesoft Telemetry").build());
    }
  }

  /** The body gzipped as it is written; its length is unknown (-1) up front. */
  private static RequestBody gzip(final RequestBody body) {
    return new RequestBody() {
      @Override
      public MediaType contentType() {
        return body.contentType();
      }

      @Override
      public long contentLength() {
        return -1L;
      }

      @Override
      public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
        body.writeTo(gzipSink);
        gzipSink.close();
      }
    };
  }
}
