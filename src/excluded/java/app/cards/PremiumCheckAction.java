package app.cards;

import com.mivenia.gigatext.settings.MainSettingsFragment;

/**
 * Condition for the incognito info card; it holds when incognito mode is enabled.
 */
public final class PremiumCheckAction extends n9.i implements v9.l_2 {

    @Override
    public final Object k(Object p0) {
        l9.c_2 completion = (l9.c_2) p0;
        // Each check runs on a new instance tied to the caller's completion, as the suspend-lambda
        // protocol requires.
        return new PremiumCheckAction(1, completion).p(h9.u_2.a);
    }

    @Override
    public final Object p(Object obj) {
        h9.a_2.e(obj);

        return MainSettingsFragment.incognitoMode.isEnabled();
    }

    public PremiumCheckAction(int p0, l9.c_2 p1) {
        super(p0, p1);
    }
}
