/*
 * Context and Activity helpers for starting activities with fallbacks, sharing an image, showing
 * messages and snackbars, hiding the keyboard, building image views and asking for a store review.
 * showMessage uses findActivity to reach the hosting Activity and posts its work to that
 * Activity's UI thread. startActivityWithFallback reports failures through showMessage, and
 * shareImage launches its chooser through it.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.ActionRunnable;

import com.mivenia.gigatext.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class Helpers {

  public static Context appContext;

    public static final void requestReview(final Activity activity, final Function0 onComplete) {
        final Context applicationContext = activity.getApplicationContext();
        final Context appContext = applicationContext.getApplicationContext();
        // Falls back to the first application context if getApplicationContext returns null.
        final Context context = appContext != null ? appContext : applicationContext;
        final ReviewManager reviewManager = ReviewManagerFactory.create(context);
        final Task task = reviewManager.requestReviewFlow();
        // Once Play has a review flow ready it is launched; the callback runs when that flow ends.
        task.addOnCompleteListener(request -> {
            // A failed review request never reaches onComplete, because only the success path
            // attaches a listener.
            if (request.isSuccessful()) {
                reviewManager.launchReviewFlow(activity, (ReviewInfo) request.getResult()).addOnCompleteListener(flow -> onComplete.invoke());
            }
        });
    }


  /**
   * Returns true only when some startActivity call succeeds directly, and a chooser shown as the
   * last resort returns false. Exceptions thrown inside a catch block, such as a
   * URISyntaxException from parseUri, are not caught by the sibling catches and leave through
   * sneakyThrow.
   */
  public static final boolean startActivityWithFallback(final Context context, final Intent intent) {
      try {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            final String fallbackUrl = intent.getStringExtra("browser_fallback_url");
            if (fallbackUrl != null) {
                // The browser_fallback_url extra is parsed as an intent URI and retried, so it can
                // fall back again in turn.
                final Intent fallbackIntent = Intent.parseUri(fallbackUrl, 0);
                Intrinsics.checkNotNullExpressionValue(fallbackIntent, "parseUri(...)");
                return startActivityWithFallback(context, fallbackIntent);
            }
            context.startActivity(Intent.createChooser(intent, (CharSequence) null));
            return false;
        } catch (SecurityException e) {
            showMessage(context, e.getClass().getSimpleName());
            Log.e("ContextExtensions", e.getClass().getSimpleName() + ": " + e.getMessage());
            return false;
        } catch (RuntimeException e) {
            // Starting an activity from a non-Activity context can fail without
            // FLAG_ACTIVITY_NEW_TASK. So it is retried once with the flag, and a second failure
            // goes to the message branch.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != Intent.FLAG_ACTIVITY_NEW_TASK) {
                // addFlags changes the caller's intent and returns that same object.
                final Intent newTaskIntent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkNotNullExpressionValue(newTaskIntent, "addFlags(...)");
                return startActivityWithFallback(context, newTaskIntent);
            }
            showMessage(context, e.getClass().getSimpleName());
            Log.e("ContextExtensions", e.getClass().getSimpleName() + ": " + e.getMessage());
            return false;
        }
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }


    public static final void shareImage(final AppCompatActivity activity, final Uri uri, final String type, final String extraText) {
        Intrinsics.checkNotNullParameter(uri, "imageUri");
        final Intent intent = new Intent("android.intent.action.SEND");
        // extraText, when given, fills both the text and title extras.
        intent.putExtra("android.intent.extra.STREAM", (Parcelable) uri);
        if (extraText != null) {
            intent.putExtra("android.intent.extra.TEXT", extraText);
            intent.putExtra("android.intent.extra.TITLE", extraText);
        }
        intent.setType(type);
        // setFlags replaces every existing flag with the read grant, so the receiving app can open
        // the stream Uri.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        final Intent chooser = Intent.createChooser(intent, activity.getResources().getString(R.string.share));
        Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(...)");
        startActivityWithFallback(activity, chooser);
    }

    public static final void showMessage(final Context context, final String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        // A context with no Activity in its wrapper chain makes this a silent no-op.
        final Activity activity = findActivity(context);
        if (activity != null) {
            activity.runOnUiThread(new ActionRunnable(2, context, message));
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }

    public static final void showSnackbar(final Activity activity, final String message) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // The snackbar is anchored to the activity's content root and stays up for the long
        // duration.
        Snackbar.make(activity, activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    /** Hides the soft keyboard of the activity's focused window. */
    public static final void hideKeyboard(final Activity activity) {
        final View focus = activity.getCurrentFocus();
        activity.getSystemService(InputMethodManager.class).hideSoftInputFromWindow(
                (focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken(), 0);
    }

    public static final ImageView createImageView(final Context context, final int imageResource) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        final ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageResource);
        // Adjusting the view bounds keeps the image's aspect ratio when its size is constrained.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity. It returns null at a context
     * that is not a wrapper or a wrapper whose base is null. For example, an Activity inside one
     * ContextThemeWrapper needs one unwrap.
     */
    public static final Activity findActivity(final Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Context current = context;
        while (!(current instanceof Activity)) {
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            current = ((ContextWrapper) current).getBaseContext();
            if (current == null) {
                return null;
            }
        }
        return (Activity) current;
    }

    /** The string resource {@code resId} in {@code context}'s locale. */
    public static final String getString(final Context context, final int resId) {
        return context.getString(resId);
    }
}
