/*
 * Holds one ObserverClearer built for the host. It passes that same instance to the host
 * fragment's Y through i when e runs, and through e when h runs.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.f_2;

import fragments.FragmentHost;

import i1.u_2;

public final class LifecycleBinder implements f_2 {
    public final FragmentHost host;
    public final ObserverClearer observer;

    public LifecycleBinder(FragmentHost host) {
        this.host = host;
        this.observer = new ObserverClearer(host);
    }

    @Override
    public final void e(LifecycleOwner owner) {
        ((u_2) this.host.fragment).Y.i(this.observer);
    }

    @Override
    public final void h(LifecycleOwner owner) {
        ((u_2) this.host.fragment).Y.e(this.observer);
    }
}
