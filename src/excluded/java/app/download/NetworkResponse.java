/*
 * Puts either an HttpURLConnection or a cache snapshot behind one Closeable, so callers release
 * either kind the same way. getError is meant only for the connection form, and it turns a non-2xx
 * response into a message that includes the error body.
 */
package app.download;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class NetworkResponse implements Closeable {

    // 0: resource is an HttpURLConnection, otherwise an i3.c_2
    public final int kind;

    public final Object resource;

    public NetworkResponse(int kind, Object resource) {
        this.kind = kind;
        this.resource = resource;
    }

    /**
     * getErrorStream returns null when there is no error body, which reads as an empty body.
     */
    public static String readErrorStream(HttpURLConnection httpURLConnection) throws IOException {
        if (httpURLConnection.getErrorStream() == null) {
            return "";
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
        StringBuilder sb = new StringBuilder();
        try {
            // readLine strips line endings, so each line gets a newline back: a body with lines a
            // and b comes back as "a\nb\n".
            for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                sb.append(readLine);
                sb.append('\n');
            }
        } finally {
            // Errors on close are swallowed, so they cannot replace the text already read or an
            // exception raised while reading.
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
        }
        return sb.toString();
    }

    public String getError() {
        String sb;
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.resource;
        boolean successful = false;
        try {
            // Integer division keeps only the class of the code: 204 / 100 is 2, so any code from
            // 200 to 299 counts as success and yields null.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                successful = true;
            }
        } catch (IOException ignored) {
            // an unreadable response code counts as a failure
        } catch (NullPointerException e) {
            h4.c_2.c("get error failed ", e);
            // A NullPointerException here returns its message at once and skips building the error
            // text.
            return e.getMessage();
        }
        if (successful) {
            return null;
        }
        try {
            // The response code is read a second time; if that read or reading the body fails, the
            // exception's message is returned instead.
            sb = "Unable to fetch " + httpURLConnection.getURL() + ". Failed with " + httpURLConnection.getResponseCode() + "\n" + readErrorStream(httpURLConnection);
        } catch (IOException | NullPointerException e) {
            h4.c_2.c("get error failed ", e);
            sb = e.getMessage();
        }
        return sb;
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                ((HttpURLConnection) this.resource).disconnect();
                break;
            // Any kind other than 0 is taken to hold a snapshot.
            default:
                ((i3.c_2) this.resource).close();
                break;
        }
    }
}
