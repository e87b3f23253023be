package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import databinding.DialogContentBinding;

/** Binding of dialog_purchase under the name PurchaseDialogs builds it by (a DialogContentBinding). */
public final class DialogBinding extends DialogContentBinding {
  /**
   * Adds nothing. rootView and list go to DialogContentBinding unchanged.
   */
  public DialogBinding(RecyclerView rootView, RecyclerView list) {
    super(rootView, list);
  }
}
