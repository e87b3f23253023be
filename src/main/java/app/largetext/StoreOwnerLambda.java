/*
 * Defers access to a lazily created ViewModelStoreOwner until a ViewModel provider asks for its
 * store or creation extras.
 */
package app.largetext;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Lazily resolves an owner: mode 0 returns its ViewModelStore, other modes its default CreationExtras.
 */
public final class StoreOwnerLambda extends Lambda implements Function0 {
    public final int mode;
    /**
     * Declared as Object but always set from the Lazy constructor argument, and cast back to Lazy
     * on every call.
     */
    public final Object source;

    public StoreOwnerLambda(Lazy lazyOwner, int mode) {
        super(0);
        this.mode = mode;
        this.source = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Reading the Lazy forces the owner to be created on first use; neither mode
                // caches the result, so each call asks the owner again.
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue())
                        .getViewModelStore();
            default:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory
                        factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // Owners without a default factory fall back to CreationExtras.Empty instead of failing.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
