package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the app's web server, which cannot be had: on a loopback port it serves the files of
 * a folder (the versions feed, versions.json) and accepts telemetry uploads (PUT or POST), which it
 * un-gzips and stores in the folder as upload-1.json, upload-2.json, ..., answering with
 * {@link #uploadStatus}.
 *
 * <p>Run: {@code java -cp target/classes server.StubServer stubs/server 8089}.
 */
public final class StubServer {
  public final File folder;
  /** The status code that uploads get. */
  public volatile int uploadStatus = 200;
  /** The Content-Encoding header of the last upload. */
  public volatile String lastEncoding;
  private final HttpServer http;
  private int uploads;

  /** Starts serving [folder] on [port] of 127.0.0.1 (0: any free port). */
  public StubServer(File folder, int port) throws IOException {
    this.folder = folder;
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::handle);
    http.start();
  }

  public int port() {
    return http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    try (exchange) {
      if (exchange.getRequestMethod().equals("GET")) {
        File file = new File(folder, exchange.getRequestURI().getPath());
        if (!file.isFile()) {
          exchange.sendResponseHeaders(404, -1);
          return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        return;
      }
      InputStream in = exchange.getRequestBody();
      lastEncoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
      if ("gzip".equals(lastEncoding)) {
        in = new GZIPInputStream(in);
      }
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      in.transferTo(body);
      File upload;
      synchronized (this) {
        upload = new File(folder, "upload-" + ++uploads + ".json");
      }
      Files.write(upload.toPath(), body.toByteArray());
      System.out.println("StubServer: " + exchange.getRequestURI() + " -> " + upload + " (" + body.size() + " bytes)");
      exchange.sendResponseHeaders(uploadStatus, -1);
    }
  }

  public static void main(String[] args) throws IOException {
    StubServer server = new StubServer(new File(args.length > 0 ? args[0] : "stubs/server"), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
    System.out.println("StubServer: serving " + server.folder + " on http://localhost:" + server.port());
  }
}
