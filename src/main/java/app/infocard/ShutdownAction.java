/*
 * Function reference whose invoke, for kind 0, detaches every child of the receiving
 * LazyCardSource in iteration order and returns Unit. InfoCardItem stores one as its
 * dismissListener.
 */
package app.infocard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Iterator;

import lifecycle.Detachable;

public final class ShutdownAction extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    /**
     * The first six arguments go to FunctionReferenceImpl, and kind selects the invoke branch; for
     * kind 0 the receiver must be a LazyCardSource.
     */
    public ShutdownAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                LazyCardSource lazyCardSource = (LazyCardSource) this.receiver;
                Iterator it = lazyCardSource.children.iterator();
                while (it.hasNext()) {
                    ((Detachable) it.next()).detach();
                }
                return Unit.INSTANCE;
            default:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
        }
    }
}
