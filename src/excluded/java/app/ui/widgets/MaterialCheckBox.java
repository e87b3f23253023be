/*
 * A checkbox that builds a four-state tint list from theme colors the first time it is needed and
 * then caches it. Turning the flag on applies the cached list, and turning it off clears the
 * button tint. When the view is attached, onAttachedToWindow applies the list again if the flag is
 * set but the button has no tint.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.mivenia.gigatext.R;

import compat.CompatCheckBox;

import helpers.LazyFactory;

import themes.ThemeColors;

/**
 * A checkbox that can tint its button with colors taken from the Material theme.
 * */
public final class MaterialCheckBox extends CompatCheckBox {

    /**
     * The rows line up with the colorsList indices: enabled and checked, enabled and unchecked,
     * disabled and checked, disabled and unchecked. A negative attribute means that state must be
     * absent, and ColorStateList uses the first row that matches.
     */
    public static final int[][] STATE_COLORS = new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    /**
     * The cached result of getMaterialThemeColorsTintList. It is built once and is not rebuilt if
     * the theme changes later.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    /**
     * Set a flag indicating whether this checkbox should use the Material theme colors derived from
     * the {@code colorControlActivated}, {@code colorOnSurface} and {@code colorSurface} attributes.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int[] colorsList = new int[4];

            int controlActivated = ThemeColors.getColor(getContext(), LazyFactory.resolveAttribute(this, R.attr.colorControlActivated));
            int onSurface = ThemeColors.getColor(getContext(), LazyFactory.resolveAttribute(this, R.attr.colorOnSurface));
            int surface = ThemeColors.getColor(getContext(), LazyFactory.resolveAttribute(this, R.attr.colorSurface));

            // Enabled and checked combines surface with the activated color at factor 1.0. Enabled
            // and unchecked uses onSurface at 0.54. Both disabled states use onSurface at 0.38, so
            // checked and unchecked look the same when disabled.
            colorsList[0] = ThemeColors.layer(1.0F, surface, controlActivated);
            colorsList[1] = ThemeColors.layer(0.54F, surface, onSurface);
            colorsList[2] = ThemeColors.layer(0.38F, surface, onSurface);
            colorsList[3] = ThemeColors.layer(0.38F, surface, onSurface);
            this.tintList = new ColorStateList(STATE_COLORS, colorsList);
        }

        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This acts only when the flag is on and the button has no tint, so a tint that was set
        // some other way is left in place.
        if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
