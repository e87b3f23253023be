package app.editor2

import android.content.Context
import androidx.work.impl.WorkDatabase
import app.cards.CardTextLabel
import app.cards.CardsRepository
import cards.EditorOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.database.CardEntity
import editor.EditorBottomSheet
import handles.SheetHandle
import java.util.concurrent.Executor
import sheets.SheetInitializer
import telemetry.TelemetryProvider

/**
 * The slots are untyped because each constructor fills them with different kinds of objects; show,
 * get and saveCard cast them back and throw ClassCastException on an instance built by another
 * constructor.
 */
class AppContainer : e5.b_2<Any> {
  @JvmField var host: Any? = null
  @JvmField var repository: Any? = null
  @JvmField var session: Any? = null
  @JvmField var scopeProvider: Any? = null
  @JvmField var dispatcherProvider: Any? = null
  @JvmField var launcher: Any? = null
  @JvmField var appContext: Any? = null

  constructor(
    host: g.k_2?,
    repo: CardsRepository,
    session: CardEntity?,
    scopeProvider: Function1<*, *>?,
    dispatcherProvider: Function1<*, *>?,
    launcher: Function0<*>?,
    appContext: EditorOptions?,
  ) {
    this.host = host
    this.repository = repo
    this.session = session
    this.scopeProvider = scopeProvider
    this.dispatcherProvider = dispatcherProvider
    this.launcher = launcher
    this.appContext = appContext
  }

  constructor(
    context: Context,
    settings: r2.b_2?,
    taskRunner: b3.b_2?,
    foregroundProcessor: y2.a_2,
    database: WorkDatabase?,
    spec: z2.n_2?,
    tags: ArrayList<*>?,
  ) {
    this.host = settings
    this.repository = taskRunner
    this.session = foregroundProcessor
    this.scopeProvider = database
    this.dispatcherProvider = spec
    this.launcher = tags
    // Keeps the application context rather than the given one, so the container never holds a
    // shorter-lived context.
    this.appContext = context.applicationContext
    r2.k_2()
  }

  constructor()

  fun show(): SheetHandle {
    TelemetryProvider.getInstance().logVerbose("EditorBottomSheet", "show", CardTextLabel(this, 0))
    // Requires host to be a g.k_2, as only the first constructor stores it.
    val bottomSheet = EditorBottomSheet(host as g.k_2)
    SheetInitializer(15, this).invoke(bottomSheet)

    // Content and expanded state are set before show(), so the sheet opens fully expanded instead
    // of at its peek height.
    bottomSheet.setContentView(bottomSheet.binding.root)
    bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    bottomSheet.show()
    return SheetHandle(14, bottomSheet)
  }

  /**
   * Every slot must hold a provider; each call invokes get() on all of them and constructs a new
   * i5.j_2 with new clock objects.
   */
  override fun get(): Any {
    val context = (host as g9.a_2<*>).get() as Context
    val registry = (repository as g9.a_2<*>).get() as d5.d_2
    val store = (session as g9.a_2<*>).get() as j5.d_2
    val scheduler = (scopeProvider as a0.c_2).get() as a0.c_2
    val executor = (dispatcherProvider as g9.a_2<*>).get() as Executor
    val guard = (launcher as g9.a_2<*>).get() as k5.b_2
    val clock = q5.f_2()
    val uptimeClock = n5.g_2(11)
    val metrics = (appContext as g9.a_2<*>).get() as j5.c_2
    return i5.j_2(context, registry, store, scheduler, executor, guard, clock, uptimeClock, metrics)
  }

  companion object {
    @JvmStatic
    suspend fun saveCard(
      container: AppContainer,
      cardName: String,
      fontFamilyName: String,
      textSize: String,
      backgroundColorHex: String,
      textColorHex: String,
      textShadowRadius: Long,
      cardId: String,
    ): Long {
      val cards = container.repository as CardsRepository
      val card = container.session as CardEntity?

      TelemetryProvider.getInstance().logVerbose("EditorBottomSheet", "saveCard", CardTextLabel(container, 2))
      // A null session or an id of 0 marks a card that is not stored yet, so it is inserted and
      // insertCard's result is returned.
      if (card == null || card.id == 0L) {
        // Insert a new card.

        TelemetryProvider.getInstance().logMessage("EditorBottomSheet", "saveCard", "New Card Saved", null)
        return (container.repository as CardsRepository).insertCard(cardName, fontFamilyName, textSize,
            backgroundColorHex, textColorHex, textShadowRadius, cardId)
      }

      // Update the current card.

      TelemetryProvider.getInstance().logMessage("EditorBottomSheet", "saveCard", "Card Updated", null)
      cards.updateName(card.id, cardName)
      (container.repository as CardsRepository).updateMediaFile(card.id, fontFamilyName, textSize)
      cards.updateShadowRadius(card.id, cardId)
      // The update path returns the existing id unchanged.
      return card.id
    }
  }
}
