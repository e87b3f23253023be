/*
 * Runs one step of a dispatched action chosen by kind, casting target, extra and input per kind.
 * The kinds cover navigation options and back stack entries, a poller that hands a completion to a
 * network scope, and database writes that each take a connection. Most writes pass an entity to
 * dao.b.c, and two run UPDATE statements on workspec by id. Kinds 5 and 15, and kind 4 on its
 * early exit, return a value; the rest break out of the switch.
 */
package app.dispatch;

import b.e0_2;
import da.k_2;
import f3.j_2;
import ha.d1_2;
import i7.e_2;
import ja.q_2;
import java.util.Iterator;
import java.util.NoSuchElementException;
import p1.a0_2;
import p1.h;
import p1.t_2;
import p1.w_2;
import p1.y_2;
import p1.z_2;
import app.work.g0_2;
import s1.g_2;
import u0.o0_2;
import z2.n_2;
import z2.p_2;

/**
 * Cases of ActionDispatcher that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's ActionDispatcher throws for them.
 */
final class ActionDispatcherLibraryCases {
  Object run() {
    switch (kind) {
        case 1: {
          ia.d_2 job = (ia.d_2) this.target;
          a3.c_2 handler = (a3.c_2) this.extra;
          Throwable cause = (Throwable) input;
          job.k.removeCallbacks(handler);
          break;
        }

        case 4: {
          t_2 startDestination = (t_2) this.target;
          g_2 graph = ((w_2) this.extra).b_3;
          a0_2 options = (a0_2) input;
          Intrinsics.checkNotNullParameter(options, "$this$navOptions");
          y_2 builder = options.a;
          // The four builder fields are reset to 0, 0, -1 and -1 on every call, whatever the start
          // destination.
          builder.f = 0;
          builder.g = 0;
          builder.h = -1;
          builder.i = -1;
          // Only a start destination of type p1.u_2 gets the options.d and options.e settings; any
          // other type leaves them unchanged.
          if (startDestination instanceof p1.u_2) {
            Iterator hierarchy = k_2.O(startDestination, new e0_2(17)).iterator();
            while (hierarchy.hasNext()) {
              t_2 destination = (t_2) hierarchy.next();
              t_2 current = graph.f();
              // If any destination in startDestination's hierarchy equals the k of graph.f(), the
              // method returns early and options.d and options.e stay unset. A null graph.f() is
              // compared as null.
              if (Intrinsics.areEqual(destination, current != null ? current.k : null)) {
                return Unit.INSTANCE;
              }
            }
            // Pop up to the start destination of the root graph.
            Iterator startDestinations = k_2.O(graph.g(), new e0_2(18)).iterator();
            // An empty sequence from graph.g() throws. Otherwise the loop keeps only the last
            // element, whose j.a becomes options.d.
            if (!startDestinations.hasNext()) {
              throw new NoSuchElementException("Sequence is empty.");
            }
            Object last = startDestinations.next();
            while (startDestinations.hasNext()) {
              last = startDestinations.next();
            }
            options.d = ((t_2) last).j.a;
            options.e = true;
          }
          break;
        }

        case 5: {
          p1.j0_2 navigator = (p1.j0_2) this.target;
          z_2 navigatorState = (z_2) this.extra;
          h backStackEntry = (h) input;
          Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
          s1.c_2 navArgs = backStackEntry.p;
          t_2 entryDest = backStackEntry.j;
          if (entryDest == null) {
            entryDest = null;
          }

          h result = null;
          // Without a destination, or when navigator.c returns null, the entry maps to null.
          if (entryDest != null) {
            t_2 entryStartDestID = navigator.c(entryDest, navArgs.a(), navigatorState);
            if (entryStartDestID != null) {
              // If navigator.c returns the entry's own destination, the original entry is reused.
              // Otherwise a new entry is built for the returned destination from
              // entryStartDestID.b(navArgs.a()).
              result = entryStartDestID.equals(entryDest) ? backStackEntry : navigator.b().b(entryStartDestID, entryStartDestID.b(navArgs.a()));
            }
          }
          return result;
        }

        case 7: {
          d1_2 poller = (ha.a0_2) this.target;
          ja.r_2 networkScope = (ja.r_2) this.extra;
          v2.c_2 completion = (v2.c_2) input;
          // poller.e(null) runs before the completion is passed on to the network scope.
          poller.e(null);
          q_2 reference = (q_2) networkScope;
          reference.l(completion);
          break;
        }

        case 11: {
          z2.c_2 dao = (z2.c_2) this.target;
          z2.a_2 entity = (z2.a_2) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          // This connection check followed by one dao.b.c call is the whole body of each
          // entity-writing kind: 11 to 14, 17 and the default.
          Intrinsics.checkNotNullParameter(connection, "_connection");
          dao.b.c(connection, entity);
          break;
        }

        case 12: {
          z2.e_2 dao = (z2.e_2) this.target;
          z2.d_2 entity = (z2.d_2) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          dao.b.c(connection, entity);
          break;
        }

        case 13: {
          z2.h dao = (z2.h) this.target;
          z2.g_2 entity = (z2.g_2) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          dao.b.c(connection, entity);
          break;
        }

        case 14: {
          z2.k_2 dao = (z2.k_2) this.target;
          z2.j_2 entity = (z2.j_2) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          dao.b.c(connection, entity);
          break;
        }

        case 15: {
          g0_2 dao = (g0_2) this.target;
          String id = (String) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          // The statement is closed in finally, so it is released even if a bind or the execution
          // throws. changedRows is read only after execution succeeds.
          String _sql = "UPDATE workspec SET state=? WHERE id=?";
          h2.c_2 _stmt = connection.e0(_sql);
          int changedRows;
          try {
            _stmt.d(1, o0_2.x(dao));
            _stmt.l(id, 2);
            _stmt.V();
            changedRows = k4.a_2.A(connection);
          } finally {
            _stmt.close();
          }
          return changedRows;
        }

        case 16: {
          r2.i dao = (r2.i) this.target;
          String id = (String) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          // Follows kind 15 except that no row count is read, and the case breaks without
          // returning a value.
          String _sql = "UPDATE workspec SET output=? WHERE id=?";
          h2.c_2 _stmt = connection.e0(_sql);
          try {
            _stmt.f(1, okhttp3.internal.platform.c_2.H(dao));
            _stmt.l(id, 2);
            _stmt.V();
          } finally {
            _stmt.close();
          }
          break;
        }

        case 17: {
          p_2 dao = (p_2) this.target;
          n_2 entity = (n_2) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          dao.b.c(connection, entity);
          break;
        }

        default: {
          z2.r_2 dao = (z2.r_2) this.target;
          z2.q_2 entity = (z2.q_2) this.extra;
          h2.a_2 connection = (h2.a_2) input;
          Intrinsics.checkNotNullParameter(connection, "_connection");
          dao.b.c(connection, entity);
          break;
        }
    }
  }
}
