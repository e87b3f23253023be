/*
 * Gathers many unrelated callbacks in one class. The constructor fixes kind, which picks the
 * branch a shared method takes. target holds the object that branch casts and acts on, so a method
 * works only on an instance built with the matching target type; otherwise the cast throws
 * ClassCastException. readResult chooses JSON, gzip or zip parsing from the content type or URL
 * suffix. It can stage the stream in a CacheAdapter temp file and rename it into place after a
 * good parse. Other methods move cookies between CookieManager and okhttp objects, deliver
 * fragment results, relay menu and inset events, and check product lists.
 */
package app.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import g.h;

import i1.d0_2;
import i1.g0_2;
import i1.k0_2;
import i1.u_2;
import i1.w_2;

import i2.e_2;

import i7.f_2;

import i9.q_2;

import j5.j_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import l.k_2;

import o3.g_2;

import okhttp3.n_2;
import okhttp3.o_2;
import okhttp3.t_2;

import app.util.f1_2;
import app.util.j1_2;
import app.util.m_2;

import v3.l_2;
import v3.y_2;

import w9.i;

public final class MultiAdapter implements h2.b_2, m_2, e5.b_2, d.b_2, j7.c_2, o_2, k_2, g_2 {

    // selects which behaviour this instance provides
    public final int kind;

    /**
     * Constructors set this, and setProducts replaces it later, which is why it is not final.
     */
    public Object target;

    public MultiAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public h2.a_2 a(String fileName) {
        i.e(fileName, "fileName");
        // The file name is only checked for null; the result wraps whatever a0() returns on the
        // open helper stored by the kind-3 constructor.
        return new b2.a_2(((e_2) this.target).a0());
    }

    @Override
    public boolean b(l.m_2 menu, MenuItem menuItem) {
        switch (this.kind) {
            case 23:
                // The ActionMenuView's H callback must be a CacheAdapter whose own target is a
                // Toolbar; a null callback means nothing handles the item.
                m.m_2 callback = ((ActionMenuView) this.target).H;
                if (callback != null) {
                    CacheAdapter adapter = (CacheAdapter) callback;
                    Iterator it = ((CopyOnWriteArrayList) ((Toolbar) adapter.target).O.k).iterator();
                    while (it.hasNext()) {
                        // Stops at the first listener whose a.o() returns true, so later listeners
                        // are not asked once one has handled the item.
                        if (((d0_2) it.next()).a.o()) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                ((Toolbar) this.target).getClass();
                return false;
        }
    }

    @Override
    public List c(t_2 url) {
        i.e(url, "url");
        CookieManager cookieManager = (CookieManager) this.target;
        if (cookieManager != null) {
            // The cookies stored for url.g() arrive as one string, which is split on semicolons;
            // each part is parsed against the url, and parts that parse to null are dropped.
            String cookie = cookieManager.getCookie(url.g().toString());
            if (cookie != null) {
                Object[] array = ea.i.F0(cookie, new String[]{";"}).toArray(new String[0]);
                if (array != null) {
                    ArrayList arrayList = new ArrayList();
                    for (String part : (String[]) array) {
                        Pattern pattern = n_2.j;
                        n_2 parsed = okhttp3.m_2.b(url, part);
                        if (parsed != null) {
                            arrayList.add(parsed);
                        }
                    }
                    return arrayList;
                }
            }
        }
        // Reached when the kind-22 constructor got no CookieManager or no cookie is stored for the
        // URL; the shared q_2.i_2 constant is returned instead of a new list.
        return q_2.i_2;
    }

    @Override
    public void d(Object obj) {
        d.a_2 result = (d.a_2) obj;
        k0_2 fragmentManager = (k0_2) this.target;
        // Takes the newest entry of the D deque; an empty deque means no launch is waiting, so the
        // result is only logged.
        g0_2 info = (g0_2) fragmentManager.D.pollLast();
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = info.i;
        int requestCode = info.j;
        // The fragment is looked up by its who key; if it is no longer found, the result is logged
        // and dropped instead of delivered.
        u_2 fragment = fragmentManager.c.h(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.u(requestCode, result.i_2, result.j);
    }

    @Override
    public void e(t_2 url, List list) {
        i.e(url, "url");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            n_2 cookie = (n_2) it.next();
            // Each cookie is written under the same url.g() string that c reads from, so c sees it
            // later; with no CookieManager every cookie is skipped.
            CookieManager cookieManager = (CookieManager) this.target;
            if (cookieManager != null) {
                cookieManager.setCookie(url.g().toString(), cookie.toString());
            }
        }
    }

    @Override
    public o3.b_2 f(o3.a_2 key) {
        // Always returns null, so any lookup through this instance finds nothing.
        return null;
    }

    @Override
    public Object g() {
        // target must be another j7.c_2; a null from it is turned into the NullPointerException
        // below rather than passed on.
        f_2 value = (f_2) ((j7.c_2) this.target).g();
        if (value != null) {
            return value;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 9 hands back target unchanged; every other kind reads a Context from the target
        // provider and builds a new j_2 with it on each call.
        switch (kind) {
            case 9:
                return target;
            default:
                Context context = (Context) ((g9.a_2) target).get();
                int intValue = Integer.valueOf(j_2.l);
                return new j_2(intValue, context, "com.google.android.datatransport.events");
        }
    }

    @Override
    public void h(l.m_2 menu) {
        switch (this.kind) {
            case 23:
                // Kind 23 forwards to the ActionMenuView's C adapter when one is set, and does
                // nothing otherwise.
                MultiAdapter adapter = ((ActionMenuView) this.target).C;
                if (adapter != null) {
                    adapter.h(menu);
                }
                break;
            default:
                Toolbar toolbar = (Toolbar) this.target;
                m.j_2 presenter = toolbar.i.B;
                // Listeners get s() only when no presenter exists or its e() returns false.
                if (presenter == null || !presenter.e()) {
                    Iterator it = ((CopyOnWriteArrayList) toolbar.O.k).iterator();
                    while (it.hasNext()) {
                        ((d0_2) it.next()).a.s();
                    }
                }
                break;
        }
    }

    /**
     * Hands the bitmap to target's j, together with a value that ta.a_2.I derives from that
     * bitmap.
     */
    @Override
    public void i(o3.a_2 key, Bitmap bitmap, Map map) {
        ((h) this.target).j(key, bitmap, map, ta.a_2.I(bitmap));
    }

    @Override
    public void j(int value) {
    }

    @Override
    public j1_2 k(View view, j1_2 insets) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 7:
                // Kind 7 copies three inset values into the layout's m, n and o fields before e()
                // applies them; the insets are returned unchanged.
                d7.h layout = (d7.h) target;
                layout.m = insets.a();
                layout.n = insets.b();
                layout.o = insets.c();
                layout.e();
                return insets;
            default:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                f1_2 impl = insets.a;
                // Insets equal to the stored v are ignored, so dispatching the same value again
                // causes no further layout pass.
                if (!Objects.equals(coordinatorLayout.v, insets)) {
                    coordinatorLayout.v = insets;
                    int inset = insets.d();
                    boolean willNotDraw = true;
                    // The view must draw if it has a positive d() inset or a background. For
                    // example, d() of 0 with no background leaves willNotDraw true, and the
                    // platform can skip its onDraw.
                    coordinatorLayout.w = inset > 0;
                    if (coordinatorLayout.w || coordinatorLayout.getBackground() != null) {
                        willNotDraw = false;
                    }
                    coordinatorLayout.setWillNotDraw(willNotDraw);
                    if (!impl.k()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View childAt = coordinatorLayout.getChildAt(index);
                            WeakHashMap weakHashMap = u0.k0_2.a;
                            if (childAt.getFitsSystemWindows() && ((h0.e_2) childAt.getLayoutParams()).a != null && impl.k()) {
                                break;
                            }
                        }
                    }
                    // A new layout is requested so the children are measured again against the
                    // changed insets.
                    coordinatorLayout.requestLayout();
                }
                return insets;
        }
    }

    public NetworkResponse toResponse() {
        i3.a_2 editor = (i3.a_2) this.target;
        i3.e_2 cache = (i3.e_2) editor.d;
        i3.c_2 snapshot;
        // The c(true) call and the read of the entry under editor.b's key share the cache lock, so
        // no other thread holding that lock can change the entry between the two steps.
        synchronized (cache) {
            editor.c(true);
            snapshot = cache.h(((i3.b_2) editor.b).a);
        }
        // A missing snapshot yields null rather than an empty response; a found one is wrapped as
        // kind 1, so close() closes the snapshot.
        if (snapshot != null) {
            return new NetworkResponse(1, snapshot);
        }
        return null;
    }

    public y_2 readResult(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        y_2 result;
        CacheAdapter cache = (CacheAdapter) this.target;
        // JSON is the default; the gzip and zip branches overwrite it so the later rename uses the
        // same extension the temp file was written with.
        FileFormat fileFormat = FileFormat.JSON;
        if (contentType == null) {
            // A missing content type counts as JSON, so only a .lottie or .tgs URL suffix can then
            // choose another format.
            contentType = "application/json";
        }
        // The query string is cut off before the suffix check: a URL ending in anim.lottie?v=2
        // becomes anim.lottie and takes the zip branch. Zip types and .lottie are tested first, so
        // they win over gzip ones.
        if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip") && !url.split("\\?")[0].endsWith(".tgs")) {
                h4.c_2.a();
                if (cacheKey != null) {
                    // With a cache key, the stream is first written to a temp file and parsed from
                    // that file using the url; without one it is parsed directly with a null key
                    // and nothing is cached.
                    File file = cache.writeTempFile(url, inputStream, fileFormat);
                    result = l_2.d(new FileInputStream(file.getAbsolutePath()), url);
                } else {
                    result = l_2.d(inputStream, null);
                }
            } else {
                h4.c_2.a();
                FileFormat fileFormat2 = FileFormat.GZIP;
                if (cacheKey != null) {
                    File file = cache.writeTempFile(url, inputStream, fileFormat2);
                    // The temp file keeps the compressed bytes, and decompression happens only
                    // while parsing.
                    result = l_2.d(new GZIPInputStream(new FileInputStream(file)), url);
                    fileFormat = fileFormat2;
                } else {
                    result = l_2.d(new GZIPInputStream(inputStream), null);
                    fileFormat = fileFormat2;
                }
            }
        } else {
            h4.c_2.a();
            FileFormat fileFormat3 = FileFormat.ZIP;
            if (cacheKey != null) {
                File file = cache.writeTempFile(url, inputStream, fileFormat3);
                // The zip parser also takes the context, unlike the JSON and gzip parsers.
                result = l_2.g(context, new ZipInputStream(new FileInputStream(file)), url);
                fileFormat = fileFormat3;
            } else {
                result = l_2.g(context, new ZipInputStream(inputStream), null);
                fileFormat = fileFormat3;
            }
        }
        // The file moves into place only when parsing produced a value in result.a; a failed parse
        // leaves the .temp file where it is.
        if (cacheKey != null && result.a != null) {
            // The name is rebuilt from the same url and format with the true flag. This relies on
            // it matching the name writeTempFile used; dropping .temp gives the final cache name.
            String fileName = CacheAdapter.cacheFileName(url, fileFormat, true);
            File file = new File(cache.getCacheDir(), fileName);
            boolean renameTo = file.renameTo(new File(file.getAbsolutePath().replace(".temp", "")));
            new File(file.getAbsolutePath().replace(".temp", "")).toString();
            h4.c_2.a();
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renameTo) {
                h4.c_2.b("Unable to rename cache file " + file.getAbsolutePath() + " to " + file.getAbsolutePath().replace(".temp", "") + ".");
            }
        }
        return result;
    }

    public void refresh() {
        ((w_2) this.target).l.N();
    }

    public void setProducts(ArrayList list) {
        // An empty list is rejected before anything is stored.
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        int size = list.size();
        for (int index = 0; index < size; index++) {
            j4.l_2 product = (j4.l_2) list.get(index);
            // Collects each product's distinct b type but leaves out play_pass_subs, so that type
            // may be mixed with any one other type.
            if (!"play_pass_subs".equals(product.b)) {
                hashSet.add(product.b);
            }
        }
        // Zero or one distinct type passes. For example, two products of one type plus a
        // play_pass_subs give a set of size 1 and the list is stored, while two other different
        // types give size 2 and throw.
        if (hashSet.size() <= 1) {
            this.target = com.google.android.gms.internal.play_billing.u_2.j(list);
            return;
        }
        throw new IllegalArgumentException("All products should be of the same product type.");
    }

    /**
     * target is left null by this constructor.
     */
    public MultiAdapter(int kind, boolean flag) {
        this.kind = kind;
    }

    public MultiAdapter(Enum[] enumArr) {
        this.kind = 6;
        i.e(enumArr, "enumValues");
        // Kind 6 keeps the enum array as target after a null check.
        this.target = enumArr;
    }

    public MultiAdapter(e_2 openHelper) {
        this.kind = 3;
        i.e(openHelper, "openHelper");
        this.target = openHelper;
    }

    public MultiAdapter(CacheAdapter cache, q5.f_2 config) {
        this.kind = 0;
        // readResult casts target to CacheAdapter, so it needs an instance built by this
        // constructor.
        this.target = cache;
    }

    public MultiAdapter(EditText editText) {
        this.kind = 10;
        // Kind 10 does not keep the EditText itself; it keeps an a0.g_2 built around it.
        this.target = new a0.g_2(editText);
    }

    public MultiAdapter(okhttp3.internal.a_2 factory) {
        this.kind = 27;
        // No core threads, an effectively unbounded maximum and a direct-handoff SynchronousQueue:
        // a task submitted while no thread is idle gets a new thread, and idle threads end after
        // 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    public MultiAdapter(int kind) {
        CookieManager cookieManager;
        this.kind = kind;
        switch (kind) {
            case 22:
                try {
                    // getInstance can throw a RuntimeException; target then stays null, and the
                    // cookie methods c and e do nothing or return the fallback constant.
                    cookieManager = CookieManager.getInstance();
                } catch (RuntimeException ignored) {
                    cookieManager = null;
                }
                this.target = cookieManager;
                return;
            case 26:
                i.e(TimeUnit.MINUTES, "timeUnit");
                this.target = new okhttp3.internal.connection.m_2(okhttp3.internal.concurrent.c_2.i_2);
                return;
            default:
                // Kinds other than 22 and 26 keep no target.
                this.target = null;
                return;
        }
    }
}
