package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import fragments.FragmentHost;

/**
 * Observer that clears the host's value when a null owner is emitted.
 */
public final class ObserverClearer implements Observer {
    public final FragmentHost host;

    public ObserverClearer(FragmentHost host) {
        this.host = host;
    }

    // Drops the held value once the observed owner is gone
    @Override
    public final void onChanged(Object obj) {
        if (((LifecycleOwner) obj) == null) {
            this.host.value = null;
        }
    }
}
