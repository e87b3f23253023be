package app.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import app.cards.ServiceFactory;
import app.purchases.DoIfEligible;
import app.purchases.ProductId;
import app.status.PurchaseDialogs;
import app.tasks.TaskCallable;

import com.mivenia.gigatext.largetext.LargeTextFragment;

import java.util.Collections;

import telemetry.TelemetryProvider;

/**
 * The large-text screen's image-picker result (kind 17, the only kind): closes the card editor, then
 * imports the picked image once the media product is owned or on trial (the paywall otherwise).
 * TaskCallable(18) does the import, or logs "Media Picker Canceled" for a null uri.
 */
public final class MediaPickerCallback implements ActivityResultCallback<Uri> {
    public final int kind;
    public final LargeTextFragment fragment;

    public MediaPickerCallback(int kind, LargeTextFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Uri uri) {
        TelemetryProvider.getInstance().logDebug("LargeTextFragment", "mediaPicker", () -> "uri: " + uri);
        // The editor sheet is dismissed and its handle cleared before billing starts.
        if (fragment.editorSheet != null) {
            fragment.editorSheet.invoke();
        }
        // The handle is cleared in every case, so a later result cannot dismiss the same sheet
        // again.
        fragment.editorSheet = null;
        // The task is built before the null check, and both branches run the same task: either at
        // once or through the paywall.
        TaskCallable importImage = new TaskCallable(18, uri, fragment);
        // getActivity returns null once the fragment is detached.
        AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
        // A canceled picker (null uri) is only logged, without a paywall; with no attached
        // activity nothing is imported.
        if (uri == null) {
            importImage.invoke();
        } else if (activity != null) {
            String media = "com.mivenia.gigatext.media";
            // The import is handed to the purchase dialog as the action to run once the user is
            // eligible.
            PurchaseDialogs.showPurchaseDialog(activity, Collections.singletonList(new ProductId(media)),
                    new DoIfEligible(media, null, new ServiceFactory(20), new ServiceFactory(21),
                            importImage, 2), 6);
        }
    }
}
