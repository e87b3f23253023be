package textwatch

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import databinding.EditorBindings

/** The editor's text field (kind 1): the clear button shows only while there is text to clear. */
class EditorTextWatcher(private val kind: Int, private val bindings: EditorBindings) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // GONE also frees the button's space. Null and empty text both hide it, and kind is not
        // read.
        bindings.editorClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
