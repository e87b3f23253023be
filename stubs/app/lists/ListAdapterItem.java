package app.lists;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

/** Groupie stand-in (see com.xwray.groupie.Group), under the name and member names the app's decompiled callers use. */
public abstract class ListAdapterItem extends BindableItem<ViewBinding> {
  public abstract int getItemLayoutId();

  public abstract ViewBinding getViewBinding(View view);

  @Override
  public final int getLayout() {
    return getItemLayoutId();
  }

  @Override
  public final ViewBinding initializeViewBinding(View view) {
    return getViewBinding(view);
  }
}
