package app.settings;

import androidx.lifecycle.t0_2;

import app.status.IncognitoSettingCoroutine;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.settings.MainSettingsFragment;

import results.VoidResult;

import tasks.Delays;

import okhttp3.internal.platform.k_2;

import functions.Releasable;

public final class MainSettingsClickAction implements Releasable {
    public final int kind;
    public final MainSettingsFragment fragment;

    public MainSettingsClickAction(MainSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VoidResult result = VoidResult.INSTANCE;
        MainSettingsFragment fragment = this.fragment;
        // Kind 0 navigates to the about settings; every other kind launches the incognito
        // coroutine on the fragment's lifecycle scope.
        switch (kind) {
            case 0:
                // Reading the static forces MainSettingsFragment's static initialisation before
                // navigating.
                IncognitoPrefHolder defaultListener = MainSettingsFragment.defaultListener;
                k_2.G(R.id.mainSettingsToAboutSettings, fragment);
                return result;
            default:
                IncognitoPrefHolder defaultListener2 = MainSettingsFragment.defaultListener;
                // Launched on the fragment's scope, so the coroutine stops when the fragment's
                // lifecycle ends.
                Delays.launch(t0_2.e(fragment), null, null, new IncognitoSettingCoroutine(2, null, 1), 3);
                return result;
        }
    }
}
