package app.preferences;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog (Cancel); every kind dismisses. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The kind is not read. Dismissing rather than cancelling means no cancel listener runs.
        dialog.dismiss();
    }
}
