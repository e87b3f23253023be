/*
 * Checkbox that centers its content, uses the theme's borderless selectable background, and lays
 * over it a circle foreground tinted with the chosen color at one fifth of that color's alpha. The
 * color comes from the first styleable attribute and falls back to the theme's colorControlNormal.
 */
package core.ui.roundcoloredbutton;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorInt;

import app.ui.ColorUtilsKt;

import com.mivenia.gigatext.R;

import helpers.AppStrings;

import materialwidget.AppCompatCheckBox;

import app.util.CoreUtils;

import okhttp3.internal.platform.c_2;

import styleables.StyleableAttrs;

import themes.LazyFactory;

public final class RoundColoredCheckbox extends AppCompatCheckBox {
  public RoundColoredCheckbox(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedValue typedValue = new TypedValue();
    Resources.Theme theme = context.getTheme();
    theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
    this.setBackgroundResource(typedValue.resourceId);
    this.setGravity(Gravity.CENTER);

    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, StyleableAttrs.roundColoredCheckbox, 0, 0);
    // Index 0 of the styleable array holds the icon color; when it is not set, the resolved
    // colorControlNormal is used.
    int color = typedArray.getColor(0, AppStrings.getColorCompat(this.getContext(), LazyFactory.resolveAttribute(this, R.attr.colorControlNormal)));
    typedArray.recycle();
    this.setIconColor(color);
  }

  public final void setIconColor(int color) {
    this.setForeground(
        c_2.s(this.getContext(), R.drawable.circle));
    int color2 = ColorUtilsKt.ACCENT_COLOR;
    // The RGB channels stay the same and alpha is scaled by 0.2, so an opaque color with alpha 255
    // gives round(51.0) = 51.
    @ColorInt int newColor = Color.argb(
        CoreUtils.roundToInt(0.2f * (float) Color.alpha(color)),
        Color.red(color),
        Color.green(color),
        Color.blue(color)
    );
    this.setForegroundTintList(AppStrings.colorStateListOf(newColor));

    // The foreground and its tint have just changed, so the view asks for a new layout and redraw.
    this.requestLayout();
    this.invalidate();
  }
}
