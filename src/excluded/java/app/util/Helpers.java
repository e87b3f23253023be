package app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import b.n_2;

import com.mivenia.gigatext.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.p0;
import com.google.android.gms.internal.play_billing.q0_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.play.core.review.ReviewException;

import d1.q_2;

import e2.h;
import e2.j_2;
import e2.k_2;

import h2.c_2;

import i9.r_2;

import j9.f_2;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import l7.e_2;

import m0.d_2;

import okhttp3.v_2;

import p1.g_2;
import p1.i0_2;
import p1.k0_2;

public abstract class Helpers {

  public static Boolean cachedFlag;

  /**
   * Result keys follow the map's iteration order. A key is kept only when its g_2 value has both b
   * and c false and fn then returns true for it. For example, with entries x(b=false,c=false) and
   * y(b=true,c=false), only x reaches fn.
   */
  public static final ArrayList filterKeys(final Map map, final Function1 fn) {
    Intrinsics.checkNotNullParameter(map, "<this>");
    // A LinkedHashMap keeps the input order between the two passes, so the returned list is
    // ordered like the map.
    LinkedHashMap values = new LinkedHashMap();
    for (Map.Entry next : (Set<Map.Entry>) map.entrySet()) {
      g_2 argument = (g_2) next.getValue();
      Boolean flag = argument != null ? argument.b : null;
      // A null map value makes flag null, so this check throws instead of skipping the entry.
      Intrinsics.checkNotNull(flag);
      if (!flag && !argument.c) {
        values.put(next.getKey(), next.getValue());
      }
    }
    final ArrayList list = new ArrayList();
    for (final Object key : values.keySet()) {
      // Keys are cast to String and the result of fn to Boolean, so a map with other key types
      // fails here.
      if ((Boolean) fn.invoke((String) key)) {
        list.add(key);
      }
    }
    return list;
  }

    /**
     * Maps the whole content behind the Uri read-only into memory. It returns null when the
     * resolver gives no descriptor or when opening or mapping throws an IOException, which
     * includes a missing file.
     */
    public static MappedByteBuffer mapUriToBuffer(final Context context, final Uri uri) {
            final ContentResolver contentResolver = context.getContentResolver();
            try {
                final ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null);
                if (parcelFileDescriptor == null) {
                    return null;
                }
                // Try-with-resources closes both the stream and the descriptor on return. A
                // MappedByteBuffer stays usable after its channel is closed, so the returned
                // buffer remains valid.
                try (ParcelFileDescriptor descriptor = parcelFileDescriptor;
                     FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor())) {
                    final FileChannel channel = fileInputStream.getChannel();
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                }
            } catch (IOException e) {
                return null;
            }
    }

  /**
   * Any IllegalArgumentException from parseMediaType is turned into null, so callers can test for
   * a malformed string without a try block.
   */
  public static v_2 parseMediaTypeOrNull(final String str) {
    Intrinsics.checkNotNullParameter(str, "<this>");
    try {
      return parseMediaType(str);
    } catch (final IllegalArgumentException unused) {
      return null;
    }
  }

  public static k_2 readTableSchema(final h2.a_2 connection, final String tableName) {
    Intrinsics.checkNotNullParameter(connection, "connection");
    Map columns;
    final c_2 columnCursor = connection.e0("PRAGMA table_info(`" + tableName + "`)");
    try {
      // The first V() call decides between building the map and falling back to r_2.i. The
      // do/while then handles the row that call reached before calling V() again, so the first row
      // is not skipped.
      if (columnCursor.V()) {
        final int nameIndex = okhttp3.internal.platform.c_2.i(columnCursor, "name");
        final int typeIndex = okhttp3.internal.platform.c_2.i(columnCursor, "type");
        final int notNullIndex = okhttp3.internal.platform.c_2.i(columnCursor, "notnull");
        final int pkIndex = okhttp3.internal.platform.c_2.i(columnCursor, "pk");
        final int defaultValueIndex = okhttp3.internal.platform.c_2.i(columnCursor, "dflt_value");
        f_2 columnMap = new f_2();
        do {
          final String name = columnCursor.m(nameIndex);
          final String type = columnCursor.m(typeIndex);
          // The notnull column holds 0 or 1, and any non-zero value counts as NOT NULL.
          final boolean notNull = columnCursor.getLong(notNullIndex) != 0;
          // pk is 0 for a column outside the primary key. Otherwise it is the column's 1-based
          // position inside the key, so a two-column key yields 1 and 2.
          final int primaryKeyPosition = (int) columnCursor.getLong(pkIndex);
          String defaultValue;
          // A NULL default is kept as Java null, so it stays distinct from a column whose default
          // is the text 'NULL'.
          if (columnCursor.isNull(defaultValueIndex)) {
            defaultValue = null;
          } else {
            defaultValue = columnCursor.m(defaultValueIndex);
          }
          columnMap.put(name, new h(name, type, notNull, primaryKeyPosition, defaultValue, 2));
        }
        while (columnCursor.V());
        columns = columnMap.b();
      } else {
        columns = r_2.i;
      }
    } catch (final Throwable t) {
      // The throwable is rethrown unchanged. The finally block closes the cursor first and hands t
      // to closeFinally as the cause.
      try {
        throw t;
      } finally {
        closeFinally(columnCursor, t);
      }
    }
    // This is the success path, so closeFinally gets a null cause and takes its normal closing
    // branch.
    closeFinally(columnCursor, null);

    j9.i foreignKeys;
    final c_2 fkCursor = connection.e0("PRAGMA foreign_key_list(`" + tableName + "`)");
    try {
      final int idIndex = okhttp3.internal.platform.c_2.i(fkCursor, "id");
      final int seqIndex = okhttp3.internal.platform.c_2.i(fkCursor, "seq");
      final int tableIndex = okhttp3.internal.platform.c_2.i(fkCursor, "table");
      final int onDeleteIndex = okhttp3.internal.platform.c_2.i(fkCursor, "on_delete");
      final int onUpdateIndex = okhttp3.internal.platform.c_2.i(fkCursor, "on_update");
      // O walks the whole foreign-key cursor first to gather its column mappings. Only after that
      // does the loop below read the same rows again.
      final Iterable mappings = okhttp3.internal.platform.k_2.O(fkCursor);
      // Without this rewind, the while loop would start where O stopped and would find no rows.
      fkCursor.reset();
      j9.i foreignKeySet = new j9.i();
      while (fkCursor.V()) {
        // Only the first row of each foreign key carries its table and actions
        if (fkCursor.getLong(seqIndex) != 0L) {
          continue;
        }
        final int id = (int) fkCursor.getLong(idIndex);
        final ArrayList fromColumns = new ArrayList();
        final ArrayList toColumns = new ArrayList();
        final ArrayList matching = new ArrayList();
        // Every mapping row is scanned once for each foreign key. The cost is keys times mappings,
        // which matters little because one table has few keys.
        for (Object mapping : mappings) {
          if (((e2.g_2) mapping).i_2 == id) {
            matching.add(mapping);
          }
        }
        // from and to columns are appended in the same pass, so fromColumns.get(i) pairs with
        // toColumns.get(i). For example, a two-column key id 0 gives two entries in each list.
        for (int index = 0, size = matching.size(); index < size; ++index) {
          final e2.g_2 element = (e2.g_2) matching.get(index);
          fromColumns.add(element.k);
          toColumns.add(element.l);
        }
        foreignKeySet.add(new e2.i(fkCursor.m(tableIndex), fkCursor.m(onDeleteIndex), fkCursor.m(onUpdateIndex), fromColumns, toColumns));
      }
      foreignKeys = okhttp3.internal.platform.c_2.d(foreignKeySet);
    } catch (final Throwable t) {
      try {
        throw t;
      } finally {
        closeFinally(fkCursor, t);
      }
    }
    closeFinally(fkCursor, null);

    j9.i indices;
    final c_2 indexCursor = connection.e0("PRAGMA index_list(`" + tableName + "`)");
    try {
      final int name = okhttp3.internal.platform.c_2.i(indexCursor, "name");
      final int origin = okhttp3.internal.platform.c_2.i(indexCursor, "origin");
      final int unique = okhttp3.internal.platform.c_2.i(indexCursor, "unique");
      // If the result set lacks any of the three needed columns, indices stays null instead of
      // becoming an empty set. Callers can therefore tell "unknown" from "no indices".
      if (name == -1 || origin == -1 || unique == -1) {
        indices = null;
      } else {
        j9.i indexSet = new j9.i();
        boolean complete = true;
        while (indexCursor.V()) {
          // SQLite's origin column is "c" for indices made by CREATE INDEX. Indices from UNIQUE or
          // PRIMARY KEY constraints ("u", "pk") are skipped.
          if (!"c".equals(indexCursor.m(origin))) {
            continue;
          }
          // SQLite's unique column is 1 for a unique index, so only the value 1L marks it unique.
          final j_2 index = okhttp3.internal.platform.k_2.P(connection, indexCursor.m(name), indexCursor.getLong(unique) == 1L);
          // If any single index cannot be read, the whole index set becomes null, not a partial
          // set.
          if (index == null) {
            complete = false;
            break;
          }
          indexSet.add(index);
        }
        indices = complete ? okhttp3.internal.platform.c_2.d(indexSet) : null;
      }
    } catch (final Throwable t) {
      try {
        throw t;
      } finally {
        closeFinally(indexCursor, t);
      }
    }
    closeFinally(indexCursor, null);
    return new k_2(tableName, columns, foreignKeys, indices);
  }

    // Play In-App Review library code inlined into requestReview, i.e.
    // ReviewManagerFactory.create(context).requestReviewFlow(); the build calls that real API.
    public static c6.f_2 requestReviewFlow(final Context context) {
        // The one-element array carries delegate.b as the argument for the %s in the log format.
        final Object[] array = new Object[1];
        final a0.g_2 wrapper = new a0.g_2(new e_2(context));
        final e_2 delegate = (e_2) wrapper.j;
        array[0] = delegate.b;
        final q_2 logger = e_2.c;
        logger.c("requestInAppReview (%s)", array);
        final m7.h a1 = delegate.a;
        c6.f_2 task;
        // When a1 is null, no request is posted. Instead the method returns a task that has
        // already failed with error code -1.
        if (a1 == null) {
            final Object[] noArgs = new Object[0];
            // Level 6 is Log.ERROR, so the message is only built when error logging is enabled for
            // the "PlayCore" tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", q_2.e(logger.i, "Play Store app is either not installed or not the official version", noArgs));
            }
            final Locale locale = Locale.getDefault();
            final Integer errorCode = -1;
            final HashMap messages = n7.a_2.a;
            final Integer errorKey = -1;
            // The message reads "Review Error(-1): " and then, only when n7.a_2.a has an entry for
            // -1, that text followed by a documentation link built from n7.a_2.b. Otherwise the
            // message ends after the colon.
            final String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(errorKey) ? ""
                    : (String) messages.get(errorKey)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) n7.a_2.b.get(errorKey) + ")");
            final Status status = new Status(-1, message, null, null);
            task = failedTask(new ReviewException(status));
        } else {
            final c6.b_2 source = new c6.b_2();
            final l7.c_2 callback = new l7.c_2(delegate, source, source);
            // The request holds a1, the task source and the callback, so whatever finishes it can
            // complete source's task.
            final m7.f_2 request = new m7.f_2(a1, source, source, callback);
            a1.a().post(request);
            // source.a is returned before the posted request runs, so callers must wait for it to
            // complete.
            task = source.a;
        }
        return task;
    }

    /**
     * Sets arr[n] through arr[i-1] to null, so i is exclusive. For example, n=2 and i=5 clears
     * indices 2, 3 and 4. When n >= i nothing changes, and the array's own bounds check applies
     * otherwise.
     */
    public static final void clearRange(final Object[] arr, int n, final int i) {
    Intrinsics.checkNotNullParameter(arr, "<this>");
    while (n < i) {
      arr[n] = null;
      ++n;
    }
  }

    /**
     * Sets the apply_changes title and a restart button whose action is f8.c_2 built from the
     * activity and intent, then calls n() after both are set.
     */
    public static final void showRestartDialog(final Activity activity, final Intent activityIntent) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        final p6.b_2 builder = okhttp3.internal.platform.k_2.c(activity);
        builder.t(R.string.apply_changes);
        builder.r(R.string.restart, new f8.c_2(2, activity, activityIntent));
        builder.n();
    }

    /**
     * Returns true when array begins with array2. An empty array2 always matches, a null array2
     * never does, and a shorter array returns false before any indexing. For example, {1,2,3} with
     * {1,2} gives true.
     */
    public static boolean startsWithBytes(final byte[] array, final byte[] array2) {
        if (array2 == null || array.length < array2.length) {
            return false;
        }
        for (int i = 0; i < array2.length; i++) {
            if (array[i] != array2[i]) {
                return false;
            }
        }
        return true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        // The unchecked cast is erased, so the original throwable leaves as it is. The method
        // never returns, and its return type only lets callers write "throw sneakyThrow(t)".
        throw (T) t;
    }

    /**
     * The abstract methods below have no body here, and none of the static helpers in this class
     * calls them.
     */
    public abstract void reportError(final Throwable throwable);

    public abstract void handleEvent(final b3.b_2 event);

    public abstract com.google.android.gms.internal.play_billing.k0_2 getCachedValue(final b1_2 future);

    public abstract p0 getCachedEntry(final b1_2 future);

    public abstract void replaceValue(final p0 node, final p0 next);

    public abstract void setOwner(final p0 node, final Thread thread);

    public abstract boolean compareAndSetValue(final b1_2 future, final com.google.android.gms.internal.play_billing.k0_2 expected, final com.google.android.gms.internal.play_billing.k0_2 update);

    public abstract boolean compareAndSetField(final q0_2 future, final Object expected, final Object update);

    public abstract boolean compareAndSetNode(final q0_2 future, final p0 expected, final p0 update);

    /**
     * A null parcelable writes nothing at all, not even a header, so the field is simply missing
     * from the Parcel. n becomes the header id and n2 is passed as writeToParcel's flags.
     */
    public static void writeParcelable(final Parcel parcel, final int n, final Parcelable parcelable,
                                       final int n2) {
        if (parcelable == null) {
            return;
        }
        // The header is opened before the parcelable writes itself, so finishObjectHeader can
        // measure exactly those bytes.
        final int beginObjectHeader = beginObjectHeader(parcel, n);
        parcelable.writeToParcel(parcel, n2);
        finishObjectHeader(parcel, beginObjectHeader);
    }


    /**
     * As with writeParcelable, a null string writes no header, so the field is omitted rather than
     * stored as null.
     */
    public static void writeString(final Parcel parcel, final int n, final String s) {
        if (s == null) {
            return;
        }
        final int beginObjectHeader = beginObjectHeader(parcel, n);
        parcel.writeString(s);
        finishObjectHeader(parcel, beginObjectHeader);
    }


    /**
     * Layout: a header for id n, the element count, then for each element either 0 (null) or a
     * byte length followed by that element's bytes.
     */
    public static void writeParcelableArray(final Parcel source, final int n, final Parcelable[] array, final int n2) {
        if (array == null) {
            return;
        }
        final int beginObjectHeader = beginObjectHeader(source, n);
        final int length = array.length;
        source.writeInt(length);
        for (int i = 0; i < length; ++i) {
            final Parcelable parcelable = array[i];
            if (parcelable == null) {
                source.writeInt(0);
            } else {
                final int dataPosition = source.dataPosition();
                source.writeInt(1);
                final int dataPosition2 = source.dataPosition();
                parcelable.writeToParcel(source, n2);
                final int dataPosition3 = source.dataPosition();
                // The code seeks back to the placeholder, writes the size, then returns to the
                // end. For example, an element that writes 12 bytes is stored as the int 12
                // followed by those 12 bytes.
                source.setDataPosition(dataPosition);
                source.writeInt(dataPosition3 - dataPosition2);
                source.setDataPosition(dataPosition3);
            }
        }
        finishObjectHeader(source, beginObjectHeader);
    }


    /**
     * Turns each byte of s, at indices 0 to s.e()-1, into C-style escaped text. The builder starts
     * with capacity s.e(), and escaped bytes make the result longer.
     */
    public static String escapeBytes(final q1_2 s) {
        final StringBuilder sb = new StringBuilder(s.e());
        for (int i = 0; i < s.e(); ++i) {
            final byte b = s.b(i);
            // Double quote (34), single quote (39) and backslash (92) each get a backslash in
            // front.
            switch (b) {
                case 34: {
                    sb.append("\\\"");
                    break;
                }
                case 39: {
                    sb.append("\\'");
                    break;
                }
                case 92: {
                    sb.append("\\\\");
                    break;
                }
                default: {
                    // Control bytes 7 to 13 map to their one-letter escapes, from \a through \r.
                    switch (b) {
                        case 7: {
                            sb.append("\\a");
                            break;
                        }
                        case 8: {
                            sb.append("\\b");
                            break;
                        }
                        case 12: {
                            sb.append("\\f");
                            break;
                        }
                        case 10: {
                            sb.append("\\n");
                            break;
                        }
                        case 13: {
                            sb.append("\\r");
                            break;
                        }
                        case 9: {
                            sb.append("\\t");
                            break;
                        }
                        case 11: {
                            sb.append("\\v");
                            break;
                        }
                        default: {
                            // Printable ASCII from space (32) to tilde (126) is copied unchanged.
                            if (b >= 32 && b <= 126) {
                                sb.append((char) b);
                                break;
                            }
                            // Octal escape for bytes outside printable ASCII
                            sb.append('\\');
                            // The byte is signed, but each digit is masked, so bit groups 7-6, 5-3
                            // and 2-0 give three octal digits. For example, -1 (0xFF) gives \377,
                            // 127 gives \177 and 0 gives \000.
                            sb.append((char) ((b >>> 6 & 0x3) + 48));
                            sb.append((char) ((b >>> 3 & 0x7) + 48));
                            sb.append((char) ((b & 0x7) + 48));
                            break;
                        }
                    }
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Packs n into the low 16 bits and n2 into the high 16 bits, for example n=5 and n2=8 give
     * 0x00080005. An n wider than 16 bits would spill into n2's half.
     */
    public static void writeShortPair(final Parcel source, int n, int n2) {
        source.writeInt(n | n2 << 16);
    }

    public static int beginObjectHeader(final Parcel parcel, final int n) {
        // The id goes in the low 16 bits and all high 16 bits are set. The following 0 is a length
        // slot that finishObjectHeader fills in later.
        parcel.writeInt(n | 0xFFFF0000);
        parcel.writeInt(0);
        // The returned position is just past the length slot, and it is the value
        // finishObjectHeader must get back.
        return parcel.dataPosition();
    }

    /**
     * n must be the value that beginObjectHeader returned. The slot at n-4 gets the number of
     * bytes written since n. For example, begin returning 108 and writing ending at 140 stores 32
     * at 104, then the position goes back to 140.
     */
    public static void finishObjectHeader(final Parcel source, final int n) {
        final int dataPosition = source.dataPosition();
        source.setDataPosition(n - 4);
        source.writeInt(dataPosition - n);
        source.setDataPosition(dataPosition);
    }


    public static final void logTask(final okhttp3.internal.concurrent.a_2 task, final okhttp3.internal.concurrent.b_2 queue, final String s) {
            okhttp3.internal.concurrent.c_2.h.getClass();
            // The label s is left-aligned in a 22-character column so the task names line up, and
            // the line is logged at FINE level.
            okhttp3.internal.concurrent.c_2.j.fine(queue.b + " " + String.format("%-22s", Arrays.copyOf(new Object[] { s }, 1)) + ": " + task.a);
    }

    /**
     * Formats n2 elements starting at offset n as "[a, b]". For example, {x, a, b} with n=1 and
     * n2=2 gives "[a, b]", and n2=0 gives "[]". An element that is the collection itself prints as
     * "(this Collection)" so the method does not recurse into itself.
     */
    public static final String arrayToString(final Object[] array, final int n, final int n2, final i9.e_2 collection) {
        // The capacity is an estimate of 3 characters per element plus the brackets, and the
        // builder grows past it if needed.
        final StringBuilder sb = new StringBuilder(n2 * 3 + 2);
        sb.append("[");
        for (int i = 0; i < n2; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final Object o = array[i + n];
            if (o == collection) {
                sb.append("(this Collection)");
            }
            else {
                sb.append(o);
            }
        }
        sb.append("]");
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public static sa.g_2 buildSerialDescriptor(final String str, final a.a_2 kind, final sa.f_2[] array) {
        Intrinsics.checkNotNullParameter(str, "serialName");
        // Any name for which ea.i.x0 is true is rejected with the blank-name error before the kind
        // is checked.
        if (ea.i.x0(str)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        // A kind equal to sa.i.b is refused and sent to buildClassSerialDescriptor.
        if (kind.equals(sa.i.b)) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
        }
        // The builder is created here without any elements added, and the size of its b_3 is
        // passed as the descriptor's element count.
        final sa.a_2 builder = new sa.a_2(str);
        return new sa.g_2(str, kind, builder.b_3.size(), i9.i.t0(array), builder);
    }

    public static void checkRadix(final int n) {
        // Valid radixes are 2 to 36 inclusive. For example, 36 passes and 37 or 1 throw.
        if (2 <= n && n < 37) {
            return;
        }
        throw new IllegalArgumentException(n_2.p(n, "radix ", " was not in valid range ").append(new ba.c_2(2, 36, 1)).toString());
    }

    /**
     * toIndex is exclusive, so toIndex == size is allowed. Bounds are checked first, so
     * fromIndex=-1 with toIndex=-2 throws IndexOutOfBoundsException. fromIndex=3, toIndex=2,
     * size=5 throws IllegalArgumentException.
     */
    public static void checkRangeBounds(final int n, final int n2, final int n3) {
        if (n < 0 || n2 > n3) {
            throw new IndexOutOfBoundsException("fromIndex: " + n + ", toIndex: " + n2 + ", size: " + n3);
        }
        if (n > n2) {
            throw new IllegalArgumentException(n_2.i(n, n2, "fromIndex: ", " > toIndex: "));
        }
    }

    public static void closeFileDescriptor(final FileDescriptor fieldValue) {
        try {
            // A failing close is logged under the tag "ExifInterfaceUtils" and not thrown, so
            // callers cannot tell that it failed.
            Os.close(fieldValue);
        }
        catch (ErrnoException ex) {
            Log.e("ExifInterfaceUtils", "Error closing fd.", ex);
        }
    }

    /**
     * Chooses how to release resource by its runtime class. Null is ignored. With a cause present,
     * d_2.h is used and a close failure is passed with the cause to h9.a_2.a. Otherwise
     * AutoCloseable is closed, ExecutorService is shut down and awaited, TypedArray is recycled,
     * and any other type throws IllegalArgumentException.
     */
    public static final void closeFinally(final c_2 resource, final Throwable cause) {
        try {
            if (resource == null) {
                return;
            }
            if (cause != null) {
                try {
                    d_2.h(resource);
                } catch (Throwable closeFailure) {
                    h9.a_2.a(cause, closeFailure);
                }
                return;
            }
            if (resource instanceof AutoCloseable) {
                ((AutoCloseable) resource).close();
                return;
            }
            if (resource instanceof ExecutorService) {
                final ExecutorService executorService = (ExecutorService) resource;
                // The shared common pool is left running, and an executor that is already
                // terminated needs no further work.
                if (executorService == ForkJoinPool.commonPool()) {
                    return;
                }
                boolean terminated = executorService.isTerminated();
                if (terminated) {
                    return;
                }
                executorService.shutdown();
                boolean interrupted = false;
                // The loop waits in one-day slices until termination. The first interrupt switches
                // to shutdownNow, and later interrupts just keep it waiting.
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    }
                    catch (InterruptedException ex) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // The interrupt status is restored after the wait, so a caller still sees that
                    // the thread was interrupted.
                    Thread.currentThread().interrupt();
                }
                return;
            }
            else {
                if (resource instanceof TypedArray) {
                    ((TypedArray) resource).recycle();
                    return;
                }
                throw new IllegalArgumentException();
            }
        } catch (Throwable undeclared) {
            // Checked exceptions, such as one from AutoCloseable.close, leave unwrapped even
            // though the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * A null closeable does nothing. Runtime exceptions from close propagate, while checked ones
     * such as IOException are swallowed.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * Null sorts before every non-null value, and the same reference, including two nulls, gives
     * 0. For example, (null, "a") gives -1 and ("a", null) gives 1.
     */
    public static int compareNullable(final Comparable comparable, final Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 != null) {
            return comparable.compareTo(comparable2);
        }
        return 1;
    }

    /**
     * Computes the target/source ratio for each axis, then takes the larger ratio for ordinal 0
     * and the smaller for ordinal 1. For example, source 100x200 to target 50x50 gives 0.5 and
     * 0.25, so ordinal 0 returns 0.5 and ordinal 1 returns 0.25. Because the division is in
     * double, a zero source size gives Infinity or NaN, not an exception.
     */
    public static final double computeScale(final int n, final int n2, final int n3, final int n4, final r3.g_2 scale) {
        final double n5 = n3 / (double) n;
        final double n6 = n4 / (double) n2;
        switch (scale.ordinal()) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case 0: {
                return Math.max(n5, n6);
            }
            case 1: {
                return Math.min(n5, n6);
            }
        }
    }

    public static final boolean isSpaceLike(final char c) {
        // Both tests are needed: the no-break space U+00A0 passes isSpaceChar but not
        // isWhitespace, while tab passes only isWhitespace.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Bundles are equal when they have the same size and every key of bundle maps to an equal
     * value in bundle2. Nested Bundles compare recursively, primitive arrays compare by content,
     * Object[] compares through i9.i.f0 and anything else uses equals. Two null arguments are
     * equal, and a single null throws.
     */
    public static final boolean bundlesEqual(final Bundle bundle, final Bundle bundle2) {
        if (bundle == bundle2) {
            return true;
        }
        if (bundle.size() != bundle2.size()) {
            return false;
        }
        for (final String s : bundle.keySet()) {
            final Object value = bundle.get(s);
            // A key that is missing from bundle2 reads as null here. So a key mapped to null in
            // bundle matches a key absent from bundle2.
            final Object value2 = bundle2.get(s);
            if (value == value2 || Intrinsics.areEqual(value, value2)) {
                continue;
            }
            if (value != null && value2 != null) {
                if (value instanceof Bundle && value2 instanceof Bundle) {
                    if (bundlesEqual((Bundle) value, (Bundle) value2)) {
                        continue;
                    }
                } else if (value instanceof Object[] && value2 instanceof Object[]) {
                    if (i9.i.f0((Object[]) value, (Object[]) value2)) {
                        continue;
                    }
                } else if (value instanceof byte[] && value2 instanceof byte[]) {
                    if (Arrays.equals((byte[]) value, (byte[]) value2)) {
                        continue;
                    }
                } else if (value instanceof short[] && value2 instanceof short[]) {
                    if (Arrays.equals((short[]) value, (short[]) value2)) {
                        continue;
                    }
                } else if (value instanceof int[] && value2 instanceof int[]) {
                    if (Arrays.equals((int[]) value, (int[]) value2)) {
                        continue;
                    }
                } else if (value instanceof long[] && value2 instanceof long[]) {
                    if (Arrays.equals((long[]) value, (long[]) value2)) {
                        continue;
                    }
                } else if (value instanceof float[] && value2 instanceof float[]) {
                    if (Arrays.equals((float[]) value, (float[]) value2)) {
                        continue;
                    }
                } else if (value instanceof double[] && value2 instanceof double[]) {
                    if (Arrays.equals((double[]) value, (double[]) value2)) {
                        continue;
                    }
                } else if (value instanceof char[] && value2 instanceof char[]) {
                    if (Arrays.equals((char[]) value, (char[]) value2)) {
                        continue;
                    }
                } else if (value instanceof boolean[] && value2 instanceof boolean[]) {
                    if (Arrays.equals((boolean[]) value, (boolean[]) value2)) {
                        continue;
                    }
                } else if (value.equals(value2)) {
                    continue;
                }
                return false;
            }
            // Here exactly one side is null, which can never match.
            return false;
        }
        return true;
    }

    /**
     * Uses the hash-combining pattern n*31+h over the values in keySet order. Keys themselves are
     * not hashed and a null value adds 0. For example, a single int[] {1} value gives 31*1 + 32 =
     * 63.
     */
    public static final int bundleHashCode(final Bundle bundle) {
        int n = 1;
        for (final String s : bundle.keySet()) {
            final Object value = bundle.get(s);
            int hashCode = 0;
            int hashCode2;
            if (value instanceof Bundle) {
                hashCode2 = bundleHashCode((Bundle) value);
            }
            else if (value instanceof Object[]) {
                hashCode2 = Arrays.deepHashCode((Object[]) value);
            }
            else if (value instanceof byte[]) {
                hashCode2 = Arrays.hashCode((byte[]) value);
            }
            else if (value instanceof short[]) {
                hashCode2 = Arrays.hashCode((short[]) value);
            }
            else if (value instanceof int[]) {
                hashCode2 = Arrays.hashCode((int[]) value);
            }
            else if (value instanceof long[]) {
                hashCode2 = Arrays.hashCode((long[]) value);
            }
            else if (value instanceof float[]) {
                hashCode2 = Arrays.hashCode((float[]) value);
            }
            else if (value instanceof double[]) {
                hashCode2 = Arrays.hashCode((double[]) value);
            }
            else if (value instanceof char[]) {
                hashCode2 = Arrays.hashCode((char[]) value);
            }
            else if (value instanceof boolean[]) {
                hashCode2 = Arrays.hashCode((boolean[]) value);
            }
            else {
                hashCode2 = hashCode;
                if (value != null) {
                    hashCode2 = value.hashCode();
                }
            }
            n = n * 31 + hashCode2;
        }
        return n;
    }

    /**
     * An int[] is widened into a new long[]. A long[] is returned as the same instance, not
     * copied. Any other value, including null, gives null.
     */
    public static long[] toLongArray(final Serializable s) {
        if (s instanceof int[]) {
            final int[] array = (int[]) s;
            final long[] array2 = new long[array.length];
            for (int i = 0; i < array.length; ++i) {
                array2[i] = array[i];
            }
            return array2;
        }
        if (s instanceof long[]) {
            return (long[]) s;
        }
        return null;
    }

    /**
     * Copies exactly length bytes in chunks of up to 8192. Any read that returns fewer bytes than
     * requested, including end of stream, throws, even if later reads could have supplied the
     * rest. A length of zero or less copies nothing.
     */
    public static void copyExactly(final g1.b_2 input, final g1.c_2 output, final int length) throws IOException {
        final byte[] b2 = new byte[8192];
        int i = length;
        while (i > 0) {
            final int min = Math.min(i, 8192);
            final int read = input.read(b2, 0, min);
            if (read == min) {
                i -= read;
                output.write(b2, 0, read);
            }
            else {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }
        }
    }

    /**
     * Copies until read returns -1. Neither stream is flushed or closed here, so the caller keeps
     * ownership of both.
     */
    public static void copyStream(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        final byte[] b = new byte[8192];
        while (true) {
            final int read = inputStream.read(b);
            if (read == -1) {
                break;
            }
            outputStream.write(b, 0, read);
        }
    }

    /**
     * Needs a public no-argument constructor, and a missing or non-public one throws
     * RuntimeException. Exceptions raised by the constructor itself are not wrapped by the inner
     * catches and leave unchanged through sneakyThrow. A class that is not a ViewModel fails at
     * the cast.
     */
    public static ViewModel createInstance(final Class clazz) {
        try {
            Constructor declaredConstructor;
            try {
                declaredConstructor = clazz.getDeclaredConstructor((Class[]) new Class[0]);
            }
            catch (NoSuchMethodException ex) {
                throw new RuntimeException("Cannot create an instance of " + clazz, ex);
            }
            if (!Modifier.isPublic(declaredConstructor.getModifiers())) {
                throw new RuntimeException("Cannot create an instance of " + clazz);
            }
            try {
                final Object newInstance = declaredConstructor.newInstance(new Object[0]);
                Intrinsics.checkNotNull(newInstance);
                return (ViewModel) newInstance;
            }
            catch (IllegalAccessException ex2) {
                throw new RuntimeException("Cannot create an instance of " + clazz, ex2);
            }
            catch (InstantiationException ex3) {
                throw new RuntimeException("Cannot create an instance of " + clazz, ex3);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * With b false only exact matches count. With b true, comparing the uppercase forms and then
     * their lowercase forms also matches characters whose case mappings do not round-trip. For
     * example, 'a' and 'A' match only when b is true.
     */
    public static final boolean charsEqual(final char c, final char c2, final boolean b) {
        if (c == c2) {
            return true;
        }
        if (!b) {
            return false;
        }
        final char upperCase = Character.toUpperCase(c);
        final char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static c6.f_2 failedTask(final ApiException e) {
        final c6.f_2 task = new c6.f_2();
        // task.i() runs and the completion fields are set while task.b is held. The call on task.d
        // comes after the lock is released.
        synchronized (task.b) {
            task.i();
            task.a = true;
            task.e = e;
        }
        ((c6.e_2) task.d).d(task);
        return task;
    }

    public static final String formatDuration(final long n) {
        // Converts nanoseconds to seconds, milliseconds or microseconds, rounding half away from
        // zero. For example, 999_499 gives (999_499+500)/1000 = 999 µs, and 999_500 moves to the
        // ms branch as (999_500+500_000)/1_000_000 = 1 ms. The seconds label carries a trailing
        // space so every unit is two characters wide.
        final Object[] copy = {(n <= -999500000L) ? ((n - 500000000) / 1000000000 + " s ")
                : ((n <= -999500L) ? ((n - 500000) / 1000000 + " ms")
                : ((n <= 0L) ? ((n - 500) / 1000 + " \u00b5s")
                : ((n < 999500L) ? ((n + 500) / 1000 + " \u00b5s")
                : ((n < 999500000L) ? ((n + 500000) / 1000000 + " ms") : ((n + 500000000) / 1000000000 + " s ")))))};
        // %6s pads on the left to width 6, so 1 ms prints as "  1 ms".
        return String.format("%6s", Arrays.copyOf(copy, 1));
    }

    public static v_2 parseMediaType(final String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        final Matcher matcher = v_2.c.matcher(s);
        // lookingAt anchors the type/subtype pattern at the start only, so parameters may follow
        // it.
        if (!matcher.lookingAt()) {
            throw new IllegalArgumentException(("No subtype found for: \"" + s + '\"').toString());
        }
        final String group = matcher.group(1);
        Intrinsics.checkNotNullExpressionValue(group, "typeSubtype.group(1)");
        final Locale us = Locale.US;
        Intrinsics.checkNotNullExpressionValue(us, "US");
        Intrinsics.checkNotNullExpressionValue(group.toLowerCase(us), "this as java.lang.String).toLowerCase(locale)");
        final String group2 = matcher.group(2);
        Intrinsics.checkNotNullExpressionValue(group2, "typeSubtype.group(2)");
        Intrinsics.checkNotNullExpressionValue(group2.toLowerCase(us), "this as java.lang.String).toLowerCase(locale)");
        final ArrayList list = new ArrayList();
        final Matcher matcher2 = v_2.d.matcher(s);
        int end = matcher.end();
        // Each pass matches v_2.d at the current offset and moves end to that match's end. Any
        // text the pattern cannot match throws with the unparsed remainder in the message.
        while (end < s.length()) {
            matcher2.region(end, s.length());
            if (!matcher2.lookingAt()) {
                final String substring = s.substring(end);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                throw new IllegalArgumentException(("Parameter is not formatted correctly: \"" + substring + "\" for: \"" + s + '\"').toString());
            }
            final String group3 = matcher2.group(1);
            // A match without group 1 is consumed without adding anything, so the list receives
            // only named parameters.
            if (group3 == null) {
                end = matcher2.end();
            }
            else {
                String substring2;
                if ((substring2 = matcher2.group(2)) == null) {
                    substring2 = matcher2.group(3);
                }
                else if (ea.q_2.m0(substring2, "'", false) && ea.q_2.g0(substring2, "'", false) && substring2.length() > 2) {
                    substring2 = substring2.substring(1, substring2.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                // Names and values are added in alternating order, so the array always has an even
                // length.
                list.add(group3);
                list.add(substring2);
                end = matcher2.end();
            }
        }
        return new v_2(s, (String[]) list.toArray(new String[0]));
    }

    /**
     * Results are cached in k0_2.b by class, so the annotation is read only on the first lookup. A
     * missing or empty i0_2 value throws and caches nothing.
     */
    public static String getNavigatorName(final Class clazz) {
        final LinkedHashMap names = k0_2.b;
        String name;
        if ((name = (String) names.get(clazz)) == null) {
            final i0_2 annotation = (i0_2) clazz.getAnnotation(i0_2.class);
            String value;
            if (annotation != null) {
                value = annotation.value();
            }
            else {
                value = null;
            }
            if (value == null || value.length() <= 0) {
                throw new IllegalArgumentException(("No @Navigator.Name annotation found for " + clazz.getSimpleName()).toString());
            }
            names.put(clazz, value);
            name = value;
        }
        Intrinsics.checkNotNull(name);
        return name;
    }

    public static String getMimeType(final e.d_2 d_2) {
        if (d_2 instanceof e.c_2) {
            return "image/*";
        }
        if (!(d_2 instanceof e.b_2)) {
            throw new NoWhenBranchMatchedException();
        }
        return null;
    }
}
