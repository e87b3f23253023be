/*
 * Replaces the stock list dialog with a Material single-choice dialog that is built on each click.
 */
package core.preferences;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import prefs.CancelListener;
import kotlin.collections.ArraysKt;

import app.dispatch.DialogButtonHandler;

public final class ListPreference extends androidx.preference.ListPreference {

    public ListPreference(Context context) {
        this(context, null);
    }

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void onClick() {
        Context context = getContext();
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        dialogBuilder.setTitle(getTitle());
        // If the current value is not among the entry values, indexOf gives -1 and the dialog
        // opens with no item checked.
        int selectedIndex = ArraysKt.indexOf(getEntryValues(), getValue());
        DialogButtonHandler listener = new DialogButtonHandler(1, this);
        dialogBuilder.setSingleChoiceItems(getEntries(), selectedIndex, listener);

        // Adds a Cancel button handled by a CancelListener.
        dialogBuilder.setNegativeButton(com.mivenia.gigatext.R.string.cancel, new CancelListener(0));
        dialogBuilder.show();
    }

    public ListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public ListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, 0);
    }
}
