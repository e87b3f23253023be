package app.largetext;

import com.mivenia.gigatext.largetext.LargeTextFragment;

/** Registered with the large text view; keeps a reference to its fragment. */
public final class LargeTextHolder {

  /**
   * Keeps the fragment reachable for as long as the view keeps this listener.
   */
  public final LargeTextFragment fragment;

  public LargeTextHolder(LargeTextFragment fragment) {
    this.fragment = fragment;
  }
}
