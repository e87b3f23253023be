/*
 * Builds three sources from a ListenerConfig, registers each with the registry and subscribes
 * itself to each one. Calls that reach its notifyListeners are then passed on, in insertion order,
 * to every listener added through addListener. The enabled flag and level are copied from the
 * config once, at construction, and are not read again here.
 */
package app.events;

import configs.ListenerConfig;
import registry.Registry;
import java.util.ArrayList;
import java.util.List;
import signals.Listener;
import signals.Source;

/**
 * Registers three {@link Source}s and forwards every change notification from them to its own
 * listeners.
 */
public final class ListenerHub implements ChangeSource, Listener {
    public final boolean enabled;
    public final int level;
    public final Source sourceOne;
    public final Source sourceTwo;
    public final Source sourceThree;
    public final ArrayList listeners = new ArrayList<>();

    /**
     * Each source is created, then registered, then given this hub as a listener, so the hub is
     * handed to the sources before its constructor returns.
     */
    public ListenerHub(Registry registry, ListenerConfig config) {
        this.enabled = config.enabled;
        this.level = config.level;
        this.sourceOne = config.sourceOne.create();
        this.sourceTwo = config.sourceTwo.create();
        this.sourceThree = config.sourceThree.create();
        registry.register(this.sourceOne);
        registry.register(this.sourceTwo);
        registry.register(this.sourceThree);
        this.sourceOne.addListener(this);
        this.sourceTwo.addListener(this);
        this.sourceThree.addListener(this);
    }

    public final void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void notifyListeners() {
        // The size is re-read on each pass, so a listener added while forwarding is under way is
        // also called in the same round.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((Listener) this.listeners.get(i)).notifyListeners();
        }
    }

    @Override
    public final void onItemsChanged(List processors, List messages) {
    }
}
