package app.largetext;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.k_2;

import core.LazyValue;

import functions.Releasable;

import runtime.FunctionBase;

import viewmodel.CreationDefaults;

/**
 * Lazily resolves an owner: mode 0 returns its d() result, other modes its c() result.
 */
public final class StoreOwnerLambda extends FunctionBase implements Releasable {
    public final int mode;
    public final Object source;

    public StoreOwnerLambda(LazyValue lazyOwner, int i) {
        super(0);
        this.mode = i;
        this.source = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ((g1_2) ((LazyValue) this.source).getValue())
                        .d();
            default:
                g1_2 owner = (g1_2) ((LazyValue) this.source).getValue();
                k_2
                        factoryOwner = owner instanceof k_2 ? (k_2) owner : null;
                // Owners that are not k_2 fall back to CreationDefaults.EMPTY instead of failing.
                return factoryOwner != null ? factoryOwner.c() : CreationDefaults.EMPTY;
        }
    }
}
