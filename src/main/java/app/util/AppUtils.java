/*
 * Small static helpers for views, text and time. Timestamps go through toOffsetDateTime in the
 * device's default zone before formatting, padding edits go through a PaddingParams copy, and
 * runInTransaction passes straight to SQLDelight's Transacter.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import app.cash.sqldelight.Transacter;

import insets.InsetsListener;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.PaddingMode;
import app.ui.PaddingParams;

public abstract class AppUtils {

  /**
   * Uses ZoneId.systemDefault(), so the same millis give different local times on devices set to
   * different zones.
   */
  public static final OffsetDateTime toOffsetDateTime(long millis) {
    OffsetDateTime dateTime = OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    Intrinsics.checkNotNullExpressionValue(dateTime, "ofInstant(...)");
    return dateTime;
  }

  /**
   * Does nothing for a null view or for a parent that is not a ViewGroup.
   */
  public static final void removeFromParent(View view) {
    ViewGroup viewGroup;
    if (view != null) {
      ViewParent parent = view.getParent();
      if (parent instanceof ViewGroup) {
        viewGroup = (ViewGroup) parent;
      } else {
        viewGroup = null;
      }
      if (viewGroup != null) {
        viewGroup.removeView(view);
      }
    }
  }

  /**
   * Every whitespace run becomes a single space, and then characters up to code 32 are trimmed
   * from both ends. "  a \n\t b  " becomes " a b " and then "a b".
   */
  public static final String collapseWhitespace(String text) {
    Intrinsics.checkNotNullParameter(text, "<this>");
    Pattern whitespace = Pattern.compile("\\s+");
    Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
    CharSequence collapsed = whitespace.matcher(text).replaceAll(" ");
    Intrinsics.checkNotNullExpressionValue(collapsed, "replaceAll(...)");
    int end = collapsed.length() - 1;
    int start = 0;
    int startFound = 0;
    while (start <= end) {
      int isSpace = Intrinsics.compare((int) collapsed.charAt(startFound == 0 ? start : end), 32) <= 0 ? 1 : 0;
      if (startFound == 0) {
        if (isSpace == 0) {
          startFound = 1;
        } else {
          start++;
        }
      } else if (isSpace == 0) {
        break;
      } else {
        end--;
      }
    }
    return collapsed.subSequence(start, end + 1).toString();
  }

  /**
   * Prints the local date and time without an offset, adding a fractional second only when the
   * milliseconds are not zero.
   */
  public static final String formatIsoLocalDateTime(long millis) {
    String format = toOffsetDateTime(millis).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
    return format;
  }

  // SQLDelight Transacter.transactionWithResult(noEnclosing = false, body).
  public static Object runInTransaction(Transacter transactionHost, Function1 block) {
    return transactionHost.transactionWithResult(false, block);
  }

  /**
   * block edits a copy of the four current paddings. All four are written back afterwards, so
   * sides it does not touch keep their values.
   */
  public static final void modifyPadding(View view, Function1 block) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    int paddingLeft = view.getPaddingLeft();
    int paddingRight = view.getPaddingRight();
    int paddingTop = view.getPaddingTop();
    int paddingBottom = view.getPaddingBottom();
    PaddingParams paddingParams = new PaddingParams();
    paddingParams.paddingLeft = paddingLeft;
    paddingParams.paddingRight = paddingRight;
    paddingParams.paddingTop = paddingTop;
    paddingParams.paddingBottom = paddingBottom;
    block.invoke(paddingParams);
    view.setPadding(paddingParams.paddingLeft, paddingParams.paddingTop, paddingParams.paddingRight, paddingParams.paddingBottom);
  }

  /**
   * Installs an InsetsListener in PADDING mode, replacing any insets listener already set on the
   * view.
   */
  public static void applyPaddingInsets(View view) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    InsetsListener listener = new InsetsListener(PaddingMode.PADDING);
    ViewCompat.setOnApplyWindowInsetsListener(view, listener);
  }

  public static final String formatFileTimestamp(long millis) {
    // Uses dots between hour, minute and second, so the text contains no colons.
    String format = toOffsetDateTime(millis).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH.mm.ss"));
    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
    return format;
  }
}
