/*
 * Runs two job kinds and rebuilds jobs. Kind 1 works on its target inside that target's monitor.
 * Kind 2 detaches the target's k request from a lifecycle and clears k. Both kinds first rethrow a
 * failed earlier result through ResultKt.throwOnFailure, then return unit. The second case 1 and
 * case 2 return a fresh job for the same target and continuation.
 */
package app.ui;

import androidx.lifecycle.q_2;
import java.io.IOException;
import q3.r_2;

/**
 * Cases of ActivityActionJob that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's ActivityActionJob throws for them.
 */
final class ActivityActionJobLibraryCases {
  Object run() {
    switch (kind) {
            case 1:
                ResultKt.throwOnFailure(result);
                i3.e_2 cache = (i3.e_2) this.target;
                synchronized (cache) {
                    // The job returns early unless t is set and u is clear. The check and every
                    // write below sit in one synchronized block, so other code locking the same
                    // object sees them together.
                    if (!cache.t || cache.u) {
                        return unit;
                    }
                    try {
                        // Lets the catch below accept the IOException raised by the cache
                        if (false) {
                            throw (IOException) null;
                        }
                        cache.R();
                    } catch (IOException unused) {
                        // A failure in R is kept in v and does not skip the q check below.
                        cache.v = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // b0 runs once q reaches 2000: at q 1999 it is skipped, at 2000 it runs.
                        if (cache.q >= 2000) {
                            cache.b0();
                        }
                    } catch (IOException unused2) {
                        // A failure in b0 sets w and replaces r with a value built from a new
                        // ya.f_2.
                        cache.w = true;
                        cache.r = ta.a_2.D(new ya.f_2());
                    }
                }
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                s_2 requestManager = (s_2) this.target;
                r_2 request = requestManager.k;
                if (request != null) {
                    q_2 lifecycle = request.l;
                    // m is reset before k's target and the request itself are passed to the
                    // lifecycle's k.
                    request.m.e(null);
                    s3.a_2 requestTarget = request.k;
                    if (requestTarget != null) {
                        lifecycle.k(requestTarget);
                    }
                    lifecycle.k(request);
                }
                // k is cleared even when it was already null.
                requestManager.k = null;
                return unit;
            case 1:
                // This builds a new kind-1 job on the same target and continuation instead of
                // running one.
                return new ActivityActionJob((i3.e_2) this.target, continuation, 1);
            case 2:
                return new ActivityActionJob((s_2) this.target, continuation, 2);
    }
  }
}
