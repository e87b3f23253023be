/*
 * Wraps a one-argument function as a LiveData Observer, so each emitted value goes straight to the
 * delegate. Equality and hash follow the delegate, so two wrappers around the same function
 * compare equal. Every branch on kind does the same thing, so kind changes no behaviour.
 */
package app.purchases;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Adapts a [Function1] into an [Observer].
 */
public final class ForwardingObserver implements Observer, FunctionAdapter {

  public ForwardingObserver(int kind, Function1 delegate) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public final Function1 getFunctionDelegate() {
    // Each kind returns the same delegate, and equals below reads other wrappers' delegates
    // through this method.
    switch (kind) {
      case 0:
        return delegate;
      case 1:
        return delegate;
      case 2:
        return delegate;
      default:
        return delegate;
    }
  }

  @Override
  public final void onChanged(final Object obj) {
    switch (kind) {
      case 0:
        delegate.invoke(obj);
        break;
      case 1:
        delegate.invoke(obj);
        break;
      case 2:
        delegate.invoke(obj);
        break;
      default:
        delegate.invoke(obj);
        break;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    switch (kind) {
      case 0:
        // Accepts any object that is both an Observer and a FunctionAdapter, not only this class,
        // and compares the delegates; anything else, null included, is unequal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter))
          return delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
        return false;
      case 1:
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter))
          return delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
        return false;
      case 2:
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter))
          return delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
        return false;
      default:
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter))
          return delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
        return false;
    }
  }

  @Override
  public final int hashCode() {
    switch (kind) {
      case 0:
        // Matches equals, so equal delegates give equal hashes.
        return delegate.hashCode();
      case 1:
        return delegate.hashCode();
      case 2:
        return delegate.hashCode();
      default:
        return delegate.hashCode();
    }
  }

  public final Function1 delegate;

  public final int kind;
}
