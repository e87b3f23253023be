package app.cards;

/**
 * LiveData observer that forwards each value to a function; kind does not change behavior, every
 * branch is the same.
 */
public final class FunctionObserver implements androidx.lifecycle.i0_2, w9.f_2 {

    public final int kind;
    public final v9.l_2 function;

    public FunctionObserver(int kind, v9.l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void b(Object obj) {
        switch (kind) {
            case 0:
                function.k(obj);
                break;
            case 1:
                function.k(obj);
                break;
            default:
                function.k(obj);
                break;
        }
    }

    /**
     * Equality and hashCode go by the wrapped function, so two wrappers around the same function
     * count as one observer. This lets LiveData recognize a duplicate registration or find the
     * observer to remove.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0:
                // Only another observer that also exposes a function can be equal; other objects
                // always compare false.
                if (!(obj instanceof androidx.lifecycle.i0_2) || !(obj instanceof w9.f_2)) {
                    return false;
                }
                return function.equals(((w9.f_2) obj).a());
            case 1:
                if (!(obj instanceof androidx.lifecycle.i0_2) || !(obj instanceof w9.f_2)) {
                    return false;
                }
                return function.equals(((w9.f_2) obj).a());
            default:
                if (!(obj instanceof androidx.lifecycle.i0_2) || !(obj instanceof w9.f_2)) {
                    return false;
                }
                return function.equals(((w9.f_2) obj).a());
        }
    }

    @Override
    public final v9.l_2 a() {
        switch (kind) {
            case 0:
                return function;
            case 1:
                return function;
            default:
                return function;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return function.hashCode();
            case 1:
                return function.hashCode();
            default:
                return function.hashCode();
        }
    }
}
