/*
 * Image button with the theme's borderless selectable background and a circle foreground tinted at
 * one fifth of the chosen color's alpha; unless useImageTint is false, the icon is also tinted
 * with the color. The color and the tint flag come from RoundColoredButton styleable attributes,
 * and the color falls back to colorControlNormal.
 */
package core.ui.roundcoloredbutton;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;

import androidx.appcompat.widget.AppCompatImageButton;

import app.ui.ColorUtilsKt;

import com.mivenia.gigatext.R;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.math.MathKt;

import android.content.res.ColorStateList;

import com.google.android.material.color.MaterialColors;

public final class RoundColoredButton extends AppCompatImageButton {
  /**
   * setIconColor reads this flag, so it must be set before that method runs; the constructor reads
   * it from attributes first.
   */
  public boolean useImageTint = true;

  public RoundColoredButton(Context context, AttributeSet attrs) {
    super(context, attrs, R.attr.imageButtonStyle);
    this.setScaleType(ScaleType.CENTER_INSIDE);
    TypedValue typedValue = new TypedValue();
    Resources.Theme theme = context.getTheme();
    theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
    this.setBackgroundResource(typedValue.resourceId);

    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.RoundColoredButton, 0, 0);
    int color = typedArray.getColor(R.styleable.RoundColoredButton_color, MaterialColors.getColor(this, R.attr.colorControlNormal));
    // Read before setIconColor below, because that call decides from this flag whether to tint the
    // icon.
    this.useImageTint = typedArray.getBoolean(R.styleable.RoundColoredButton_useImageTint, true);
    typedArray.recycle();
    this.setIconColor(color);
  }

  public final void setIconColor(int color) {
    this.setForeground(
        AppCompatResources.getDrawable(this.getContext(), R.drawable.circle));
    // Only alpha is scaled by 0.2; a color with alpha 128 gets round(25.6) = 26, and the RGB
    // channels are kept.
    @ColorInt int circleColor = Color.argb(
        MathKt.roundToInt(0.2f * (float) Color.alpha(color)),
        Color.red(color),
        Color.green(color),
        Color.blue(color)
    );
    this.setForegroundTintList(ColorStateList.valueOf(circleColor));

    if (useImageTint) {
      // The icon tint uses the color passed through withAlpha with a factor of 1.0.
      @ColorInt int iconColor = ColorUtilsKt.withAlpha(color, 1.0f);
      this.setImageTintList(ColorStateList.valueOf(iconColor));
    }
    // The foreground and tints have just changed, so the view asks for a new layout and redraw.
    this.requestLayout();
    this.invalidate();
  }
}
