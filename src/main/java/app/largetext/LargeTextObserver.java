/*
 * One Function1 class whose type picks how a value pushed to the large-text fragment is applied.
 * Type 0 shows or hides the button group, 1 sets the activity orientation, 2 switches window
 * brightness, and 3 deletes a card by id. Any other type renders a card. The card path updates the
 * fragment's stored card, colours, text, shadow, name or size slider, and image, or leaves the
 * screen when the card is null.
 */
package app.largetext;

import com.mivenia.gigatext.R;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.cards.CardDeleteTask;
import app.cards.CardsRepository;
import app.cards.MediaStorage;
import app.cards.db.CardEntity;
import coil.request.ImageRequest;
import app.cards.work.ObservedCardMessage;
import app.ui.Views;

import com.mivenia.gigatext.largetext.LargeTextFragment;

import core.largetext.AutoResizeTextView;

import androidx.navigation.fragment.NavHostFragment;

import coil.Coil;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;

import telemetry.TelemetryProvider;

public final class LargeTextObserver implements Function1 {

    public final int type;
    public final LargeTextFragment fragment;

    public LargeTextObserver(LargeTextFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Only the card path sets file, and only when the card shows no text and has a media file
        // name.
        File file = null;
        LargeTextFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                {
                    Boolean visible = (Boolean) value;
                    // INVISIBLE rather than GONE keeps the buttons' layout space, so the rest of
                    // the screen does not shift when they toggle.
                    fragment.getBinding().largeTextButtons.setVisibility((visible ? View.VISIBLE : View.INVISIBLE));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Integer orientation = (Integer) value;
                    // The value is passed straight through, so it must be one of the ActivityInfo
                    // screen orientation constants.
                    fragment.requireActivity().setRequestedOrientation(orientation);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Boolean maxBrightness = (Boolean) value;
                    // False gives the window back the brightness it had before this screen.
                    if (maxBrightness) {
                        Window window = fragment.requireActivity().getWindow();
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        // The full-brightness override applies to this window only, not to the
                        // system brightness setting.
                        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                        window.setAttributes(layoutParams);
                    } else {
                        Window window = fragment.requireActivity().getWindow();
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.screenBrightness = fragment.originalBrightness;
                        window.setAttributes(layoutParams);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    long cardId = (Long) value;
                    // The delete task runs in the repository's scope rather than in the fragment's
                    // lifecycle scope.
                    BuildersKt.launch(fragment.getCardsRepository().scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardDeleteTask(fragment, cardId, null));
                    return Unit.INSTANCE;
                }
            default:
                {
                    CardEntity card = (CardEntity) value;
                    TelemetryProvider.getInstance().logIfVerbose("LargeTextFragment", "cardLiveData.observe", new ObservedCardMessage(23, card));
                    if (card == null) {
                        // A null emission leaves the screen; the pop is inclusive, so the
                        // large-text destination itself is removed.
                        NavHostFragment.findNavController(fragment).popBackStack(R.id.largeTextFragmentDest, true);
                    } else {
                        String backgroundColor = card.backgroundColor;
                        fragment.card = card;
                        // Both the frame and the container take the card's background colour,
                        // falling back to the last used one when the card has none;
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse.
                        fragment.getBinding().largeTextFrame.setBackgroundColor(Color.parseColor(backgroundColor == null ? CardsRepository.prefs.getLastUsedBackgroundColor() : backgroundColor));
                        fragment.getBinding().largeTextContainer.setBackgroundColor(Color.parseColor(backgroundColor == null ? CardsRepository.prefs.getLastUsedBackgroundColor() : backgroundColor));
                        AutoResizeTextView largeTextText = fragment.getBinding().largeTextText;
                        // A card with no text hides the text view, and that visibility decides
                        // further down whether the image is shown.
                        largeTextText.setVisibility(card.text == null ? View.GONE : View.VISIBLE);
                        largeTextText.setText(MediaStorage.cardText(card));
                        String textColor = card.textColor;
                        largeTextText.setTextColor(Color.parseColor(textColor == null ? CardsRepository.prefs.getLastUsedTextColor() : textColor));
                        Long shadowRadius = card.shadowRadius;
                        // A missing shadow radius becomes 0, which removes the shadow layer; the
                        // offset is fixed at 4 by 4 pixels in black.
                        largeTextText.setShadowLayer(shadowRadius != null ? shadowRadius.longValue() : 0.0F, 4.0F, 4.0F, Color.BLACK);
                        TextResizeListener resizeListener = new TextResizeListener(fragment);
                        // Each card emission replaces the previous emission's listener, so one listener stays.
                        largeTextText.listeners.clear();
                        largeTextText.listeners.add(resizeListener);
                        CharSequence text = fragment.getBinding().largeTextText.getText();
                        // The check uses the text as set on the view, from MediaStorage.cardText,
                        // not the card's raw text: multi-line text gets the size slider instead of
                        // the name, and single-line text gets the name instead of the slider.
                        if (StringsKt.contains(text, '\n', false)) {
                            Views.hide(fragment.getBinding().largeTextName);
                            // An edit can turn a single-line card into a multi-line one.
                            Views.show(fragment.getBinding().largeTextSizeSlider);
                        } else {
                            Views.hide(fragment.getBinding().largeTextSizeSlider);
                            Views.show(fragment.getBinding().largeTextName);
                            TextView largeTextName = fragment.getBinding().largeTextName;
                            String name = card.name;
                            // A card without a name shows an empty label rather than keeping the
                            // previous card's name.
                            largeTextName.setText(name == null ? "" : name);
                        }
                        ImageView pictureView = fragment.getBinding().largeTextImage;
                        // The image and the text are exclusive: a visible text view always hides
                        // the image, and the image is loaded only for a card without text that has
                        // a media file.
                        if (fragment.getBinding().largeTextText.getVisibility() == View.VISIBLE) {
                            pictureView.setVisibility(View.GONE);
                        } else {
                            String imageFileName = card.mediaFile;
                            if (imageFileName != null) {
                                file = FilesKt.resolve(MediaStorage.mediaDir, imageFileName);
                            }
                            if (file == null) {
                                pictureView.setVisibility(View.GONE);
                            } else {
                                // A previous emission (a text card) may have hidden the view.
                                pictureView.setVisibility(View.VISIBLE);
                                ImageRequest.Builder request = new ImageRequest.Builder(pictureView.getContext()).data(file).target(pictureView);
                                // Coil loads the file asynchronously into the view through the
                                // enqueued request.
                                Coil.imageLoader(pictureView.getContext()).enqueue(request.build());
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
