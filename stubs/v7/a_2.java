package v7;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

/** Groupie stand-in (see com.xwray.groupie.Group), under the name and member names the app's decompiled callers use. */
public abstract class a_2 extends BindableItem<ViewBinding> {
  /** Drag directions. */
  public int b() {
    return 0;
  }

  /** Stable id. */
  public long e() {
    return super.getId();
  }

  /** Layout. */
  public abstract int f();

  /** Binds the row. */
  public abstract void g(ViewBinding binding);

  /** Creates the row's binding. */
  public abstract ViewBinding h(View view);

  @Override
  public final int getDragDirs() {
    return b();
  }

  @Override
  public final long getId() {
    return e();
  }

  @Override
  public final int getLayout() {
    return f();
  }

  @Override
  public final void bind(ViewBinding binding) {
    g(binding);
  }

  @Override
  public final ViewBinding initializeViewBinding(View view) {
    return h(view);
  }
}
