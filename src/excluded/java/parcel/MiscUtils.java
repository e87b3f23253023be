/*
 * Groups unrelated static helpers with several small interface implementations: a timeout watchdog
 * queue, two HTTP helpers, a loader that reads a style resource, and a list preference summary
 * provider. The watchdog pair shares the static queue ya.e_2.h and condition ya.e_2.k:
 * scheduleTimeout inserts and signals, and awaitNextTimeout waits and removes due entries. d
 * returns wall-clock milliseconds, and the two scroll callbacks do nothing.
 */
package parcel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.mivenia.gigatext.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.b0_2;

public final class MiscUtils implements m1.b_2, l5.a_2, u0.r_2, u1.n_2, l9.g_2 {
    public static MiscUtils sDefault;
    public static MiscUtils sInstance;

    /** Computes the timeout's deadline and queues it, starting the watchdog thread on first use. */
    public static final void scheduleTimeout(ya.e_2 timeout) {
        // The first call creates the idle sentinel and starts the watchdog; as a daemon, that
        // thread does not keep the process alive.
        if (ya.e_2.i_2 == null) {
            ya.e_2.i_2 = new ya.e_2();
            Thread watchdog = new ya.b_2("Okio Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        long now = System.nanoTime();
        long timeoutNanos = timeout.c;
        boolean hasDeadline = timeout.a;
        // With both set, the earlier limit wins; e.g. now=100, c=50 and deadline c()=120 gives
        // min(50, 20)+100 = 120.
        if (timeoutNanos != 0 && hasDeadline) {
            timeout.g = Math.min(timeoutNanos, timeout.c() - now) + now;
        } else if (timeoutNanos != 0) {
            timeout.g = timeoutNanos + now;
        } else if (hasDeadline) {
            timeout.g = timeout.c();
        } else {
            // Neither a timeout nor a deadline is set, so there is no time to schedule.
            throw new AssertionError();
        }
        g.h headQueue = ya.e_2.h;
        // Index 1 holds the head, as awaitNextTimeout reads it, so the new count is also the slot
        // for the new entry; e.g. with length 8, count 7 becomes 8 and the array doubles to 16
        // before slot 8 is written.
        int size = headQueue.j + 1;
        headQueue.j = size;
        ya.e_2[] heap = (ya.e_2[]) headQueue.k;
        if (size == heap.length) {
            ya.e_2[] grownHeap = new ya.e_2[size * 2];
            i9.i.k0(heap, grownHeap, 0, 0, 14);
            headQueue.k = grownHeap;
        }
        headQueue.g(size, timeout);
        // Wake the watchdog when the new timeout became the earliest one.
        if (timeout.f == 1) {
            ya.e_2.k.signal();
        }
    }

    /**
     * When response.o is non-null, rebuilds the response from its builder with g cleared; a null
     * response, or one without o, is returned as it came.
     */
    public static final b0_2 stripBody(b0_2 response) {
        b0_2 result = response;
        if ((response != null ? response.o : null) != null) {
            okhttp3.a0_2 builder = response.h();
            builder.g = null;
            result = builder.a();
        }
        return result;
    }

    /**
     * Returns the timeout that has expired, the idle sentinel once the queue stayed empty long enough,
     * or null after waiting.
     */
    public static ya.e_2 awaitNextTimeout() throws InterruptedException {
        g.h headQueue = ya.e_2.h;
        ya.e_2 next = ((ya.e_2[]) headQueue.k)[1];
        // Empty queue: waits up to l milliseconds and returns the sentinel only if the queue is
        // still empty and at least m nanoseconds passed, so an early wake yields null.
        if (next == null) {
            long start = System.nanoTime();
            ya.e_2.k.await(ya.e_2.l, TimeUnit.MILLISECONDS);
            if (((ya.e_2[]) headQueue.k)[1] != null || System.nanoTime() - start < ya.e_2.m) {
                return null;
            }
            return ya.e_2.i_2;
        }
        // The head is not due yet: it waits the remaining nanoseconds and returns null without
        // removing it.
        long waitNanos = next.g - System.nanoTime();
        if (waitNanos > 0) {
            ya.e_2.k.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        // The head is due: it leaves the queue and its state e becomes 2 before it is returned.
        headQueue.i(next);
        next.e = 2;
        return next;
    }

    @Override
    public final long d() {
        return System.currentTimeMillis();
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
    }

    /**
     * Requires a nonzero style resource, reads offsets at indices 0, 2, 1 and 3 as left, top,
     * right and bottom, reads the other attributes, and recycles the array before returning a new
     * instance.
     */
    public static MiscUtils fromStyleRes(Context context, int styleResId) {
        i7.b_2.e("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(styleResId, d6.a_2.s);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        u0.t_2.e(context, obtainStyledAttributes, 4);
        u0.t_2.e(context, obtainStyledAttributes, 9);
        u0.t_2.e(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        a7.p_2.g(
                        context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new a7.a_2(0))
                .a();
        obtainStyledAttributes.recycle();
        MiscUtils style = new MiscUtils();
        i7.b_2.f(rect.left);
        i7.b_2.f(rect.top);
        i7.b_2.f(rect.right);
        i7.b_2.f(rect.bottom);
        return style;
    }

    /**
     * Opens and connects a GET request and wraps the connection; connect throws IOException on
     * failure, and no response is read here.
     */
    public static e4.a_2 openConnection2(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new e4.a_2(0, connection);
    }

    /**
     * Returns true only when the name, compared case-insensitively, matches none of the eight
     * listed headers, so Content-Type gives true and keep-alive gives false.
     */
    public static boolean isHopByHopHeader(String name) {
        return !"Connection".equalsIgnoreCase(name)
                && !"Keep-Alive".equalsIgnoreCase(name)
                && !"Proxy-Authenticate".equalsIgnoreCase(name)
                && !"Proxy-Authorization".equalsIgnoreCase(name)
                && !"TE".equalsIgnoreCase(name)
                && !"Trailers".equalsIgnoreCase(name)
                && !"Transfer-Encoding".equalsIgnoreCase(name)
                && !"Upgrade".equalsIgnoreCase(name);
    }

    /** Summary of a list preference: the selected entry, or a placeholder when nothing is selected. */
    @Override
    public final CharSequence i(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        CharSequence[] entries = listPreference.b0;
        int index = listPreference.x(listPreference.d0);
        // A negative index or a missing entries array both count as nothing selected and give the
        // not_set string.
        CharSequence entry = (index < 0 || entries == null) ? null : entries[index];
        if (TextUtils.isEmpty(entry)) {
            return listPreference.i_2.getString(R.string.not_set);
        }
        // Recomputes the same index as above, so this returns the entry already found non-empty.
        int currentIndex = listPreference.x(listPreference.d0);
        if (currentIndex < 0 || entries == null) {
            return null;
        }
        return entries[currentIndex];
    }
}
