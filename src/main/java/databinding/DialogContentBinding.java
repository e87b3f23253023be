package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_purchase, the paywall sheet's content: the root is the product list itself. */
public class DialogContentBinding implements ViewBinding {
  public final RecyclerView rootView;
  public final RecyclerView list;

  /**
   * Per the layout, rootView and list are the same RecyclerView passed twice.
   */
  public DialogContentBinding(RecyclerView rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
