/*
 * Packs many one-argument callbacks into a single function class. Each instance carries a case
 * number and one captured object, and invoke casts both the argument and the captured object to
 * the types that case expects. The cases bind card ids and card inserts to SQLDelight prepared
 * statements, turn query cursors into list or single-row results, build the card editor bottom
 * sheet, fill product and preference views, start the main screen and run a log event. A
 * mismatched case number, captured object and argument fails with a ClassCastException at the
 * first cast. Ten case numbers only throw UnsupportedOperationException.
 */
package app.editor

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.preference.SwitchPreferenceCompat
import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cards.work.CardsBackgroundTask
import clicks.PickImageClickListener
import com.mivenia.gigatext.MainActivity
import com.mivenia.gigatext.R
import app.database.CardInsertQuery
import app.database.CardQuery
import databinding.EditorBindings
import app.cards.EditorToggleListener
import app.cards.CardsRepository
import app.cards.ColorButtonClickListener
import app.cards.EditorClickListener
import app.cards.MediaDropListener
import app.cards.ShadowCheckedListener
import activityresult.LogEvent
import java.util.Arrays
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.purchases.Product
import databinding.ItemProductInfoBinding
import app.ui.EditorBottomSheet
import textwatch.EditorTextWatcher

/** Several small lambda bodies in one class; [caseIndex] picks the one that runs. */
class MultiLambda(@JvmField val caseIndex: Int, @JvmField val captured: Any?) :
    (Any?) -> Any? {
  /**
   * The when picks the body by caseIndex. Any value not listed, including negatives and numbers
   * above 21, falls to the else branch, which binds a card id. View and binding cases return Unit,
   * and cursor cases 2 and 3 return a QueryResult.
   */
  override fun invoke(p1: Any?): Any? =
      when (caseIndex) {
          // Library code merged into this class; it stays out of the build (see README).
          21 -> throw UnsupportedOperationException()
          20 -> {
            // The cast is nullable, and the next line applies !!, so a null captured context
            // throws NullPointerException before any activity is started.
            val context = captured as Context?
            ContextCompat.startActivities(context!!, arrayOf(Intent(context, MainActivity::class.java)))
            Unit
          }
          // Library code merged into this class; it stays out of the build (see README).
          19 -> throw UnsupportedOperationException()
          18 -> {
            // Binds the CardInsertQuery fields to placeholders 0 to 7 in order. That order must
            // match the insert statement's columns, or values land in the wrong columns. Slot 6 is
            // always bound to null.
            val statement = p1 as SqlPreparedStatement
            val insert = captured as CardInsertQuery
            statement.bindString(0, insert.name)
            statement.bindString(1, insert.text)
            statement.bindString(2, insert.textColor)
            statement.bindString(3, insert.backgroundColor)
            statement.bindString(4, insert.mediaFile)
            statement.bindLong(5, insert.shadowRadius)
            statement.bindLong(6, null)
            statement.bindString(7, insert.mediaType)
            Unit
          }
          17 -> {
            // The card id goes into placeholder 0. Cases 16, 17 and else bind in exactly the same
            // way.
            val statement = p1 as SqlPreparedStatement
            val query = captured as CardQuery
            statement.bindLong(0, query.id)
            Unit
          }
          16 -> {
            val statement = p1 as SqlPreparedStatement
            val query = captured as CardQuery
            statement.bindLong(0, query.id)
            Unit
          }
          15 -> {
            val dialog = p1 as EditorBottomSheet
            val container = captured as AppContainer
            // A fresh editor layout is inflated on each call and set as the sheet content before
            // any of its views are configured.
            val editorInflateBinding = EditorBindings.inflate(dialog.getLayoutInflater())
            dialog.setContent(editorInflateBinding.getRoot())
            // With an existing card, the fields are filled by a coroutine on the sheet's lifecycle
            // scope, so it ends with the sheet. With no card, both colors start from the last used
            // values and shadow starts off. Color.parseColor throws IllegalArgumentException for a
            // stored string it cannot parse.
            if (container.card != null) {
              dialog.lifecycleScope.launch(
                  block = CardsBackgroundTask(editorInflateBinding, container, null, 9)
                      as suspend CoroutineScope.() -> Unit)
            } else {
              editorInflateBinding.editorTextColor.setForegroundTintList(
                  ColorStateList.valueOf(
                      Color.parseColor(CardsRepository.prefs.getLastUsedTextColor())))
              editorInflateBinding.editorBackgroundColor.setForegroundTintList(
                  ColorStateList.valueOf(
                      Color.parseColor(CardsRepository.prefs.getLastUsedBackgroundColor())))
              editorInflateBinding.editorShadow.setChecked(false)
            }
            // Both color buttons use the same listener class, told apart by its first argument: 0
            // on the background button and 1 on the text button.
            val shadowCheckedListener = ShadowCheckedListener(container, editorInflateBinding)
            editorInflateBinding.editorBackgroundColor.setOnClickListener(
                ColorButtonClickListener(0, container, editorInflateBinding))
            editorInflateBinding.editorTextColor.setOnClickListener(
                ColorButtonClickListener(1, container, editorInflateBinding))
            editorInflateBinding.editorShadow.setOnCheckedChangeListener(shadowCheckedListener)
            editorInflateBinding.editorShowNameButton.setOnClickListener(
                EditorToggleListener(editorInflateBinding, 0))
            editorInflateBinding.editorPickImage.setOnClickListener(
                PickImageClickListener(8, container))
            editorInflateBinding.editorClear.setOnClickListener(
                EditorToggleListener(editorInflateBinding, 1))
            // The delete button keeps its layout visibility unless an onDelete callback exists.
            // Only then is it made visible and wired to that callback.
            val onDelete = container.onDelete
            if (onDelete != null) {
              editorInflateBinding.editorDeleteImage.setVisibility(View.VISIBLE)
              editorInflateBinding.editorDeleteImage.setOnClickListener(
                  EditorClickListener(dialog, container, onDelete))
            }
            editorInflateBinding.editorSend.setOnClickListener(
                EditorClickListener(dialog, container, editorInflateBinding))
            editorInflateBinding.editorText.addTextChangedListener(
                EditorTextWatcher(1, editorInflateBinding))
            // Let the text field receive pasted or dropped images.
            val mimeTypes = arrayOf("image/*")
            val mediaDropListener = MediaDropListener(dialog, container, editorInflateBinding)
            // On API 31 and above, the listener is registered through ViewCompat. Below that, the
            // MIME types and the listener are stored as tags on the text field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              ViewCompat.setOnReceiveContentListener(editorInflateBinding.editorText, mimeTypes, mediaDropListener)
            } else {
              val valid = !mimeTypes[0].startsWith("*")
              require(valid) {
                  "A MIME type set here must not start with *: " + Arrays.toString(mimeTypes) }
              editorInflateBinding.editorText.setTag(
                  R.id.tag_on_receive_content_mime_types, mimeTypes)
              editorInflateBinding.editorText.setTag(
                  R.id.tag_on_receive_content_listener, mediaDropListener)
            }
            // Focus is requested before the soft input mode is set and showSoftInput is called, so
            // the keyboard targets the text field. The safe call skips showSoftInput when the
            // service lookup returns null.
            editorInflateBinding.editorText.requestFocus()
            val activity = dialog.activity
            // Always visible, so the keyboard opens with the sheet.
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            (activity
                    .getSystemService(InputMethodManager::class.java))
                ?.showSoftInput(editorInflateBinding.editorText, InputMethodManager.SHOW_IMPLICIT)
            Unit
          }
          // Library code merged into this class; it stays out of the build (see README).
          14 -> throw UnsupportedOperationException()
          // Library code merged into this class; it stays out of the build (see README).
          13 -> throw UnsupportedOperationException()
          12 -> {
            (captured as TextView).setText((p1 as Product).displayPrice)
            Unit
          }
          11 -> {
            (captured as EditorBottomSheet).dismiss()
            Unit
          }
          10 -> {
            // Each product view is hidden when its value is null or empty and shown otherwise.
            // This lets one layout serve products with or without a title, description or
            // entitlements.
            val product = p1 as Product
            val productBinding = captured as ItemProductInfoBinding
            // A view without content is GONE and takes no space.
            productBinding.title.setVisibility(if (product.title != null) View.VISIBLE else View.GONE)
            productBinding.title.setText(
                product.title?.let { productBinding.title.getContext().getString(it) })
            productBinding.description.setVisibility(if (product.description != null) View.VISIBLE else View.GONE)
            productBinding.description.setText(
                product.description?.let {
                  // The description is converted with toInt and used as a string resource id,
                  // while the title is passed to getString as it is.
                  productBinding.description.getContext().getString(it.toInt())
                })
            productBinding.entitlements.setVisibility(if (product.entitlements.isEmpty()) View.GONE else View.VISIBLE)
            // For example, entitlements ["Sync", "Themes"] become "•  Sync\n•  Themes". The prefix
            // supplies the first bullet and the separator supplies each later one.
            productBinding.entitlements.setText(
                product.entitlements.joinToString(separator = "\n•  ", prefix = "•  "))
            productBinding.price.setProduct(product)
            Unit
          }
          9 -> {
            (captured as SwitchPreferenceCompat).setChecked(p1 as Boolean)
            Unit
          }
          // Guards against a collection printing itself and recursing without end.
          // Library code merged into this class; it stays out of the build (see README).
          8 -> throw UnsupportedOperationException()
          // Library code merged into this class; it stays out of the build (see README).
          7 -> throw UnsupportedOperationException()
          // Library code merged into this class; it stays out of the build (see README).
          6 -> throw UnsupportedOperationException()
          // Library code merged into this class; it stays out of the build (see README).
          5 -> throw UnsupportedOperationException()
          // Case 4 only forwards to the captured LogEvent and returns its result; the argument is
          // ignored.
          4 -> (captured as LogEvent).invoke()
          3 -> {
            // Reads every row the cursor yields, mapping each through the query's mapper in cursor
            // order. An empty cursor gives an empty list wrapped in QueryResult.Value.
            val cursor = p1 as SqlCursor
            var query = captured as ExecutableQuery<*>
            val list = ArrayList<Any?>()
            while (cursor.next().value) {
              list.add(query.mapper.invoke(cursor))
            }
            QueryResult.Value(list)
          }
          2 -> {
            // Expects at most one row. No rows yield Value(null), and one row yields the mapped
            // value. A second row throws IllegalStateException naming the query, after the first
            // row has already been mapped.
            val cursor = p1 as SqlCursor
            var query = captured as ExecutableQuery<*>
            if (cursor.next().value) {
              val row = query.mapper.invoke(cursor)
              if (cursor.next().value) {
                throw IllegalStateException(
                    ("ResultSet returned more than 1 row for $query").toString())
              } else {
                QueryResult.Value(row)
              }
            } else {
              QueryResult.Value(null)
            }
          }
          // Library code merged into this class; it stays out of the build (see README).
          1 -> throw UnsupportedOperationException()
          // Library code merged into this class; it stays out of the build (see README).
          0 -> throw UnsupportedOperationException()
          else -> {
            val statement = p1 as SqlPreparedStatement
            val query = captured as CardQuery
            statement.bindLong(0, query.id)
            Unit
          }
        }

  /**
   * This secondary constructor fixes caseIndex at 13 and stores the mutex as the captured value,
   * so invoke on such an instance takes the case 13 branch.
   */
  constructor(mutex: Mutex, other: CancellableContinuation<*>) : this(13, mutex)
}
