/*
 * Provides a single Groupie row type that renders a footnote (kind 0, text), a logcat line (kind
 * 1, text) or a spacer (any other kind, optional height in pixels). The kind picks the layout, the
 * binding class and the binding logic in three parallel when blocks. These blocks must agree for
 * each kind, or the casts in bind fail.
 */
package app.purchases

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import app.footnote.FootnoteBinding
import com.xwray.groupie.viewbinding.BindableItem
import app.logcat.LogcatLineBinding
import app.spacing.SpacingBinding
import com.mivenia.gigatext.R

class ListItem : BindableItem<ViewBinding> {

  private val kind: Int
  /**
   * The value is a String? for kinds 0 and 1 and an Int? for every other kind. bind casts it by
   * kind and throws if the type does not match.
   */
  private val content: Any?

  private constructor(kind: Int, content: Any?) {
    this.kind = kind
    this.content = content
  }

  /**
   * A row of [kind] whose content is a height in pixels (or null for none), as the card list and the
   * debug screen build their trailing spacer (any kind but 0 and 1).
   */
  constructor(
    kind: Int,
    height: Int?,
  ) : this(kind = kind, content = height)

  /**
   * With no argument this makes a kind 2 spacer with a null height.
   */
  constructor(
    content: Int? = null,
  ) : this(kind = 2, content = content)

  constructor(
    line: String,
    kind: Int,
  ) : this(kind = kind, content = line)

  @LayoutRes override fun getLayout(): Int {
    return when (kind) {
      0 -> R.layout.item_footnote
      1 -> R.layout.item_logcat_line
      else -> R.layout.item_spacing
    }
  }

  override fun bind(viewBinding: ViewBinding) {
    when (kind) {
      0 -> (viewBinding as FootnoteBinding).apply {
        footnoteTitle.setText(content as String?)
      }
      1 -> (viewBinding as LogcatLineBinding).apply {
        logcatLine.setText(content as String?)
      }
      else -> (viewBinding as SpacingBinding).apply {
        (content as Int?)?.let {
          root.updateLayoutParams<ViewGroup.LayoutParams> {
            height = it
          }
        }
      }
    }
  }

  override fun initializeViewBinding(view: View): ViewBinding {
    return when (kind) {
      0 -> FootnoteBinding.bind(view)
      1 -> LogcatLineBinding.bind(view)
      else -> SpacingBinding.bind(view)
    }
  }
}
