package app.editor

import ea.f_2
import f3.j_2
import p1.h

/**
 * Cases of MultiLambda that are library code merged into it. Nothing in the app constructs these
 * kinds, so they stay out of the build; the build's MultiLambda throws for them.
 */
internal class MultiLambdaLibraryCases {
  fun run(): Any? {
    return when (kind) {
          0 -> {
            (captured as f3.g_2).e.add(p1 as String)
            Unit
          }
          1 -> {
            (captured as LinkedHashSet<String>).add(p1 as String)
            Unit
          }
          5 -> (captured as f_2).c(p1 as Int)
          // Here p1 is the receiver and captured the argument, the reverse of the other kinds.
          6 -> (p1 as j_2).h(captured as (Any?) -> Any?)
          7 -> {
            (captured as i3.e_2).s = true
            Unit
          }
          // A collection that contains itself prints "(this Collection)" instead of recursing into
          // its own toString.
          8 -> if (p1 === captured) "(this Collection)" else p1.toString()
          13 -> {
            (captured as pa.c_2).a(null as Throwable? )
            Unit
          }
          14 -> {
            val line = p1 as h
            b.g_2(1, captured as r1.g_2, line)
          }
          19 -> {
            val index = p1 as Int
            captured as sa.f_2
            captured.e(index).toString() + ": " + captured.j(index).b()
          }
          21 -> {
            (captured as y1.p_2).g = p1 as i2.a_2
            Unit
          }
    }
  }
}
