/*
 * Gathers static helpers whose largest part is a decoder for the protocol-buffer wire format. Each
 * reader takes a byte array and a position, returns the position just past what it consumed, and
 * leaves the decoded value in the shared n1_2 state: state.a holds 32-bit ints, state.b 64-bit
 * values, and state.c byte strings and messages. state.d counts nesting depth, and any level that
 * raises it to 100 throws. parseField picks the encoding from the wire type and recurses into
 * groups, while the repeated and nested-message readers pass message bodies to schema objects. The
 * other helpers cover coroutine contexts, TLS names, Cache-Control parsing, protocol encoding,
 * cached color lists, permissions, SQL transactions, thread pools and abstract instance methods,
 * and enqueue works only when the instance is a WorkManagerImpl.
 */
package app.util;

import activityresult.ActivityResult;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import base.Resolver;
import base.WheelDrawableBase;

import buffer.Buffer;

import bundles.BundleCompat;

import closeable.CloseableUtils;

import collections.CollectionsKt;

import com.google.android.gms.internal.play_billing.a2_2;
import com.google.android.gms.internal.play_billing.d2_2;
import com.google.android.gms.internal.play_billing.e2_2;
import com.google.android.gms.internal.play_billing.f4_2;
import com.google.android.gms.internal.play_billing.g4_2;
import com.google.android.gms.internal.play_billing.h4_2;
import com.google.android.gms.internal.play_billing.i4_2;
import com.google.android.gms.internal.play_billing.j4_2;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.gms.internal.play_billing.o2_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.u2_2;
import com.google.android.gms.internal.play_billing.w2_2;
import com.google.android.gms.internal.play_billing.z1_2;
import com.google.android.gms.internal.play_billing.zzgc;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.ContextElement;
import coroutines.ContextKey;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;
import coroutines.InterceptorKey;

import dispatched.DispatchedContinuation;

import dispatchers.CoroutineDispatcher;
import dispatchers.PlusOperator;

import driver.SqlDriver;
import driver.Transaction;

import flow.Flow;

import flows.FlowWrapper;

import functions.Function1;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import navigation.ResourceType;

import notifications.NotificationManagerCompat;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;

import org.xmlpull.v1.XmlPullParserException;

import res.ColorStateListCacheEntry;
import res.ColorStateListCacheKey;
import res.ColorStateListInflaterCompat;
import res.ResourcesCompat;

import runtime.Intrinsics;

import shapes.Surface;

import sqlite.Connection;
import sqlite.Statement;

import support.AtomicHelper;

import text.HexTables;
import text.Strings;
import text.TextStrings;

import transaction.TransactionHost;
import transaction.TransactionScope;

import types.WheelTypes;

import wheel.WheelDrawable;
import wheel.WheelDrawableAlt;

import work.ExistingWorkPolicy;
import work.NamedThreadFactory;
import work.WorkRequest;

import workimpl.WorkContinuationImpl;
import workimpl.WorkManagerImpl;

public abstract class AppUtils {

  /**
   * Decodes a base-128 varint, low 7 bits first. A byte with its sign bit clear (0..127) ends it
   * at once, so byte 5 stores 5 in state.a and returns position + 1. Longer encodings go to
   * readVarint32Slow with the first byte already consumed.
   */
  public static int readVarint32(byte[] bytes, int position, n1_2 state) {
    int next = position + 1;
    byte first = bytes[position];
    if (first >= 0) {
      state.a = first;
      return next;
    }
    return readVarint32Slow(first, bytes, next, state);
  }

  /**
   * position points at the varint's second byte. Each later byte adds 7 more bits at shifts 7, 14,
   * 21 and 28. For example, 0x96 then 0x01 gives 0x16 | 1 << 7 = 150 and returns position + 1,
   * which is two bytes in total. Shifting the fifth byte by 28 keeps only its low 4 bits inside
   * the int.
   */
  public static int readVarint32Slow(int firstByte, byte[] bytes, int position, n1_2 state) {
    byte b1 = bytes[position];
    int value = firstByte & 0x7f;
    if (b1 >= 0) {
      state.a = value | b1 << 7;
      return position + 1;
    }
    value |= (b1 & 0x7f) << 7;
    byte b2 = bytes[position + 1];
    if (b2 >= 0) {
      state.a = value | b2 << 14;
      return position + 2;
    }
    value |= (b2 & 0x7f) << 14;
    byte b3 = bytes[position + 2];
    if (b3 >= 0) {
      state.a = value | b3 << 21;
      return position + 3;
    }
    value |= (b3 & 0x7f) << 21;
    byte b4 = bytes[position + 3];
    if (b4 >= 0) {
      state.a = value | b4 << 28;
      return position + 4;
    }
    value |= (b4 & 0x7f) << 28;
    // Skip the remaining continuation bytes of an over-long varint.
    int index = position + 4;
    // Bytes from the sixth onward are consumed until one has its sign bit clear. Their bits are
    // dropped, so only the low 32 bits of the value survive.
    while (bytes[index] < 0) {
      index++;
    }
    state.a = value;
    return index + 1;
  }

  /**
   * Reads little-endian: the byte at position is the least significant. Bytes 01 00 00 00 give 1,
   * and FF FF FF FF give -1.
   */
  public static int readFixed32(int position, byte[] bytes) {
    return ((bytes[position + 3] & 255) << 24) | (bytes[position] & 255) | ((bytes[position + 1] & 255) << 8) | ((bytes[position + 2] & 255) << 16);
  }

  /**
   * Uses the same little-endian order over eight bytes. Each byte is widened to long before
   * shifting, so the high bytes are not lost to int overflow.
   */
  public static long readFixed64(int position, byte[] bytes) {
    return (bytes[position] & 0xffL) | ((bytes[position + 1] & 0xffL) << 8) | ((bytes[position + 2] & 0xffL) << 16) | ((bytes[position + 3] & 0xffL) << 24) | ((bytes[position + 4] & 0xffL) << 32) | ((bytes[position + 5] & 0xffL) << 40) | ((bytes[position + 6] & 0xffL) << 48) | ((bytes[position + 7] & 0xffL) << 56);
  }

  /**
   * Reads one field body whose tag was already consumed, stores it under tag in fields and returns
   * the position after it. The low 3 bits pick the encoding: 0 stores a varint as a Long, 1 an
   * 8-byte Long, 2 a byte string, 3 a nested group and 5 a 4-byte Integer. Any other type throws.
   */
  public static int parseField(int tag, byte[] bytes, int position, int limit, w2_2 fields, n1_2 state) throws zzgc {
    // Field number zero is invalid whatever the wire type.
    if ((tag >>> 3) == 0) {
      throw new zzgc("Protocol message contained an invalid tag (zero).");
    }
    int wireType = tag & 7;
    if (wireType == 0) {
      int end = readVarint64(bytes, position, state);
      fields.c(tag, Long.valueOf(state.b));
      return end;
    } else if (wireType == 1) {
      fields.c(tag, Long.valueOf(readFixed64(position, bytes)));
      return position + 8;
    } else if (wireType == 2) {
      // The length is checked against the end of the array, not against limit.
      int start = readVarint32(bytes, position, state);
      int length = state.a;
      if (length < 0) {
        throw new zzgc("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
      }
      if (length > bytes.length - start) {
        throw new zzgc("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
      }
      // Empty fields share the single q1_2.j value instead of copying zero bytes.
      if (length == 0) {
        fields.c(tag, q1_2.j);
      } else {
        fields.c(tag, q1_2.j(bytes, start, length));
      }
      return start + length;
    } else if (wireType == 3) {
      // The matching end tag keeps the field number and uses wire type 4, so tag 0x0B (field 1,
      // type 3) expects 0x0C.
      int endTag = (tag & ~7) | 4;
      w2_2 group = w2_2.b();
      if (++state.d >= 100) {
        throw new zzgc("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
      }
      int groupTag = 0;
      // Fields inside the group are parsed recursively into group until the end tag appears.
      // Reaching limit without that tag, or running past limit, throws after the depth is
      // restored.
      while (position < limit) {
        position = readVarint32(bytes, position, state);
        groupTag = state.a;
        if (groupTag == endTag) {
          break;
        }
        position = parseField(groupTag, bytes, position, limit, group, state);
      }
      state.d--;
      if (position > limit || groupTag != endTag) {
        throw new zzgc("Failed to parse the message.");
      }
      fields.c(tag, group);
      return position;
    } else if (wireType == 5) {
      fields.c(tag, Integer.valueOf(readFixed32(position, bytes)));
      return position + 4;
    } else {
      throw new zzgc("Protocol message contained an invalid tag (zero).");
    }
  }

  /**
   * Reads a repeated, non-packed int field: one value at position, then more values only while the
   * next tag read equals tag. Given value 1, tag, value 2 and then another tag, it adds 1 and 2
   * and returns the index where the other tag starts, so the caller reads that tag again.
   */
  public static int readPackedVarint32(int tag, byte[] bytes, int position, int limit, d2_2 list, n1_2 state) {
    // list must be an a2_2, or the cast throws ClassCastException.
    a2_2 intList = (a2_2) list;
    int index = readVarint32(bytes, position, state);
    intList.d(state.a);
    while (index < limit) {
      int next = readVarint32(bytes, index, state);
      if (tag != state.a) {
        break;
      }
      index = readVarint32(bytes, next, state);
      intList.d(state.a);
    }
    return index;
  }

  /**
   * Reads a packed field: a length, then varints until that many bytes are used. Length 3 holding
   * 0x01, 0x96 0x01 yields 1 and 150 and ends exactly. If the last varint runs past the end, index
   * overshoots end and the method throws.
   */
  public static int parsePackedVarint32(byte[] bytes, int position, d2_2 list, n1_2 state) {
    try {
      a2_2 intList = (a2_2) list;
      int index = readVarint32(bytes, position, state);
      int end = state.a + index;
      while (index < end) {
        index = readVarint32(bytes, index, state);
        intList.d(state.a);
      }
      if (index != end) {
        throw new zzgc("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
      }
      return index;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads a length-prefixed byte string into state.c and returns its end. A negative or too-long
   * length throws, and a zero length reuses q1_2.j.
   */
  public static int parseBytesField(byte[] bytes, int position, n1_2 state) {
    try {
      int start = readVarint32(bytes, position, state);
      int length = state.a;
      if (length < 0) {
        throw new zzgc("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
      }
      if (length > bytes.length - start) {
        throw new zzgc("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
      }
      if (length == 0) {
        state.c = q1_2.j;
        return start;
      }
      state.c = q1_2.j(bytes, start, length);
      return start + length;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads consecutive entries of a repeated message field that share tag. Each entry is a fresh
   * schema.f() object filled by parseNestedMessage, passed to schema.c, stored in state.c and
   * added to list. Like readPackedVarint32, it stops before the first different tag and returns
   * where that tag starts.
   */
  public static int parseRepeatedMessage(u2_2 schema, int tag, byte[] bytes, int position, int limit, d2_2 list, n1_2 state) {
    z1_2 message = schema.f();
    int index = parseNestedMessage(message, schema, bytes, position, limit, state);
    schema.c(message);
    state.c = message;
    list.add(message);
    while (index < limit) {
      int next = readVarint32(bytes, index, state);
      if (tag != state.a) {
        break;
      }
      z1_2 nextMessage = schema.f();
      index = parseNestedMessage(nextMessage, schema, bytes, next, limit, state);
      schema.c(nextMessage);
      state.c = nextMessage;
      list.add(nextMessage);
    }
    return index;
  }

  /**
   * Parses a message body through the o2_2 schema's t, passing endGroup along, and leaves message
   * in state.c. schema must be an o2_2, and depth is bounded as in parseField.
   */
  public static int parseMessageLevel(Object message, u2_2 schema, byte[] bytes, int position, int limit, int endGroup, n1_2 state) throws zzgc {
    o2_2 messageSchema = (o2_2) schema;
    if (++state.d >= 100) {
      throw new zzgc("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
    }
    int end = messageSchema.t(message, bytes, position, limit, endGroup, state);
    state.d--;
    state.c = message;
    return end;
  }

  /**
   * Reads a length prefix and checks it fits before limit, unlike parseBytesField, which checks
   * the array end. schema.b then fills message from exactly start to start + length. The method
   * returns that end, where the next field begins, and leaves message in state.c.
   */
  public static int parseNestedMessage(Object message, u2_2 schema, byte[] bytes, int position, int limit, n1_2 state) {
    try {
      int start = readVarint32(bytes, position, state);
      int length = state.a;
      // A negative length and one reaching past limit both give the truncation error.
      if (length < 0 || length > limit - start) {
        throw new zzgc("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
      }
      if (++state.d >= 100) {
        throw new zzgc("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
      }
      int end = start + length;
      schema.b(message, bytes, start, end, state);
      state.d--;
      state.c = message;
      return end;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * SQLite's changes() counts the rows changed by the most recent INSERT, UPDATE or DELETE on this
   * connection, so call this right after the statement of interest. The long count is narrowed to
   * int.
   */
  public static final int getChangeCount(Connection connection) {
    Intrinsics.checkNotNullParameter(connection, "connection");
    Statement prepare = connection.prepare("SELECT changes()");
    long changes;
    try {
      prepare.step();
      changes = prepare.getLong(0);
    } catch (Throwable e) {
      // On failure the statement is closed with the exception passed in before that exception
      // propagates; on success it is closed with null.
      try {
        throw e;
      } finally {
        CloseableUtils.closeFinally(prepare, e);
      }
    }
    CloseableUtils.closeFinally(prepare, null);
    return (int) changes;
  }

  /**
   * Only continuations.Continuation instances are wrapped; any other continuation is returned as
   * given. The first call looks up the interceptor under InterceptorKey and wraps the continuation
   * in a DispatchedContinuation if one exists, casting it to CoroutineDispatcher. The result is
   * cached in the intercepted field, so later calls return the same object. With no interceptor,
   * the continuation itself is cached.
   */
  public static Continuation intercepted(Continuation continuation) {
    Continuation result = continuation;
    continuations.Continuation continuationImpl;
    Intrinsics.checkNotNullParameter(continuation, "<this>");
    if (continuation instanceof continuations.Continuation) {
      continuationImpl = (continuations.Continuation) continuation;
    } else {
      continuationImpl = null;
    }
    if (continuationImpl != null) {
      result = continuationImpl.intercepted;
      if (result == null) {
        ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) continuationImpl.getContext().get(InterceptorKey.INSTANCE);
        Continuation interceptedContinuation;
        if (continuationInterceptor != null) {
          interceptedContinuation = new DispatchedContinuation((CoroutineDispatcher) continuationInterceptor, continuationImpl);
        } else {
          interceptedContinuation = continuationImpl;
        }
        continuationImpl.intercepted = interceptedContinuation;
        return interceptedContinuation;
      }
    }
    return result;
  }

  /**
   * Compares java.vm.name exactly, case included. If the property is absent, the result is false.
   */
  public static boolean isDalvikVm() {
    boolean equals;
    equals = "Dalvik".equals(System.getProperty("java.vm.name"));
    return equals;
  }

  /**
   * Zero is InputType.TYPE_NULL, so true means the field declares some input type.
   */
  public static boolean hasInputType(EditText editText) {
    if (editText.getInputType() != 0) {
      return true;
    }
    return false;
  }

  /**
   * Treats element as a one-element context. Removing its own key leaves the empty context, and
   * any other key leaves it unchanged.
   */
  public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
    Intrinsics.checkNotNullParameter(key, "key");
    if (Intrinsics.areEqual(element.getKey(), key)) {
      return EmptyCoroutineContext.INSTANCE;
    }
    return element;
  }

  /**
   * Returns element only when its key equals key; otherwise returns null.
   */
  public static ContextElement getElement(ContextElement element, ContextKey key) {
    Intrinsics.checkNotNullParameter(key, "key");
    if (Intrinsics.areEqual(element.getKey(), key)) {
      return element;
    }
    return null;
  }

  /**
   * Strings that TextStrings.isBlank accepts, such as empty or whitespace-only ones, map to null.
   */
  public static final String nullIfBlank(String str) {
    Intrinsics.checkNotNullParameter(str, "<this>");
    if (TextStrings.isBlank(str)) {
      return null;
    }
    return str;
  }

  /**
   * Matches the names exactly and case-sensitively. Any other name, for example "tlsv1.2", throws
   * IllegalArgumentException.
   */
  public static TlsVersion tlsVersionForJavaName(String javaName) {
    Intrinsics.checkNotNullParameter(javaName, "javaName");
    switch (javaName) {
      case "TLSv1.3":
        return TlsVersion.TLS_1_3;
      case "TLSv1.2":
        return TlsVersion.TLS_1_2;
      case "TLSv1.1":
        return TlsVersion.TLS_1_1;
      case "TLSv1":
        return TlsVersion.TLS_1_0;
      case "SSLv3":
        return TlsVersion.SSL_3_0;
      default:
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }
  }

  public static CacheControl parseCacheControl(Headers headers) {
    Intrinsics.checkNotNullParameter(headers, "headers");
    int size = headers.size();
    boolean canUseHeaderValue = true;
    String headerValue = null;
    boolean noCache = false;
    boolean noStore = false;
    int maxAgeSeconds = -1;
    int sMaxAgeSeconds = -1;
    boolean isPrivate = false;
    boolean isPublic = false;
    boolean mustRevalidate = false;
    int maxStaleSeconds = -1;
    int minFreshSeconds = -1;
    boolean onlyIfCached = false;
    boolean noTransform = false;
    boolean immutable = false;
    for (int index = 0; index < size; index++) {
      String name = headers.name(index);
      String value = headers.value(index);
      if (Strings.equals(name, "Cache-Control", true)) {
        if (headerValue == null) {
          headerValue = value;
        } else {
          canUseHeaderValue = false;
        }
      } else if (Strings.equals(name, "Pragma", true)) {
        canUseHeaderValue = false;
      } else {
        continue;
      }
      int pos = 0;
      // Trace of "max-age=60, no-cache": the first token stops at '=' and the parameter runs to
      // the comma, giving max-age 60. The next pass sees the comma at once and yields an empty
      // directive that matches nothing. The last pass reads "no-cache" and moves pos past the end.
      while (pos < value.length()) {
        int length = value.length();
        int tokenEnd = pos;
        while (tokenEnd < length && !TextStrings.contains("=,;", value.charAt(tokenEnd))) {
          tokenEnd++;
        }
        String substring = value.substring(pos, tokenEnd);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        String directive = TextStrings.trim(substring).toString();
        String parameter;
        // A directive followed by '=' takes a parameter. Spaces and tabs after '=' are skipped,
        // and a quoted value runs to the next double quote.
        if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',' && value.charAt(tokenEnd) != ';') {
          tokenEnd++;
          int length1 = value.length();
          while (tokenEnd < length1) {
            char charAt = value.charAt(tokenEnd);
            if (charAt != ' ' && charAt != '\t') {
              break;
            }
            tokenEnd++;
          }
          if (tokenEnd < value.length() && value.charAt(tokenEnd) == '"') {
            tokenEnd++;
            int closingQuote = TextStrings.indexOf(value, '"', tokenEnd, 4);
            parameter = value.substring(tokenEnd, closingQuote);
            Intrinsics.checkNotNullExpressionValue(parameter, "this as java.lang.String…ing(startIndex, endIndex)");
            pos = closingQuote + 1;
          } else {
            int length2 = value.length();
            pos = tokenEnd;
            while (pos < length2 && !TextStrings.contains(",;", value.charAt(pos))) {
              pos++;
            }
            String substring2 = value.substring(tokenEnd, pos);
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
            parameter = TextStrings.trim(substring2).toString();
          }
        } else {
          // Without '=', the separator or end of text is stepped over and the directive has no
          // parameter.
          tokenEnd++;
          pos = tokenEnd;
          parameter = null;
        }
        if ("no-cache".equalsIgnoreCase(directive)) {
          noCache = true;
        } else if ("no-store".equalsIgnoreCase(directive)) {
          noStore = true;
        } else if ("max-age".equalsIgnoreCase(directive)) {
          maxAgeSeconds = Util.toNonNegativeInt(parameter, -1);
        } else if ("s-maxage".equalsIgnoreCase(directive)) {
          sMaxAgeSeconds = Util.toNonNegativeInt(parameter, -1);
        } else if ("private".equalsIgnoreCase(directive)) {
          isPrivate = true;
        } else if ("public".equalsIgnoreCase(directive)) {
          isPublic = true;
        } else if ("must-revalidate".equalsIgnoreCase(directive)) {
          mustRevalidate = true;
        } else if ("max-stale".equalsIgnoreCase(directive)) {
          // The fallback here is Integer.MAX_VALUE rather than -1, so max-stale without a usable
          // number still counts as set.
          maxStaleSeconds = Util.toNonNegativeInt(parameter, Integer.MAX_VALUE);
        } else if ("min-fresh".equalsIgnoreCase(directive)) {
          minFreshSeconds = Util.toNonNegativeInt(parameter, -1);
        } else if ("only-if-cached".equalsIgnoreCase(directive)) {
          onlyIfCached = true;
        } else if ("no-transform".equalsIgnoreCase(directive)) {
          noTransform = true;
        } else if ("immutable".equalsIgnoreCase(directive)) {
          immutable = true;
        }
      }
    }
    if (!canUseHeaderValue) {
      headerValue = null;
    }
    return new CacheControl(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue);
  }

  /**
   * With an empty context, the element alone is the result. Otherwise context is folded, starting
   * from element, with PlusOperator(4).
   */
  public static CoroutineContext plusContext(ContextElement element, CoroutineContext context) {
    Intrinsics.checkNotNullParameter(context, "context");
    if (context == EmptyCoroutineContext.INSTANCE) {
      return element;
    }
    return (CoroutineContext) context.fold(element, new PlusOperator(4));
  }

  /**
   * Always throws. If index lies outside obj, charAt raises StringIndexOutOfBoundsException before
   * the message is built.
   */
  public static final void throwUnexpectedChar(int index, String obj, String char_) {
    throw new IllegalArgumentException("Expected " + char_ + " at index " + index + ", but was '" + obj.charAt(index) + "'");
  }

  // Inlined copy of SQLDelight TransacterImpl.transactionWithResult; the build calls the real API
  // (app/util/AppUtils.runInTransaction in src/main).
  public static Object runInTransaction(TransactionHost transactionHost, Function1 function1) {
    // transactionHost must be a q_2 whose b holds the SqlDriver, or the casts throw.
    androidx.lifecycle.q_2 transacter = (androidx.lifecycle.q_2) transactionHost;
    SqlDriver driver = (SqlDriver) transacter.b;
    // Transactions nest per thread through this ThreadLocal. Only the outermost one, which has no
    // enclosing transaction, begins a non-exclusive database transaction.
    ThreadLocal transactions = driver.transactions;
    Transaction enclosing = (Transaction) transactions.get();
    Transaction transaction = new Transaction(driver, enclosing);
    transactions.set(transaction);
    if (enclosing == null) {
      driver.getDatabase().beginTransactionNonExclusive();
    }
    Transaction enclosingTransaction = transaction.enclosingTransaction;
    Throwable thrown = null;
    Object result = null;
    // successful is set only when the body returns normally. A thrown exception is captured here
    // rather than rethrown, and result stays null.
    try {
      result = function1.invoke(new TransactionScope());
      transaction.successful = true;
    } catch (Throwable e) {
      thrown = e;
    }
    // endTransaction runs on both paths, and then transacter.j receives the transaction, its
    // enclosing transaction, the exception and the result.
    transaction.endTransaction();
    transacter.j(transaction, enclosingTransaction, thrown, result);
    return result;
  }

  public static final ExecutorService createExecutor(boolean isCompute) {
    NamedThreadFactory namedThreadFactory = new NamedThreadFactory(isCompute);
    // Pool size is the processor count minus one, clamped to 2..4. Eight cores give 4, four cores
    // give 3, and one or two cores give 2.
    ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), namedThreadFactory);
    Intrinsics.checkNotNullExpressionValue(newFixedThreadPool, "newFixedThreadPool(...)");
    return newFixedThreadPool;
  }

  /**
   * The 64-bit counterpart of readVarint32, storing into state.b. Each byte adds 7 bits at shifts
   * 0, 7, 14 and so on until a byte has its sign bit clear. For example, 0xAC 0x02 gives 0x2C | 2
   * << 7 = 300 and returns position + 2.
   */
  public static int readVarint64(byte[] bytes, int position, n1_2 state) {
    long first = bytes[position];
    int next = position + 1;
    if (first >= 0L) {
      state.b = first;
      return next;
    }
    // index already points past the second byte, which is always read once the first byte has its
    // sign bit set.
    int index = position + 2;
    byte current = bytes[next];
    long value = first & 0x7fL | (long) (current & 0x7f) << 7;
    int shift = 7;
    while (current < 0) {
      current = bytes[index];
      shift += 7;
      value |= (long) (current & 0x7f) << shift;
      index++;
    }
    state.b = value;
    return index;
  }

  // Writes the bytes of the value from startIndex to endIndex as two hex characters each.
  public static final void writeHexDigits(long value, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
    // Indices count bytes from the most significant end, so startIndex 0 covers bits 56..63.
    // startIndex 6 with endIndex 8 writes bytes 1 and 0 as four characters, and endIndex <=
    // startIndex writes nothing. destination needs 2 * (endIndex - startIndex) bytes from
    // destinationOffset.
    int byteIndex = 7 - startIndex;
    int lastByteIndex = 8 - endIndex;
    if (lastByteIndex <= byteIndex) {
      while (true) {
        int octet = (int) (value >> (byteIndex << 3) & 0xffL);
        // The high byte of each table entry is written first, and its low byte second.
        int hexPair = HexTables.BYTE_TO_HEX_DIGITS[octet];
        int next = destinationOffset + 1;
        destination[destinationOffset] = (byte) (hexPair >> 8);
        destinationOffset += 2;
        destination[next] = (byte) hexPair;
        if (byteIndex == lastByteIndex) {
          return;
        }
        byteIndex--;
      }
    }
  }

  /**
   * Builds a future tied to a fresh g4_2 completer and passes the completer to
   * resolver.attachCompleter. completer.a first holds the resolver's class and is then replaced by
   * whatever attachCompleter returns. If attachCompleter throws, the future is failed with an e2_2
   * wrapping the exception, and f4_2.d runs only when the compare-and-set from null succeeds. The
   * future is returned in every case.
   */
  public static i4_2 getFuture(Resolver resolver) {
    g4_2 completer = new g4_2();
    completer.c = new j4_2();
    i4_2 future = new i4_2(completer);
    completer.b = future;
    completer.a = resolver.getClass();
    try {
      completer.a = resolver.attachCompleter(completer);
      return future;
    } catch (Exception e) {
      e2_2 failure = new e2_2(e);
      AtomicHelper atomicHelper = f4_2.n;
      h4_2 delegate = future.j;
      if (atomicHelper.casValue(delegate, null, failure)) {
        f4_2.d(delegate);
      }
      return future;
    }
  }

  public static Object getParcelableCompat(Bundle bundle, String key) {
    // From API 34 the BundleCompat lookup is used. Below that, the plain lookup is returned only
    // if it is an ActivityResult; otherwise, including a missing key, the result is null.
    if (Build.VERSION.SDK_INT >= 34) {
      return BundleCompat.getParcelable(bundle, key);
    }
    Class<ActivityResult> cls = ActivityResult.class;
    Parcelable parcelable = bundle.getParcelable(key);
    if (!cls.isInstance(parcelable)) {
      return null;
    }
    return parcelable;
  }

  /**
   * Looks up a ColorStateList in ResourcesCompat.colorStateCaches under cacheLock, keyed by the
   * (resources, theme) pair and then by resource id. A cached entry is used only if its
   * configuration equals the current one and its theme hash matches, with 0 standing for no theme.
   * A stale entry is removed. The lock is released while inflating and taken again to store.
   */
  public static ColorStateList getColorStateList(Context context, int id) {
    Resources resources = context.getResources();
    Resources.Theme theme = context.getTheme();
    ColorStateListCacheKey key = new ColorStateListCacheKey(resources, theme);
    ColorStateList cached = null;
    Object lock = ResourcesCompat.cacheLock;
    synchronized (lock) {
      SparseArray entries = (SparseArray) ResourcesCompat.colorStateCaches.get(key);
      if (entries != null && entries.size() > 0) {
        ColorStateListCacheEntry entry = (ColorStateListCacheEntry) entries.get(id);
        if (entry != null) {
          if (entry.configuration.equals(resources.getConfiguration())
              && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
            cached = entry.value;
          } else {
            entries.remove(id);
          }
        }
      }
    }
    if (cached != null) {
      return cached;
    }
    ThreadLocal tempTypedValue = ResourcesCompat.tempTypedValue;
    // One TypedValue per thread is reused for the lookup.
    TypedValue value = (TypedValue) tempTypedValue.get();
    if (value == null) {
      value = new TypedValue();
      tempTypedValue.set(value);
    }
    resources.getValue(id, value, true);
    int type = value.type;
    ColorStateList list = null;
    // Only resources that are not plain color values are inflated from XML.
    if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
      XmlResourceParser xml = resources.getXml(id);
      try {
        list = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
      } catch (Exception e) {
        Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
      }
    }
    // Only XML-inflated lists are cached. Plain colors and failed inflations go to
    // Resources.getColorStateList and are not stored.
    if (list != null) {
      Object cacheLock = ResourcesCompat.cacheLock;
      synchronized (cacheLock) {
        WeakHashMap caches = ResourcesCompat.colorStateCaches;
        SparseArray entries = (SparseArray) caches.get(key);
        if (entries == null) {
          entries = new SparseArray<>();
          caches.put(key, entries);
        }
        entries.append(id, new ColorStateListCacheEntry(list, key.resources.getConfiguration(), theme));
      }
    } else {
      list = resources.getColorStateList(id, theme);
    }
    return list;
  }

  /**
   * Ordinal 0 builds a WheelDrawable with ratio 1.2, and ordinal 1 builds a WheelDrawableAlt
   * without a ratio. Both get a three-element values array and take their paint from the same
   * expression. Any other ordinal throws.
   */
  public static WheelDrawableBase createWheelDrawable(int wheelType) {
    int ordinal = WheelTypes.ordinal(wheelType);
    if (ordinal != 0) {
      if (ordinal == 1) {
        WheelDrawableAlt drawableAlt = new WheelDrawableAlt(3);
        drawableAlt.paint = (Paint) okhttp3.internal.platform.c_2.y().j;
        drawableAlt.values = new float[3];
        return drawableAlt;
      }
      throw new IllegalArgumentException("wrong WHEEL_TYPE");
    }
    WheelDrawable drawable = new WheelDrawable(3);
    drawable.paint = (Paint) okhttp3.internal.platform.c_2.y().j;
    drawable.values = new float[3];
    drawable.ratio = 1.2f;
    return drawable;
  }

  public static final Flow ensureStarted(Flow flow) {
    Intrinsics.checkNotNullParameter(flow, "<this>");
    // Returns flow unchanged when its descriptor is nullable and wraps it in a FlowWrapper
    // otherwise.
    if (flow.getDescriptor().isNullable()) {
      return flow;
    }
    return new FlowWrapper(flow);
  }

  /**
   * Writes each protocol as one length byte followed by its UTF-8 text. A two-character value
   * becomes the byte 2 followed by its two characters.
   */
  public static byte[] encodeProtocols(List list) throws EOFException {
    Intrinsics.checkNotNullParameter(list, "protocols");
    Buffer buffer = new Buffer();
    Iterator it = toProtocolNames(list).iterator();
    while (it.hasNext()) {
      String str = (String) it.next();
      buffer.writeByte(str.length());
      buffer.writeUtf8(str);
    }
    return buffer.readByteArray(buffer.size);
  }

  /**
   * HTTP_1_0 is dropped, the order is kept, and each remaining Protocol contributes its i value.
   */
  public static ArrayList toProtocolNames(List list) {
    Intrinsics.checkNotNullParameter(list, "protocols");
    ArrayList arrayList = new ArrayList();
    for (Object next : list) {
      if (((Protocol) next) != Protocol.HTTP_1_0) {
        arrayList.add(next);
      }
    }
    ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      names.add(((Protocol) it.next()).i);
    }
    return names;
  }

  public static ResourceType checkTypeMatch(TypedValue typedValue, ResourceType currentType, ResourceType foundType, String typeName, String foundName) throws XmlPullParserException {
    // The first type found becomes the type, and a repeat of the same type keeps it. A different
    // type throws with the raw typed data.
    if (currentType == null || currentType == foundType) {
      if (currentType == null) {
        return foundType;
      }
      return currentType;
    }
    throw new XmlPullParserException("Type is " + typeName + " but found " + foundName + ": " + typedValue.data);
  }

  /**
   * Returns 0 when granted and -1 when denied, and throws NullPointerException for a null
   * permission. Below API 33, the POST_NOTIFICATIONS answer comes from areNotificationsEnabled.
   * Every other case asks Context.checkPermission for this process's pid and uid.
   */
  public static int checkNotificationPermission(Context context, String str) {
    if (str == null) {
      throw new NullPointerException("permission must be non-null");
    }
    if (Build.VERSION.SDK_INT < 33) {
      if (TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) {
        return new NotificationManagerCompat(context).notificationManager.areNotificationsEnabled() ? 0 : -1;
      }
    }
    return context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid());
  }

  /**
   * The instance must be a WorkManagerImpl, or the cast throws. The request is enqueued as a
   * single-item continuation with no name and ExistingWorkPolicy.KEEP.
   */
  public void enqueue(WorkRequest request) {
    Intrinsics.checkNotNullParameter(request, "request");
    List requests = AtomicHelper.listOf(request);
    WorkManagerImpl workManager = (WorkManagerImpl) this;
    if (requests.isEmpty()) {
      throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
    }
    new WorkContinuationImpl(workManager, null, ExistingWorkPolicy.KEEP, requests, 0).enqueue();
  }

  public abstract boolean isEnabledState();

  public abstract boolean isAboveThreshold(float f);

  public abstract boolean isViewAttached(View view);

  public abstract boolean isWithinBounds(float f, float f2);

  public abstract void setDraggable(boolean z);

  public abstract void setExpanded(boolean z);

  public abstract boolean isBeyondBounds(View view, float f);

  public abstract void setStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i);

  public abstract void setMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2);

  public abstract TransformationMethod wrapTransformation(TransformationMethod transformationMethod);

  public abstract long getLastUpdateTime();

  public abstract int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

  public abstract float getScaleFactor(int i);

  public abstract int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams);

  public abstract void applyOffset(Surface surface, float f, float f2);

  public abstract int getMaxLength();

  public abstract InputFilter[] applyInputFilters(InputFilter[] inputFilterArr);

  public abstract int getMinValue();

  public abstract int getMaxValue();

  public abstract int getCurrentState();

  public abstract int getViewIndex(View view);

  public abstract int getBehaviorState(CoordinatorLayout coordinatorLayout);

  public abstract int getDefaultState();

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generics are erased, so this cast checks nothing and the original throwable propagates,
    // checked or not. The declared return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
