/*
 * Resumable coroutine steps, picked by kind, each a two-state machine on label. At 0 a step checks
 * the incoming result, sets label to 1 and makes one suspending call, returning
 * COROUTINE_SUSPENDED if that call suspends. Resumed at label 1, it only rethrows a failed result.
 * first and second hold the kind's inputs and are cast per kind. Kind 4 yields the call's value or
 * the resumed value; the others end in Unit.
 */
package app.cards.work

import kotlin.jvm.functions.Function0

/**
 * Cases of SuspendTask that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's SuspendTask throws for them.
 */
internal class SuspendTaskLibraryCases {
  fun run(): Any? {
    return when (kind) {
            4 -> {
                val loader = first as g3.h
                if (label == 0) {
                    result.getOrThrow()
                    val request = second as q3.j_2
                    // label is set before the call, so a resume after suspension takes the else
                    // branch and only checks the result.
                    label = 1
                    // The call's return value is the result of the whole when, so a
                    // COROUTINE_SUSPENDED from it passes straight to the caller.
                    g3.h.a(loader, request, this)
                } else {
                    result.getOrThrow()
                }
            }

            5 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val producer = first as ja.r_2
                    val channelFlow = second as la.d_2
                    label = 1
                    if (channelFlow.c(producer, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }

            6 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val collector = first as ka.h
                    val operator = second as la.e_2
                    label = 1
                    if (operator.l.b(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }

            7 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val value = first
                    val collector = second as ka.h
                    label = 1
                    if (collector.l(value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }

            12 -> {
                if (label == 0) {
                    result.getOrThrow()
                    label = 1
                    // The call is given 1000L, the same 1000 ms named in the log message below.
                    if (ha.x_2.e(1000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                r2.v_2.d().a(
                    v2.j_2.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                // This runs only after the wait completes; a wait resumed with a failure rethrows
                // from getOrThrow, and nothing is sent.
                val producer = second as ja.r_2
                val constraintsNotMet = v2.b_2(7)
                (producer as ja.q_2).l(constraintsNotMet)
                Unit
            }

            13 -> {
                if (label == 0) {
                    result.getOrThrow()
                    val producer = first as ja.r_2
                    val controller = second as w2.b_2
                    val listener = w2.a_2(controller, producer)

                    val tracker = controller.a

                    // The add and the first-listener setup run under the lock on tracker.c, so
                    // concurrent registrations through this block cannot both see a size of 1.
                    synchronized(tracker.c) {
                        if (tracker.d.add(listener)) {
                            // Only the first listener triggers reading the initial state into
                            // tracker.e, the log and tracker.c(); later listeners just receive the
                            // stored tracker.e. A listener already present makes add return false
                            // and is given nothing.
                            if (tracker.d.size == 1) {
                                tracker.e = tracker.a()

                                r2.v_2.d().a(
                                    x2.f_2.a,
                                    "${tracker.javaClass.simpleName}: initial state = ${tracker.e}"
                                )

                                tracker.c()
                            }
                            listener.a(tracker.e)
                        }
                    }

                    val closeAction = a3.a_2(17, second as w2.b_2, listener)
                    label = 1
                    if (i7.b_2.c(producer, closeAction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    result.getOrThrow()
                }
                Unit
            }


            else -> {


                val closeThis = second as Function0<*>
                // closeThis runs once when the step finishes or throws, including on a failed
                // resume. Returning COROUTINE_SUSPENDED skips it, leaving it to the later resume.
                try {
                    if (label == 0) {
                        result.getOrThrow()
                        val holder = first as y1.f0_2
                        label = 1
                        if (y1.f0_2.b(holder, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        result.getOrThrow()
                    }
                } catch (e: Throwable) {
                    closeThis.invoke()
                    throw e
                }
                closeThis.invoke()
                Unit
            }
    }
  }
}
