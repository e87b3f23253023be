package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the QuadFlask colour picker library (not served by a registry), with only the members
 * the app calls: a colour swatch over a hue slider, with lightness and alpha sliders when asked for.
 */
public class ColorPickerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
  /** The wheel's shape; the stand-in draws sliders for either. */
  public enum WHEEL_TYPE {
    FLOWER, CIRCLE;

    public static WHEEL_TYPE indexOf(int index) {
      return values()[index];
    }
  }

  private final View swatch;
  private final SeekBar hue;
  private final SeekBar lightness;
  private final SeekBar alpha;

  public ColorPickerView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
    setPadding(padding, padding, padding, 0);
    swatch = new View(context);
    addView(swatch, new LayoutParams(LayoutParams.MATCH_PARENT, padding * 3));
    hue = slider(360);
    lightness = slider(100);
    alpha = slider(255);
  }

  private SeekBar slider(int max) {
    SeekBar bar = new SeekBar(getContext());
    bar.setMax(max);
    bar.setOnSeekBarChangeListener(this);
    addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    return bar;
  }

  public void setUp(int color, boolean alphaSlider, boolean lightnessSlider) {
    float[] hsv = new float[3];
    Color.colorToHSV(color, hsv);
    // The initial colour's saturation is dropped here, while the library places it on the wheel by
    // hue and saturation.
    hue.setProgress(Math.round(hsv[0]));
    lightness.setProgress(Math.round(hsv[2] * 100));
    alpha.setProgress(Color.alpha(color));
    alpha.setVisibility(alphaSlider ? VISIBLE : GONE);
    lightness.setVisibility(lightnessSlider ? VISIBLE : GONE);
    swatch.setBackgroundColor(getSelectedColor());
  }

  /** Full saturation at the chosen hue, lightness and alpha. */
  public int getSelectedColor() {
    return Color.HSVToColor(alpha.getProgress(), new float[] {hue.getProgress(), 1f, lightness.getProgress() / 100f});
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    swatch.setBackgroundColor(getSelectedColor());
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
