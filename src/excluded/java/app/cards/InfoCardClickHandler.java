package app.cards;

import android.content.Context;

import app.container.AppContainer;
import app.prefs.AppPrefs;

import com.mivenia.gigatext.R;

import telemetry.TelemetryProvider;

/**
 * Handles the intro card buttons: kind 0 opens the terms of use, any other kind runs the
 * get-started callback.
 */
public final class InfoCardClickHandler implements v9.l_2 {

    public final int kind;
    public final AppContainer deps;

    public InfoCardClickHandler(AppContainer deps, int kind) {
        this.kind = kind;
        this.deps = deps;
    }

    @Override
    public final Object k(Object o) {
        v9.a_2 callback = (v9.a_2) o;
        switch (kind) {
            case 0:
                TelemetryProvider.getInstance().logEvent("InfoCards", "introCardWhatIsGigaText", "Terms Of Use",
                        m0.d_2.f("Action", "Terms of Use")
                );
                // Opening the terms also dismisses the intro card, and the list is refreshed
                // before the browser opens.
                AppPrefs.introCardDismissed.update();
                ((InfoCardCallback) deps.onRefresh).a();

                Context context = (Context) ((InfoCardCallback) deps.context).a();
                String url = context.getString(R.string.url_terms_of_use);
                // Fails fast if the terms-of-use string resource comes back null.
                w9.i.d(url, "getString(...)");
                okhttp3.internal.platform.k_2.L(context, url);
                break;
            default:
                TelemetryProvider.getInstance().logEvent("InfoCards", "introCardWhatIsGigaText", "Get Started",
                        m0.d_2.f("Action", "Get Started")
                );
                ((InfoCardCallback) deps.onGetStarted).a();
                break;
        }
        return h9.u_2.a;
    }
}
