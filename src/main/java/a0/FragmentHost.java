package a0;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

/** LargeTextFragment's name for the app's view-binding delegate; all work is in {@link viewbinding.FragmentHost}. */
public final class FragmentHost extends viewbinding.FragmentHost {
    public FragmentHost(Fragment fragment, Function1 binder) {
        super(fragment, binder);
    }
}
