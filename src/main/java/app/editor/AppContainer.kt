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
 * The editor sheet's state: the activity it opens in, the repository, the card it edits (null for a
 * new card) and the sheet's callbacks.
 */
class AppContainer {
  @JvmField var activity: AppCompatActivity? = null
  @JvmField var repository: CardsRepository
  @JvmField var card: CardEntity? = null
  @JvmField var onSaved: Function1<Any?, Any?>? = null
  @JvmField var onDelete: Function1<Any?, Any?>? = null
  @JvmField var onPickImage: Function0<Any?>? = null
  @JvmField var onDone: Function0<Any?>? = null

  /** For screens that hold their activity as a FragmentActivity (it is the app's AppCompatActivity). */
  constructor(
    activity: FragmentActivity,
    repository: CardsRepository,
    card: CardEntity?,
    onSaved: Function1<Any?, Any?>?,
    onDelete: Function1<Any?, Any?>?,
    onPickImage: Function0<Any?>?,
    onDone: Function0<Any?>?,
  ) : this(activity as AppCompatActivity?, repository, card, onSaved, onDelete, onPickImage, onDone)

  constructor(
    activity: AppCompatActivity?,
    repository: CardsRepository,
    card: CardEntity?,
    onSaved: Function1<Any?, Any?>?,
    onDelete: Function1<Any?, Any?>?,
    onPickImage: Function0<Any?>?,
    onDone: Function0<Any?>?,
  ) {
    this.activity = activity
    this.repository = repository
    this.card = card
    this.onSaved = onSaved
    this.onDelete = onDelete
    this.onPickImage = onPickImage
    this.onDone = onDone
  }

  /** Saves the sheet's card: [saveCard] for this container. */
  suspend fun insertCard(
    text: String?, mediaFile: String?, mediaType: String?, textColor: String?, backgroundColor: String?,
    shadowRadius: Long, name: String?,
  ): Long = saveCard(this, text, mediaFile, mediaType, textColor, backgroundColor, shadowRadius, name)

  fun show(): SheetHandle {
    TelemetryProvider.getInstance().logVerbose("EditorBottomSheet", "show", CardTextLabel(this, 0))
    // Requires the activity to be set.
    val bottomSheet = EditorBottomSheet(activity as AppCompatActivity)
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
      text: String?,
      mediaFile: String?,
      mediaType: String?,
      textColor: String?,
      backgroundColor: String?,
      shadowRadius: Long,
      name: String?,
    ): Long {
      val cards = container.repository
      val card = container.card

      TelemetryProvider.getInstance().logVerbose("EditorBottomSheet", "saveCard", CardTextLabel(container, 2))
      // A null card or an id of 0 marks a card that is not stored yet, so it is inserted and
      // insertCard's result is returned.
      if (card == null || card.id == 0L) {
        // Insert a new card.

        TelemetryProvider.getInstance().logMessage("EditorBottomSheet", "saveCard", "New Card Saved", null)
        return container.repository.insertCard(text, mediaFile, mediaType,
            textColor, backgroundColor, shadowRadius, name)
      }

      // Update the current card.

      TelemetryProvider.getInstance().logMessage("EditorBottomSheet", "saveCard", "Card Updated", null)
      cards.updateName(card.id, name)
      container.repository.updateMediaFile(card.id, mediaFile, mediaType)
      cards.updateShadowRadius(card.id, shadowRadius)
      // The update path returns the existing id unchanged.
      return card.id
    }
  }
}
