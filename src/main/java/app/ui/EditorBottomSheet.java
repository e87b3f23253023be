package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import sheetbinding.BottomSheetBinding;

/** The app's bottom sheet (card editor, paywall): a title row with an icon, content, and two buttons. */
public final class EditorBottomSheet extends BottomSheetDialog {
  public final AppCompatActivity activity;
  public final BottomSheetBinding binding;

  public EditorBottomSheet(AppCompatActivity activity) {
    super(activity);
    this.activity = activity;
    // Inflated with the dialog's own inflater, so the views take the dialog's theme.
    this.binding = BottomSheetBinding.inflate(getLayoutInflater());
  }

  /** Puts [content] into the sheet's content area and shows the sheet's own layout. */
  public final void setContent(View content) {
    // Earlier content is cleared first, so repeated calls replace the views instead of stacking
    // them.
    binding.content.removeAllViews();
    binding.content.addView(content);
    setContentView(binding.getRoot());
  }

  public final void setTitle(String title) {
    // Setting a title also makes it visible; nothing here hides it again.
    binding.title.setText(title);
    binding.title.setVisibility(View.VISIBLE);
  }
}
