package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;


import sheetbinding.BottomSheetBinding;
import sheets.EditorSheet;

/** The app's bottom sheet (card editor, paywall): a title row with an icon, content, and two buttons. */
public final class EditorBottomSheet extends EditorSheet {
  public final BottomSheetBinding binding;

  public EditorBottomSheet(AppCompatActivity activity) {
    super(activity);
    this.binding = BottomSheetBinding.inflate(getLayoutInflater());
  }

  /** Puts [content] into the sheet's content area and shows the sheet's own layout. */
  public final void setContent(View content) {
    binding.content.removeAllViews();
    binding.content.addView(content);
    setContentView(binding.getRoot());
  }

  public final void setTitle(String title) {
    binding.title.setText(title);
    binding.title.setVisibility(View.VISIBLE);
  }
}
