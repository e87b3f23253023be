/*
 * Builds a log line for a URI returned from an activity result, and only does so when invoke is
 * called. The type given at construction picks a branch of the switch.
 */
package app.cards;

import android.net.Uri;

import functions.Function0;

public final class UriLogSupplier implements Function0 {
    public final int type;
    public final Uri uri;

    public UriLogSupplier(Uri uri, int type) {
        this.type = type;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        StringBuilder stringBuilder;
        int n = this.type;
        Uri uri = this.uri;
        // Both branches build the same text, so every type gives "registerForActivityResult: uri:
        // " followed by the URI's string form. A null uri is appended as "null" by StringBuilder.
        switch (n) {
            default:
                stringBuilder = new StringBuilder();
                stringBuilder.append("registerForActivityResult: uri: ");
                stringBuilder.append((Object)uri);
                return stringBuilder.toString();
            case 0:
                stringBuilder = new StringBuilder();
                stringBuilder.append("registerForActivityResult: uri: ");
                stringBuilder.append((Object)uri);
            }
        return stringBuilder.toString();
    }
}
