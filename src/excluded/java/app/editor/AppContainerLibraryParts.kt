package app.editor

// Library code merged into app/editor/AppContainer.kt. The app's
// editor stays in the build; these parts stay out of it, verbatim.
//  - WorkManager androidx.work.impl.WorkerWrapper.Builder(context, Configuration, TaskExecutor,
//    ForegroundProcessor, WorkDatabase, WorkSpec, tags): the second constructor.
//  - Google datatransport Uploader_Factory (a Dagger Factory<Uploader>): the supertype e5.b_2, the
//    empty constructor and get().
// The merged slots (activity, repository, card, ...) held these classes' fields too.

import androidx.work.impl.WorkDatabase
import java.util.concurrent.Executor

/**
 * The slots are untyped because each constructor fills them with different kinds of objects; show,
 * get and saveCard cast them back and throw ClassCastException on an instance built by another
 * constructor.
 */
class AppContainer : e5.b_2<Any> {
  /**
   * Stores the arguments in the untyped slots. tags go to onPickImage and the context to onDone.
   */
  constructor(
    context: Context,
    settings: r2.b_2?,
    taskRunner: b3.b_2?,
    foregroundProcessor: y2.a_2,
    database: WorkDatabase?,
    spec: z2.n_2?,
    tags: ArrayList<*>?,
  ) {
    this.activity = settings
    this.repository = taskRunner
    this.card = foregroundProcessor
    this.onSaved = database
    this.onDelete = spec
    this.onPickImage = tags
    // Keeps the application context rather than the given one, so the container never holds a
    // shorter-lived context.
    this.onDone = context.applicationContext
    r2.k_2()
  }

  constructor()

  /**
   * Every slot must hold a provider; each call invokes get() on all of them and constructs a new
   * i5.j_2 with new clock objects.
   */
  override fun get(): Any {
    val context = (activity as g9.a_2<*>).get() as Context
    val registry = (repository as g9.a_2<*>).get() as d5.d_2
    val store = (card as g9.a_2<*>).get() as j5.d_2
    // Unlike the other slots, onSaved holds an a0.c_2 rather than a g9.a_2, and its get() result
    // is also an a0.c_2.
    val scheduler = (onSaved as a0.c_2).get() as a0.c_2
    val executor = (onDelete as g9.a_2<*>).get() as Executor
    val guard = (onPickImage as g9.a_2<*>).get() as k5.b_2
    val clock = q5.f_2()
    val uptimeClock = n5.g_2(11)
    // onDone must hold a provider here. The first constructor stores a Context there, so get() on
    // such an instance throws ClassCastException.
    val metrics = (onDone as g9.a_2<*>).get() as j5.c_2
    return i5.j_2(context, registry, store, scheduler, executor, guard, clock, uptimeClock, metrics)
  }
}
