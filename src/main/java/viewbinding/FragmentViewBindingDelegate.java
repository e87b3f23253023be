package viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * The app's fragment view-binding property delegate: binds the fragment's view on first read with
 * {@code binder} (a {@code XBinding::bind} reference) and drops the binding when the view is
 * destroyed, so a recreated view gets a fresh one.
 */
public final class FragmentViewBindingDelegate {
    public final Fragment fragment;
    public final Function1 binder;
    /** The current binding, or null while no view exists. */
    public Object value;

    public FragmentViewBindingDelegate(Fragment fragment, Function1 binder) {
        this.fragment = fragment;
        this.binder = binder;
        // Clears the binding when a view lifecycle ends or the view owner goes away.
        Observer<LifecycleOwner> viewOwnerObserver = owner -> {
            if (owner == null) {
                value = null;
            } else {
                owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onDestroy(@NonNull LifecycleOwner source) {
                        value = null;
                    }
                });
            }
        };
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                // observeForever stays active until the removal in onDestroy. Without that removal
                // the observer would outlive the fragment.
                fragment.getViewLifecycleOwnerLiveData().observeForever(viewOwnerObserver);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                fragment.getViewLifecycleOwnerLiveData().removeObserver(viewOwnerObserver);
            }
        });
    }

    /** The binding of the fragment's current view; throws when the view is gone. */
    public Object getValue(Object thisRef, KProperty property) {
        Object binding = value;
        if (binding != null) {
            return binding;
        }
        // getViewLifecycleOwner throws while the fragment has no view.
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        // Only DESTROYED is below INITIALIZED, so this rejects a view owner that has already
        // ended.
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Binding " + property.getName() + " read after the view was destroyed");
        }
        View view = fragment.requireView();
        // binder gets the root view. The result is returned from then on until that view owner is
        // destroyed or replaced.
        binding = binder.invoke(view);
        value = binding;
        return binding;
    }
}
