package app.editor

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.q_2
import androidx.preference.SwitchPreferenceCompat
import app.cards.work.CardsBackgroundTask
import clicks.MergedClickListener
import com.mivenia.gigatext.MainActivity
import com.mivenia.gigatext.R
import common.UiExtensions
import container.AppContainer
import data.CardEntity
import data.CardQuery
import databinding.EditorBindings
import ea.f_2
import editor.BindingClickListener
import app.cards.CardsRepository
import editor.ColorClickListener
import app.cards.EditorClickListener
import app.cards.MediaDropListener
import app.cards.ShadowCheckedListener
import events.LogEvent
import f3.j_2
import java.util.Arrays
import kotlinx.coroutines.launch
import okhttp3.internal.platform.k_2
import p1.h
import app.purchases.Product
import purchaseui.ProductViewBinding
import sheets.AppBottomSheet
import textwatch.EditorTextWatcher
import u0.i0_2

/** Several small lambda bodies in one class; [caseIndex] picks the one that runs. */
class MultiLambda(@JvmField val caseIndex: Int, @JvmField val captured: Any?) :
    (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? =
      when (caseIndex) {
          21 -> {
            (captured as y1.p_2).g = p1 as i2.a_2
            Unit
          }
          20 -> {
            val context = captured as Context?
            k_2.Z(context!!, arrayOf(Intent(context, MainActivity::class.java)))
            Unit
          }
          19 -> {
            val index = p1 as Int
            captured as sa.f_2
            captured.e(index).toString() + ": " + captured.j(index).b()
          }
          18 -> {
            val pair = p1 as j_2
            val h = captured as CardEntity
            pair.g(h.name, 0)
            pair.g(h.text, 1)
            pair.g(h.textColor, 2)
            pair.g(h.backgroundColor, 3)
            pair.g(h.imageUri, 4)
            pair.i(5, h.shadow)
            // Position 6 is always bound to null here.
            pair.i(6, null)
            pair.g(h.imageMimeType, 7)
            Unit
          }
          17 -> {
            val pair = p1 as j_2
            val g = captured as CardQuery
            pair.i(0, g.id)
            Unit
          }
          16 -> {
            val pair = p1 as j_2
            val g = captured as CardQuery
            pair.i(0, g.id)
            Unit
          }
          15 -> {
            val dialog = p1 as AppBottomSheet
            val container = captured as AppContainer
            val editorInflateBinding = EditorBindings.inflate(dialog.getLayoutInflater())
            dialog.setContent(editorInflateBinding.getRoot())
            // Existing card: its values load in the dialog's lifecycle scope. New card: colours
            // come from the last used ones and shadow starts off.
            if (container.card != null) {
              dialog.lifecycleScope.launch(
                  block = CardsBackgroundTask(editorInflateBinding, container, null, 9))
            } else {
              // Color.parseColor throws on an unparseable stored string, so the stored values must
              // be colour strings.
              editorInflateBinding.editorTextColor.setForegroundTintList(
                  UiExtensions.colorStateListOf(
                      Color.parseColor(CardsRepository.prefs.getLastUsedTextColor2())))
              editorInflateBinding.editorBackgroundColor.setForegroundTintList(
                  UiExtensions.colorStateListOf(
                      Color.parseColor(CardsRepository.prefs.getLastUsedBackgroundColor2())))
              editorInflateBinding.editorShadow.setChecked(false)
            }
            val shadowCheckedListener = ShadowCheckedListener(container, editorInflateBinding)
            editorInflateBinding.editorBackgroundColor.setOnClickListener(
                ColorClickListener(0, container, editorInflateBinding))
            editorInflateBinding.editorTextColor.setOnClickListener(
                ColorClickListener(1, container, editorInflateBinding))
            editorInflateBinding.editorShadow.setOnCheckedChangeListener(shadowCheckedListener)
            editorInflateBinding.editorShowNameButton.setOnClickListener(
                BindingClickListener(editorInflateBinding, 0))
            editorInflateBinding.editorPickImage.setOnClickListener(
                MergedClickListener(8, container))
            editorInflateBinding.editorClear.setOnClickListener(
                BindingClickListener(editorInflateBinding, 1))
            // The delete button stays hidden unless a delete handler exists.
            val onDeleteImage = container.onDeleteImage
            if (onDeleteImage != null) {
              editorInflateBinding.editorDeleteImage.setVisibility(0)
              editorInflateBinding.editorDeleteImage.setOnClickListener(
                  EditorClickListener(dialog, container, onDeleteImage))
            }
            editorInflateBinding.editorSend.setOnClickListener(
                EditorClickListener(dialog, container, editorInflateBinding))
            editorInflateBinding.editorText.addTextChangedListener(
                EditorTextWatcher(1, editorInflateBinding))
            // Let the text field receive pasted or dropped images.
            val mimeTypes = arrayOf("image/*")
            val mediaDropListener = MediaDropListener(dialog, container, editorInflateBinding)
            // From API 31 the platform takes content receivers directly; older versions rely on
            // the two view tags set below.
            if (Build.VERSION.SDK_INT >= 31) {
              i0_2.c(editorInflateBinding.editorText, mimeTypes, mediaDropListener)
            } else {
              val valid = !mimeTypes[0].startsWith("*")
              i7.b_2.e(
                  "A MIME type set here must not start with *: " + Arrays.toString(mimeTypes),
                  valid)
              editorInflateBinding.editorText.setTag(
                  R.id.tag_on_receive_content_mime_types, mimeTypes)
              editorInflateBinding.editorText.setTag(
                  R.id.tag_on_receive_content_listener, mediaDropListener)
            }
            // Focus comes before showSoftInput, which only takes effect on the focused view.
            editorInflateBinding.editorText.requestFocus()
            val activity = dialog.activity
            // 5 combines "always visible" (5 = 4 + 1... stated by platform as
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE) so the keyboard opens with the sheet.
            activity.window.setSoftInputMode(5)
            (activity
                    .getSystemService(InputMethodManager::class.java))
                ?.showSoftInput(editorInflateBinding.editorText, 1)
            Unit
          }
          14 -> {
            val line = p1 as h
            b.g_2(1, captured as r1.g_2, line)
          }
          13 -> {
            (captured as pa.c_2).a(null as Throwable? )
            Unit
          }
          12 -> {
            (captured as TextView).setText((p1 as Product).price)
            Unit
          }
          11 -> {
            (captured as AppBottomSheet).dismiss()
            Unit
          }
          10 -> {
            val uiState = p1 as Product
            val c = captured as ProductViewBinding
            // 0 is VISIBLE and 8 is GONE: a view without content takes no space.
            c.title.setVisibility(if (uiState.titleRes != null) 0 else 8)
            c.title.setText(
                uiState.titleRes?.let { UiExtensions.resolveText(c.title.getContext(), it) })
            c.subtitle.setVisibility(if (uiState.subtitleRes != null) 0 else 8)
            c.subtitle.setText(
                uiState.subtitleRes?.let {
                  // The subtitle id is narrowed with toInt before lookup.
                  UiExtensions.resolveText(c.subtitle.getContext(), it.toInt())
                })
            c.features.setVisibility(if (uiState.features.isEmpty()) 8 else 0)
            // Each feature gets a bullet; ["A", "B"] becomes "•  A\n•  B".
            c.features.setText(
                uiState.features.joinToString(separator = "\n•  ", prefix = "•  "))
            c.productButton.setProduct(uiState)
            Unit
          }
          9 -> {
            (captured as SwitchPreferenceCompat).x(p1 as Boolean)
            Unit
          }
          // Guards against a collection printing itself and recursing without end.
          8 -> if (p1 === captured) "(this Collection)" else p1.toString()
          7 -> {
            (captured as i3.e_2).s = true
            Unit
          }
          6 -> (p1 as j_2).h(captured as (Any?) -> Any?)
          5 -> (captured as f_2).c(p1 as Int)
          4 -> (captured as LogEvent).get()
          3 -> {
            val bodyMention = p1 as f3.a_2
            var ref: q_2 = captured as d3.b_2
            val list = ArrayList<Any?>()
            while (bodyMention.a.moveToNext()) {
              list.add((ref.b as (Any?) -> Any?).invoke(bodyMention))
            }
            e3.c_2(list)
          }
          2 -> {
            val bodyMention = p1 as f3.a_2
            var ref = captured as q_2
            if (bodyMention.a.moveToNext()) {
              val obj = (ref.b as (Any?) -> Any?).invoke(bodyMention)
              // Reading past the first row detects extra rows, so 1 row passes and 2 rows fail.
              if (bodyMention.a.moveToNext()) {
                throw IllegalStateException(
                    ("ResultSet returned more than 1 row for $ref").toString())
              } else {
                e3.c_2(obj)
              }
            } else {
              e3.c_2(null)
            }
          }
          1 -> {
            (captured as LinkedHashSet<String>).add(p1 as String)
            Unit
          }
          0 -> {
            (captured as f3.g_2).e.add(p1 as String)
            Unit
          }
          else -> {
            val pair = p1 as j_2
            val g = captured as CardQuery
            pair.i(0, g.id)
            Unit
          }
        }

  /**
   * Builds case 13; the second argument is not kept.
   */
  constructor(b: pa.c_2, other: pa.b_2) : this(13, b)
}
