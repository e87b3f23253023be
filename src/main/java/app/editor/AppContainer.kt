package app.editor

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import android.content.Context
import app.cards.CardTextLabel
import app.cards.CardsRepository
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.cards.db.CardEntity
import app.ui.EditorBottomSheet
import handles.SheetHandle
import app.editor.MultiLambda
import telemetry.TelemetryProvider

/**
 * The editor sheet's state. Apart from repository, the slots stay untyped as in the decompiled class;
 * show and saveCard cast them back.
 */
class AppContainer : editor.EditorController {
  @JvmField var host: Any? = null
  @JvmField var repository: CardsRepository
  @JvmField var session: Any? = null
  @JvmField var scopeProvider: Any? = null
  @JvmField var dispatcherProvider: Any? = null
  @JvmField var launcher: Any? = null
  @JvmField var appContext: Any? = null

  // The same slots under the names the editor's listeners read.
  @JvmField var activity: AppCompatActivity? = null
  @JvmField var card: CardEntity? = null
  @JvmField var onSaved: Function1<Any?, Any?>? = null
  @JvmField var onDeleteImage: Function1<Any?, Any?>? = null
  @JvmField var onPickImage: Function0<Any?>? = null
  @JvmField var onDone: Function0<Any?>? = null

  // The card and onDone again, as the delete confirmation's buttons read them
  // (DialogClickHandler kind 3, DialogButtonHandler kind 2).
  @JvmField var selection: CardEntity? = null
  @JvmField var onClose: Function0<Any?>? = null

  /** For screens that hold their activity as a FragmentActivity (it is the app's AppCompatActivity). */
  constructor(
    host: FragmentActivity,
    repo: CardsRepository,
    session: CardEntity?,
    scopeProvider: Function1<*, *>?,
    dispatcherProvider: Function1<*, *>?,
    launcher: Function0<*>?,
    appContext: Function0<*>?,
  ) : this(host as AppCompatActivity?, repo, session, scopeProvider, dispatcherProvider, launcher, appContext)

  constructor(
    host: AppCompatActivity?,
    repo: CardsRepository,
    session: CardEntity?,
    scopeProvider: Function1<*, *>?,
    dispatcherProvider: Function1<*, *>?,
    launcher: Function0<*>?,
    appContext: Function0<*>?,
  ) {
    this.host = host
    this.repository = repo
    this.session = session
    this.scopeProvider = scopeProvider
    this.dispatcherProvider = dispatcherProvider
    this.launcher = launcher
    this.appContext = appContext
    @Suppress("UNCHECKED_CAST")
    run {
      activity = host
      card = session
      onSaved = scopeProvider as Function1<Any?, Any?>?
      onDeleteImage = dispatcherProvider as Function1<Any?, Any?>?
      onPickImage = launcher as Function0<Any?>?
      onDone = appContext as Function0<Any?>?
      selection = session
      onClose = onDone
    }
  }

  /** Saves the sheet's card: [saveCard] for this container. */
  suspend fun insertCard(
    text: String?, mediaFile: String?, mediaType: String?, textColor: String?, backgroundColor: String?,
    shadowRadius: Long, name: String?,
  ): Long = saveCard(this, text, mediaFile, mediaType, textColor, backgroundColor, shadowRadius, name)

  fun show(): SheetHandle {
    TelemetryProvider.getInstance().logVerbose("EditorBottomSheet", "show", CardTextLabel(this, 0))
    // Requires host to be an AppCompatActivity.
    val bottomSheet = EditorBottomSheet(host as AppCompatActivity)
    MultiLambda(15, this).invoke(bottomSheet)

    // Content and expanded state are set before show(), so the sheet opens fully expanded instead
    // of at its peek height.
    bottomSheet.setContentView(bottomSheet.binding.root)
    bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    bottomSheet.show()
    return SheetHandle(14, bottomSheet)
  }

  companion object {
    @JvmStatic
    suspend fun saveCard(
      container: AppContainer,
      cardName: String?,
      fontFamilyName: String?,
      textSize: String?,
      backgroundColorHex: String?,
      textColorHex: String?,
      textShadowRadius: Long,
      cardId: String?,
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
      cards.updateName(card.id, cardId)
      (container.repository as CardsRepository).updateMediaFile(card.id, fontFamilyName, textSize)
      cards.updateShadowRadius(card.id, textShadowRadius)
      // The update path returns the existing id unchanged.
      return card.id
    }
  }
}
