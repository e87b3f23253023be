package app.largetext;

import com.mivenia.gigatext.largetext.LargeTextFragment;

import core.largetext.AutoResizeTextView;

/** Registered with the large text view; keeps a reference to its fragment. */
public final class TextResizeListener implements AutoResizeTextView.OnTextResizeListener {

  /**
   * Keeps the fragment reachable for as long as the view keeps this listener.
   */
  public final LargeTextFragment fragment;

  public TextResizeListener(LargeTextFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The largest size that fits becomes the fragment's text scale, so the size slider (0.2 to 1.0)
   * picks a fraction of it.
   */
  @Override
  public void onTextResized(AutoResizeTextView view, float fittedTextSize) {
    // Each resize overwrites the previous value, so the last fit wins. For example, a fitted size
    // of 120 with the slider at 0.5 gives 60.
    fragment.textScale = fittedTextSize;
  }
}
