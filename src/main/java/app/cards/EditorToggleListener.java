/*
 * Click handler for the editor bindings. Type 0 toggles the name field between VISIBLE and GONE,
 * and any other type clears the editor text.
 */
package app.cards;

import android.view.View;

import databinding.EditorBindings;

import kotlin.jvm.internal.Intrinsics;

public final class EditorToggleListener implements View.OnClickListener {
    public final int type;
    public final EditorBindings binding;
    public EditorToggleListener(EditorBindings editorBindings, int type) {
        this.type = type;
        this.binding = editorBindings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                EditorBindings editorBindings = this.binding;
                editorBindings.editorText.setText(null);
                break;
            }
            case 0: {
                EditorBindings editorBindings = this.binding;
                View editorName = editorBindings.editorName;
                // Fails at once if the binding has no editorName view.
                Intrinsics.checkNotNullExpressionValue(editorName, "editorName");
                editorName.setVisibility(editorBindings.editorName.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // Focus is requested only when the field has just become visible, not when it has
                // just been hidden.
                if (editorBindings.editorName.getVisibility() != View.VISIBLE) break;
                editorBindings.editorName.requestFocus();
            }
        }
    }
}
