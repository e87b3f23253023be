/*
 * Reads the elevation-overlay theme settings from a Context once, at construction, and keeps them
 * in final fields: an enabled flag, the overlay, accent and surface colors, and the display
 * density. Nothing is recomputed afterwards, so a provider built before a theme or configuration
 * change keeps the old values.
 */
package app.elevation;

import android.content.Context;

import com.mivenia.gigatext.R;

public final class ElevationOverlayProvider {
    public static final int ELEVATION_SCALE = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean overlayEnabled;
        overlayEnabled = ta.a_2.M(context, R.attr.elevationOverlayEnabled, false);
        int overlay = a.a_2.t(context, R.attr.elevationOverlayColor, 0);
        int accent = a.a_2.t(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = a.a_2.t(context, R.attr.colorSurface, 0);
        float screenDensity = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = screenDensity;
    }
}
