package core.preferences;

import android.content.Context;
import android.util.AttributeSet;

import alerts.DialogParams;

import prefs.CancelListener;
import collections.ArrayUtils;

import okhttp3.internal.platform.AppExtensions;

import dialogs.DialogBuilder;

import app.dispatch2.DialogButtonHandler;

public final class ListPreference extends androidx.preference.ListPreference {

    public ListPreference(Context context) {
        this(context, null);
    }

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void onClick() {
        Context context = getContext();
        DialogBuilder dialogBuilder = AppExtensions.newDialogBuilder(context);
        ((DialogParams) dialogBuilder.params).title = getTitle();
        // When the current value is not among the entry values, the index is expected to be -1, so
        // no item shows as checked.
        int selectedIndex = ArrayUtils.indexOf(getEntryValues(), getValue());
        DialogButtonHandler listener = new DialogButtonHandler(1, this);
        dialogBuilder.setSingleChoiceItems(getEntries(), selectedIndex, listener);

        // Cancel only closes the dialog and leaves the stored value as it was.
        dialogBuilder.setNegativeButton(com.mivenia.gigatext.R.string.cancel, new CancelListener(0));
        dialogBuilder.show();
    }

    public ListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public ListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes is dropped and 0 is passed in its place, so a style resource given here has
        // no effect.
        super(context, attrs, defStyleAttr, 0);
    }
}
