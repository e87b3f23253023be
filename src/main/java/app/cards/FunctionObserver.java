/*
 * Adapts a one-argument Kotlin function to a LiveData Observer: onChanged passes each new value
 * straight to the function. equals and hashCode defer to the wrapped function, so two adapters
 * around the same function are equal, and getFunctionDelegate exposes that function for the
 * comparison. Every switch branch here does the same thing whatever the kind.
 */
package app.cards;

public final class FunctionObserver implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {

    public final int kind;
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(int kind, kotlin.jvm.functions.Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                function.invoke(obj);
                break;
            case 1:
                function.invoke(obj);
                break;
            default:
                function.invoke(obj);
                break;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0:
                // Another object is equal only if it is both an Observer and a FunctionAdapter
                // whose delegate equals this function; kind is not compared, so adapters of
                // different kinds around one function are equal.
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                return function.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                return function.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
            default:
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                return function.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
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
                // Matches equals: adapters that wrap equal functions hash the same.
                return function.hashCode();
            case 1:
                return function.hashCode();
            default:
                return function.hashCode();
        }
    }
}
