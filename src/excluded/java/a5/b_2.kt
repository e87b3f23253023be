/*
 * Runs one of several unrelated behaviours chosen by the integer tag i_2, always acting on the
 * single object j, which each branch casts to the type that tag implies. The database routines in
 * a() and the request sender f() work on records and a network backend. The inset handler k() and
 * the picker handler d() drive views and fragments. Both fields are fixed at construction, so a
 * caller must pair each tag with a matching j, or the first cast throws ClassCastException.
 */
package a5

import android.app.Activity
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import app.ui.PaddingMode
import app.ui.PaddingUpdater
import app.editor2.n_2
import billing.Billing
import app.billing2.i
import c6.f_2
import callbacks.PreferenceCallback
import com.mivenia.gigatext.cards.CardsFragment
import com.mivenia.gigatext.largetext.LargeTextFragment
import com.google.android.material.internal.CheckableImageButton
import com.google.firebase.encoders.EncodingException
import dialogs.MediaPickerDialog
import e7.z_2
import i1.v0_2
import i5.j_2
import j5.h
import media.MediaActions
import media.UriLogMessage
import picker.PickerCallback
import app.purchases.ProductId
import purchases.PurchaseRequest
import settings.SettingsFragment
import telemetry.Preferences
import telemetry.Telemetry
import telemetry.TelemetryProvider
import app.util.j1_2
import app.util.m_2
import app.util.p0
import u1.l_2
import util.ActivityUtils
import app.util.ViewUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** Shared callback holder; [i_2] selects which behaviour runs on [j]. */
class b_2(@JvmField val i_2: Int, @JvmField val j: Any?) :
        m_2, t6.a_2, q0.c_2, k5.a_2, l_2, d.b_2, c6.a_2 {

    /**
     * Fixes the tag at 2, so k() takes its padding branch for this mode.
     */
    constructor(j: PaddingMode) : this(2, j)

    /**
     * Tags 7, 8 and 9 select their own database routines; every other tag falls through to the
     * transport-context branch.
     */
    override fun a(): Any? {
        when (i_2) {
            7 -> {
                val store = j as h
                f5.a_2.e
                val builder = b3.b_2()
                builder.i_2 = null
                builder.j = ArrayList<Any?>()
                builder.k = null
                builder.l = ""
                val map = HashMap<Any?, Any?>()
                val database = store.a()
                // setTransactionSuccessful is reached only if h.J returns normally, so a throw
                // inside the row callback leaves the transaction uncommitted when endTransaction
                // runs.
                database.beginTransaction()
                val metrics = try {
                    val result = h.J(
                            database.rawQuery(
                                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                    arrayOf<String>()),
                            h5.a_2(store, map, builder, 3)) as f5.a_2
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            8 -> {
                val store = j as h
                // store.j.d() is the same value tag 9 writes as last_metrics_upload_ms; with d() =
                // 1,000,000 and l.d = 600,000, the cutoff is 400,000.
                val cutoff = store.j.d() - store.l.d
                return store.h(j5.e_2(store, cutoff)) as Int
            }
            9 -> {
                val store = (j as j_2).i as h
                val database = store.a()
                database.beginTransaction()
                try {
                    // Both statements share one transaction, so the cleared dropped-event rows and
                    // the new upload stamp commit together or not at all.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.j.d())
                            .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // This branch needs j as a b3.b_2 whose j field is an h and whose k field is an
                // a0.c_2.
                val initializer = j as b3.b_2
                val database = (initializer.j as h).a()
                database.beginTransaction()
                val contexts = try {
                    // The join keeps only contexts referenced by at least one event, and DISTINCT
                    // collapses a context that has many events into one row.
                    val cursor = database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>())
                    val list = try {
                        val found = ArrayList<Any?>()
                        while (cursor.moveToNext()) {
                            val contextBuilder = i.a()
                            contextBuilder.E(cursor.getString(1))
                            contextBuilder.l = m5.a_2.b(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // Extras are stored as Base64 text and decoded with flag 0, the
                            // default; a null column stays null.
                            contextBuilder.k = if (extras == null) null else Base64.decode(extras, 0)
                            found.add(contextBuilder.e())
                        }
                        found
                    } finally {
                        // The cursor is closed before the transaction ends, on both success and
                        // failure.
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    list
                } finally {
                    database.endTransaction()
                }
                // The contexts are handed to C with 1 and false only after the transaction has
                // ended, so those calls run outside it.
                val size = contexts.size
                var index = 0
                while (index < size) {
                    val item = contexts[index]
                    index++
                    val context = item as i
                    (initializer.k as a0.c_2).C(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Returning false rejects the new value, so switching on waits for the callback given to p0.i;
     * switching off is accepted at once.
     */
    override fun b(preference: Preference, o: Any?): Boolean {
        val fragment = j as SettingsFragment
        if (o as Boolean) {
            val activity = fragment.g()
            if (activity != null) {
                p0.i(activity, PreferenceCallback(9, preference))
            }
            return false
        }
        val preferences = Telemetry.preferences
        // Resets the long property at index 1 to 0 before the relaunch, so the restarted activity
        // reads the cleared value.
        Telemetry.longDelegate.setValue(preferences, Preferences.properties[1], 0L)
        val activity: Activity? = fragment.g()
        if (activity != null) {
            val intent = activity.intent
            // Restarts the activity with its own current intent.
            ActivityUtils.relaunch(activity, intent)
        }
        return true
    }

    /**
     * The event is ignored; the stored function runs regardless of its contents.
     */
    override fun c(event: f_2) {
        (j as Function0<*>).invoke()
    }

    /**
     * Both branches share one flow and differ only in fragment type, log tag, the UriLogMessage
     * code and the callbacks packed into the purchase request.
     */
    override fun d(o: Any?) {
        when (i_2) {
            13 -> {
                val fragment = j as CardsFragment
                val uri = o as Uri
                TelemetryProvider.get().log("CardsFragment", "mediaPicker", UriLogMessage(uri, 0))
                val dialog = fragment.mediaPickerDialog
                // The dialog is dismissed before the field is cleared; if it is already null, only
                // the clearing happens.
                if (dialog != null) {
                    (dialog.j as MediaPickerDialog).dismiss()
                }
                fragment.mediaPickerDialog = null
                val activity = fragment.g()
                // The purchase is launched only while the fragment still returns an activity, so a
                // detached fragment just drops the picked uri.
                if (activity != null) {
                    Billing.launchPurchase(activity, listOf(ProductId("com.mivenia.gigatext.media")),
                            PurchaseRequest("com.mivenia.gigatext.media", null, d.e_2(17), d.e_2(18),
                                    PickerCallback(10, uri, fragment), 2), 6)
                }
            }
            else -> {
                val fragment = j as LargeTextFragment
                val uri = o as Uri
                TelemetryProvider.get().log("LargeTextFragment", "mediaPicker", UriLogMessage(uri, 1))
                val dialog = fragment.mediaPickerDialog
                if (dialog != null) {
                    (dialog.j as MediaPickerDialog).dismiss()
                }
                fragment.mediaPickerDialog = null
                val activity = fragment.g()
                if (activity != null) {
                    Billing.launchPurchase(activity, listOf(ProductId("com.mivenia.gigatext.media")),
                            PurchaseRequest("com.mivenia.gigatext.media", null, MediaActions(20), MediaActions(21),
                                    PickerCallback(18, uri, fragment), 2), 6)
                }
            }
        }
    }

    override fun e() {
        // Forwards the button held by z_2 together with its content description to L.
        val button: CheckableImageButton = (j as z_2).l
        okhttp3.internal.platform.c_2.L(button, button.contentDescription)
    }

    /** Posts the gzipped JSON request and maps the HTTP outcome to a response. */
    @Throws(IOException::class)
    fun f(request: a0.c_2): c_2 {
        val backend = j as d_2
        val url = request.j as URL
        val tag = "TRuntime." + "CctTransportBackend"
        // Level 4 is Log.INFO, so the URL is logged only when INFO logging is enabled for this
        // tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        // The connect timeout is a fixed 30 seconds, while the read timeout comes from the
        // backend's g field.
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the check below and are returned
        // with their Location.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.l as String?
        if (apiKey != null) {
            // The key header is sent only when the request carries a non-null key.
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The body is encoded and flushed inside both use blocks, so the gzip trailer is
            // written and the stream closed before the response code is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.a_3
                    val body = request.k as b5.i
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.i as r7.e_2
                    val context = r7.f_2(writer, config.a, config.b, config.c, config.d)
                    context.e(body)
                    context.g()
                    context.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are caught before the general IOException,
            // which would otherwise absorb them; they become a 500 result and never reach the
            // caller as exceptions.
            a.a_2.o("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return c_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            a.a_2.o("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return c_2(500, null, 0L)
        } catch (e: EncodingException) {
            a.a_2.o("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return c_2(400, null, 0L)
        } catch (e: IOException) {
            a.a_2.o("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return c_2(400, null, 0L)
        }
        // Reading the status is what waits for the server once the upload has finished.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        a.a_2.l("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        a.a_2.l("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Redirect codes skip ahead to the Location lookup; any other non-200 code returns at once
        // without reading a body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return c_2(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // n_2.a parses the body, and its field a becomes the third value of the
                    // result, for example c_2(200, null, a) on success.
                    val nextRequestMillis = n_2.a(BufferedReader(InputStreamReader(it))).a
                    return c_2(responseCode, null, nextRequestMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        return c_2(responseCode, URL(location), 0L)
    }

    override fun k(view: View, insets: j1_2): j1_2 {
        when (i_2) {
            // The mask 655 picks the insets applied here; ordinal 0 applies them as padding,
            // ordinal 1 as margins, and any other ordinal throws.
            2 -> {
                val mode = j as PaddingMode
                val systemInsets = insets.a.f(655)
                val ordinal = mode.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    // Field a maps to left, c to right, b to top and d to bottom.
                    params.leftMargin = systemInsets.a
                    params.rightMargin = systemInsets.c
                    params.topMargin = systemInsets.b
                    params.bottomMargin = systemInsets.d
                    // Assigning the params back makes the view lay itself out again with the new
                    // margins.
                    view.layoutParams = params
                } else {
                    ViewUtils.update(view, PaddingUpdater(systemInsets, 0))
                }
                // Returns j1_2.b in place of the incoming insets, while the other branch passes
                // the insets through unchanged.
                return j1_2.b
            }
            else -> {
                val tracker = j as x0.f_2
                val callbacks = tracker.b
                val impl = insets.a
                val visible = m0.b_2.a(impl.f(519), impl.f(64))
                val ignoringVisibility = m0.b_2.a(impl.g(519), impl.g(64))
                // The tracker and its callbacks are touched only when either combined value
                // differs from the stored one, so repeated identical insets notify nobody.
                if (visible != tracker.c || ignoringVisibility != tracker.d) {
                    tracker.c = visible
                    tracker.d = ignoringVisibility
                    // Walks from last to first; each callback gets both values before its c()
                    // runs.
                    for (index in callbacks.size - 1 downTo 0) {
                        val callback = callbacks[index] as x0.c_2
                        callback.c = visible
                        callback.d = ignoringVisibility
                        callback.c()
                    }
                }
                return insets
            }
        }
    }

    /**
     * Cancelling delegates straight to the a() method of the stored v0_2.
     */
    override fun onCancel() {
        (j as v0_2).a()
    }
}
