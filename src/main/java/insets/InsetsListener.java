package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.billing.CallbackAdapter;
import app.ui.PaddingMode;

/** Applies the system-bar insets to a view as padding or as margins; delegates to {@link CallbackAdapter} (10 padding, other kinds margins). */
public final class InsetsListener implements OnApplyWindowInsetsListener {
  public final PaddingMode mode;
  private final CallbackAdapter adapter;

  public InsetsListener(PaddingMode mode) {
    this.mode = mode;
    // PADDING maps to CallbackAdapter kind 10; every other mode to 11, margins, so a new mode gets
    // margins.
    this.adapter = new CallbackAdapter(mode == PaddingMode.PADDING ? 10 : 11);
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    return adapter.onApplyWindowInsets(view, insets);
  }
}
