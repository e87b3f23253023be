/*
 * Small color helpers. HtmlColor drops the alpha byte and formats the rest as lowercase #rrggbb,
 * so 0xFF007AFF becomes "#007aff".
 */
package app.ui;

import android.graphics.Color;

import java.util.Arrays;

public abstract class ColorUtilsKt {
   public static final int ACCENT_COLOR = Color.parseColor("#007AFF");

   public static final String HtmlColor(int color) {
      color &= 16777215;
      return String.format("#%06x", Arrays.copyOf(new Object[]{color}, 1));
   }

   public static final int withAlpha(int color, float alpha) {
      float alphaByte = 255.0F * alpha;
      // Negative and NaN alphas become fully transparent
      if (!(0.0F < alphaByte)) {
         alphaByte = 0.0F;
      }
      // For example, alpha 0.5 gives 127.5, which is truncated to 127 (0x7F); any alpha above 1 is
      // capped at 255.
      return (int) Math.min(255.0F, alphaByte) << 24 | color & 16777215;
   }
}
