package app.largetext;

import app.cards.ServiceFactory;

import core.SyncLazy;

public abstract class LazyHolder {
    /**
     * Built once, on first access, under synchronisation.
     */
    public static final SyncLazy lazyInstance = new SyncLazy(new ServiceFactory(24));
}
