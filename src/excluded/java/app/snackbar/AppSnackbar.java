/*
 * Builds a bottom bar that shows a text message, and can later reset how long it stays up. make
 * walks up from a view to pick a parent, inflates one of two content layouts based on theme
 * attributes, sets the text and stores the duration in k. updateTimeout turns k into an
 * accessibility-aware timeout and writes it into a SnackbarRecord on the object from b_2.o(),
 * under its i_2 lock.
 */
package app.snackbar;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mivenia.gigatext.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

import b3.b_2;

public final class AppSnackbar extends BaseTransientBottomBar {
    public boolean touchExplorationEnabled;
    public final AccessibilityManager accessibilityManager;

    public static final int[] STYLE_ATTRS = {
            R.attr.snackbarButtonStyle,
            R.attr.snackbarTextViewStyle
    };

    public AppSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        accessibilityManager = (AccessibilityManager) parent.getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static AppSnackbar make(Activity activity, View view, String text, int duration) {
        final ViewGroup parent = findSuitableParent(view);
        // A null view, or a view with no CoordinatorLayout or FrameLayout above it, gets null back
        // and so reaches this exception.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        final var context = activity != null ? activity : parent.getContext();
        final var inflater = LayoutInflater.from(context);
        final var a = context.obtainStyledAttributes(STYLE_ATTRS);
        final var backgroundTintResId = a.getResourceId(0, -1);
        final var actionTextColorResId = a.getResourceId(1, -1);
        a.recycle();

        // The mtrl layout is used only when both attributes resolve, meaning neither id is left at
        // the -1 default; otherwise the design layout is used. attachToRoot is false, so nothing
        // is added to the parent here.
        final var content =
                (SnackbarContentLayout) inflater.inflate(
                        backgroundTintResId != -1 && actionTextColorResId != -1 ?
                                R.layout.mtrl_layout_snackbar_include :
                                R.layout.design_layout_snackbar_include,
                        parent,
                        false
                );

        final var appSnackbar = new AppSnackbar(context, parent, content, content);
        ((SnackbarContentLayout) (appSnackbar.i.getChildAt(0))).getMessageView().setText(text);
        // k keeps the raw duration. updateTimeout passes -2 through as is and hands any other
        // value to the accessibility manager.
        appSnackbar.k = duration;
        return appSnackbar;
    }

    /**
     * A CoordinatorLayout, or a FrameLayout with id android.R.id.content, ends the walk. Any other
     * FrameLayout is stored but is overwritten by one found higher up, so the highest such frame
     * is returned if no stop is met.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup foundParent = null;

        while (true) {
            if (view instanceof CoordinatorLayout) {
                foundParent = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    foundParent = (ViewGroup) view;
                    break;
                } else
                    // Remember the innermost frame as a fallback and keep walking up
                    foundParent = (ViewGroup) view;
            }

            if (view != null) {
                final var parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }

            if (view == null) break;
        }

        return foundParent;
    }

    public final void updateTimeout() {
        final int recommendedTimeoutMillis;
        if (k == -2) {
            recommendedTimeoutMillis = -2;
        } else {
            int flags = 0;

            // Icons and text are always declared; controls are declared only when
            // touchExplorationEnabled is set.
            flags |= AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT;
            if (touchExplorationEnabled) {
                flags |= AccessibilityManager.FLAG_CONTENT_CONTROLS;
            }

            recommendedTimeoutMillis = accessibilityManager.getRecommendedTimeoutMillis(k, flags);
        }

        b_2 manager = b_2.o();
        d7.e_2 managerCallback = t;
        synchronized (manager.i_2) {
            // When q accepts the callback, the record in j gets the new timeout. Every Handler
            // message that has that record as its token is dropped, and then y is called with the
            // record.
            if (manager.q(managerCallback)) {
                SnackbarRecord current = (SnackbarRecord) manager.j;
                current.timeoutMillis = recommendedTimeoutMillis;
                ((Handler) manager.k).removeCallbacksAndMessages(current);
                manager.y((SnackbarRecord) manager.j);
            } else {
                // Otherwise the record in l is reused if its weak reference still points at this
                // callback, or is replaced by a new record.
                SnackbarRecord current = (SnackbarRecord) manager.l;
                boolean nextMatch =
                        current != null
                                && (current.contentRef.get() == managerCallback);
                if (nextMatch) {
                    ((SnackbarRecord) manager.l).timeoutMillis = recommendedTimeoutMillis;
                } else {
                    manager.l = new SnackbarRecord(recommendedTimeoutMillis, managerCallback);
                }

                current = (SnackbarRecord) manager.j;
                // If j holds a record and d(j, 4) is true, the method returns; otherwise j is
                // cleared and A is called.
                if (current != null && manager.d(current, 4)) {
                    return;
                }
                manager.j = null;
                manager.A();
            }
        }
    }
}
