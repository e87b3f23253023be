/*
 * Provides the shared OkHttp client from the service locator and a suspending send that bridges
 * OkHttp's callback API to coroutines. The queued call's response or IOException resumes the
 * waiting caller as a Result.
 */
package network

import app.services.ServiceLocator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** The app's shared HTTP client. */
val httpClient: OkHttpClient
    get() = ServiceLocator.getInstance().get(OkHttpClient::class) as OkHttpClient

/** Sends [request] without blocking; a transport failure comes back as a failed Result. */
suspend fun OkHttpClient.executeAsync(request: Request): Result<Response> =
    suspendCancellableCoroutine { continuation ->
        val call = newCall(request)
        // Cancelling the coroutine cancels the HTTP call too, so a cancelled caller leaves no
        // request running.
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) = continuation.resume(Result.success(response))

            override fun onFailure(call: Call, e: IOException) = continuation.resume(Result.failure(e))
        })
    }
