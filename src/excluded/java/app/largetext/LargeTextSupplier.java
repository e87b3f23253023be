package app.largetext;

import android.content.Context;
import android.os.BaseBundle;

import app.text.Strings;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.largetext.LargeTextFragment;

import h9.u_2;

/**
 * One supplier class serves several values; type selects what is returned.
 */
public final class LargeTextSupplier implements v9.a_2 {

    public final int type;
    public final LargeTextFragment fragment;

    public LargeTextSupplier(LargeTextFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        LargeTextFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                fragment.result.a(okhttp3.internal.platform.c_2.b());
                return u_2.a;
            case 1:
                return new CardViewModelFactory(((Number) fragment.lazyDirectory.getValue()).longValue());
            case 2:
                {
                    BaseBundle arguments = fragment.n;
                    if (arguments == null) {
                        // The message prints the arguments, which are null at this point.
                        throw new IllegalStateException("Missing `cardId` in arguments: " + fragment.n);
                    }
                    // getLong returns 0 when "cardId" is absent, so only missing arguments fail.
                    return arguments.getLong("cardId");
                }
            default:
                {
                    Context context = fragment.i();
                    // With no context both parts become the text "null" in the result.
                    String appName = context != null ? Strings.getString(context, R.string.app_name) : null;
                    Context context2 = fragment.i();
                    return appName + ": " + (context2 != null ? Strings.getString(context2, R.string.url_main) : null);
                }
        }
    }
}
