/*
 * Scales the large text to the slider value times the fragment's fitted text scale; for example,
 * 0.5 times a fitted size of 120 gives 60. fromUser is ignored, so changes made in code also log
 * and resize.
 */
package app.largetext;

import com.mivenia.gigatext.largetext.LargeTextFragment;
import com.google.android.material.slider.Slider;

import telemetry.TelemetryProvider;

public final class TextSizeChangeListener implements Slider.OnChangeListener {
  public final LargeTextFragment fragment;

  public TextSizeChangeListener(LargeTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onValueChange(Slider source, float value, boolean fromUser) {
    TelemetryProvider.getInstance().logMessage(
        "LargeTextFragment",
        "largeTextSizeSlider.addOnChangeListener",
        "Text Size Slider Changed",
        null);

    LargeTextFragment fragment = this.fragment;
    fragment.getBinding().largeTextText.setScaledTextSize(value * fragment.textScale);
  }
}
