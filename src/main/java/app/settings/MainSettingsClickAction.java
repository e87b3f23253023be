/*
 * One Function0 class serves two click actions of MainSettingsFragment, chosen by kind. A kind of
 * 0 navigates to the about-settings screen, and any other value launches an
 * IncognitoSettingCoroutine in the fragment's lifecycle scope. Both branches return Unit.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import app.status.IncognitoSettingCoroutine;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.settings.MainSettingsFragment;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.functions.Function0;

public final class MainSettingsClickAction implements Function0 {
    public final int kind;
    public final MainSettingsFragment fragment;

    public MainSettingsClickAction(MainSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        MainSettingsFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                IncognitoPrefHolder defaultListener = MainSettingsFragment.defaultListener;
                // Navigation goes through the fragment's NavController, so the fragment must sit
                // inside a navigation host when this runs.
                NavHostFragment.findNavController(fragment).navigate(R.id.mainSettingsToAboutSettings);
                return result;
            default:
                IncognitoPrefHolder defaultListener2 = MainSettingsFragment.defaultListener;
                // Because it runs in the fragment's lifecycle scope, the coroutine is cancelled
                // when that lifecycle is destroyed. It starts right away, with the default start
                // mode and no extra context.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IncognitoSettingCoroutine(2, null, 1));
                return result;
        }
    }
}
