/*
 * One Function0 class whose type picks what it supplies to the large-text fragment. Type 0
 * launches the image-only media picker and returns unit, 1 builds a CardViewModelFactory for the
 * fragment's card id, and 2 reads that id from the arguments. Any other type builds a line of the
 * app name and the main URL.
 */
package app.largetext;

import android.content.Context;
import android.os.BaseBundle;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.largetext.LargeTextFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LargeTextSupplier implements Function0 {

    public final int type;
    public final LargeTextFragment fragment;

    public LargeTextSupplier(LargeTextFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        LargeTextFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                fragment.resultLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                return Unit.INSTANCE;
            case 1:
                return new CardViewModelFactory(((Number) fragment.cardId.getValue()).longValue());
            case 2:
                {
                    BaseBundle arguments = fragment.getArguments();
                    if (arguments == null) {
                        // Missing arguments throw; a bundle that lacks the key still yields 0, the
                        // default of getLong.
                        throw new IllegalStateException("Missing `cardId` in arguments: " + fragment.getArguments());
                    }
                    return arguments.getLong("cardId");
                }
            default:
                {
                    Context context = fragment.getContext();
                    String appName = context != null ? context.getString(R.string.app_name) : null;
                    Context context2 = fragment.getContext();
                    // Each part is read from the context at call time, so the text follows the
                    // current locale's resources.
                    return appName + ": " + (context2 != null ? context2.getString(R.string.url_main) : null);
                }
        }
    }
}
