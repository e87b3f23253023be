package sheets;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The app's bottom sheet as the editor's listeners know it; app.ui.EditorBottomSheet is the sheet itself. */
public abstract class EditorSheet extends BottomSheetDialog {
  public final AppCompatActivity activity;

  protected EditorSheet(AppCompatActivity activity) {
    super(activity);
    this.activity = activity;
  }
}
