package core.largetext;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "giga text" view: a TextView that shrinks its text until it fits its bounds. The layout's
 * textSize is the largest size used; {@link #setScaledTextSize} asks for a smaller one. Words are
 * never broken across lines while a smaller size can avoid it.
 */
public class AutoResizeTextView extends AppCompatTextView {
    /** Hears the largest fitting text size (px) after each fit. */
    public interface OnTextResizeListener {
        void onTextResized(AutoResizeTextView view, float fittedTextSize);
    }

    /** Told the fitted size after every fit (the large-text screen scales its slider by it). */
    public final List<OnTextResizeListener> listeners = new ArrayList<>();
    /**
     * Floor of the search: a size below 8 px is never picked, even when 8 px does not fit.
     */
    private static final float MIN_TEXT_SIZE_PX = 8f;
    private final float maxTextSize;
    /** The size asked for by setScaledTextSize, in px; 0 = as large as fits. */
    private float scaledTextSize;
    private boolean needsFit = true;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read once here, so later setTextSize calls in fit() never lower this ceiling.
        maxTextSize = getTextSize();
    }

    /** Sets the text size in px, still shrunk if it does not fit; 0 or less goes back to the largest fit. */
    public void setScaledTextSize(float size) {
        scaledTextSize = Math.max(size, 0f);
        needsFit = true;
        requestLayout();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        needsFit = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        needsFit = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Changed bounds force a refit even when nothing else asked for one.
        if (needsFit || changed) {
            fit();
        }
    }

    private void fit() {
        // Compound padding is left out, so drawables beside the text shrink the room it gets.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // listeners is null while the TextView constructor sets the initial text.
        if (width <= 0 || height <= 0 || listeners == null) {
            return;
        }
        // Cleared before setTextSize, whose relayout would otherwise start another fit.
        needsFit = false;
        CharSequence text = getText();
        // A copy, so probing sizes leaves the view's own paint untouched.
        TextPaint paint = new TextPaint(getPaint());
        // Binary search on whole pixels for the largest size that fits.
        float low = MIN_TEXT_SIZE_PX;
        // Kept at least 8 px so the search range is never inverted.
        float high = Math.max(maxTextSize, MIN_TEXT_SIZE_PX);
        if (fits(text, paint, high, width, height)) {
            low = high;
        } else {
            // Example: 8 to 64 px probes 36, then 22 or 50, and stops within 1 px after about six
            // probes.
            while (high - low > 1f) {
                float mid = (low + high) / 2f;
                if (fits(text, paint, mid, width, height)) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
        }
        float fitted = low;
        // The scaled size only shrinks: asking for 50 px when 30 px fits gives 30 px.
        float size = scaledTextSize > 0f ? Math.min(scaledTextSize, fitted) : fitted;
        // Skipping an unchanged size avoids a needless relayout.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        // A copy, so a listener may remove itself while being told.
        for (OnTextResizeListener listener : new ArrayList<>(listeners)) {
            listener.onTextResized(this, fitted);
        }
    }

    private boolean fits(CharSequence text, TextPaint paint, float size, int width, int height) {
        paint.setTextSize(size);
        // Every word must fit on a line by itself, so none is split.
        for (String word : text.toString().split("\\s+")) {
            if (paint.measureText(word) > width) {
                return false;
            }
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        // Built with the view's line spacing and font padding, so the height matches what is
        // drawn.
        return layout.getHeight() <= height;
    }
}
