package adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

/** Groupie stand-in (see com.xwray.groupie.Group), under the name and member names the app's decompiled callers use. */
public abstract class BindingItem extends BindableItem<ViewBinding> {
  public abstract int layoutRes();

  public abstract ViewBinding createBinding(View view);

  @Override
  public final int getLayout() {
    return layoutRes();
  }

  @Override
  public final ViewBinding initializeViewBinding(View view) {
    return createBinding(view);
  }
}
