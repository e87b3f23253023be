/*
 * Wraps an inflated log-line view and finds its TextView once at bind time, so later calls reuse
 * the field.
 */
package app.logcat;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mivenia.gigatext.R;

/** Binding of item_logcat_line: one log line. */
public final class LogcatLineBinding implements ViewBinding {
  public final View root;
  public final TextView logcatLine;

  private LogcatLineBinding(View root) {
    this.root = root;
    // Null if the view has no logcat_line child.
    this.logcatLine = root.findViewById(R.id.logcat_line);
  }

  public static LogcatLineBinding bind(View view) {
    return new LogcatLineBinding(view);
  }

  @Override
  public View getRoot() {
    return root;
  }
}
