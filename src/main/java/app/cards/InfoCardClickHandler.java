/*
 * Runs the two buttons of the intro info card that InfoCardsProvider kind 4 builds: kind 0 is the
 * terms-of-use action, and any other kind is the get-started action. Each logs its choice to
 * telemetry and returns Unit.
 */
package app.cards;

import android.content.Context;

import app.container.AppContainer;
import app.prefs.AppPrefs;

import com.mivenia.gigatext.R;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import telemetry.TelemetryProvider;

public final class InfoCardClickHandler implements Function1 {

    public final int kind;
    public final AppContainer deps;

    public InfoCardClickHandler(AppContainer deps, int kind) {
        this.kind = kind;
        this.deps = deps;
    }

    @Override
    public final Object invoke(Object argument) {
        Function0 callback = (Function0) argument;
        switch (kind) {
            case 0:
                TelemetryProvider.getInstance().logEvent("InfoCards", "introCardWhatIsGigaText", "Terms Of Use",
                        MapsKt.mapOf(TuplesKt.to("Action", "Terms of Use"))
                );
                // Choosing the terms also dismisses the intro card and refreshes the list before
                // the URL is opened with the container's context.
                AppPrefs.introCardDismissed.update();
                ((Function0) deps.onRefresh).invoke();

                Context context = (Context) ((Function0) deps.context).invoke();
                String url = context.getString(R.string.url_terms_of_use);
                Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                navigation.NavigationExtensions.openUrl(context, url);
                break;
            default:
                // Get Started leaves the intro card's dismissed state unchanged and only calls the
                // container's onGetStarted callback.
                TelemetryProvider.getInstance().logEvent("InfoCards", "introCardWhatIsGigaText", "Get Started",
                        MapsKt.mapOf(TuplesKt.to("Action", "Get Started"))
                );
                ((Function0) deps.onGetStarted).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
