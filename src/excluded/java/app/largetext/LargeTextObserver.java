package app.largetext;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.cards.CardUpdateTask;
import app.cards.CardsRepository;
import app.cards.MediaStorage;
import app.cards.model.CardEntity;
import app.cards.model.ImageRequestBuilder;
import app.cards.work.CardObserver;
import app.ui.Views;

import com.mivenia.gigatext.largetext.LargeTextFragment;

import core.largetext.AutoResizeTextView;

import h9.u_2;

import ha.x_2;

import java.io.File;

import telemetry.TelemetryProvider;

/**
 * One observer class serves several values; type selects how the incoming value is cast and
 * applied, so a value of the wrong type fails with a ClassCastException.
 */
public final class LargeTextObserver implements v9.l_2 {

    public final int type;
    public final LargeTextFragment fragment;

    public LargeTextObserver(LargeTextFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object k(Object it) {
        File file = null;
        LargeTextFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                {
                    Boolean visible = (Boolean) it;
                    fragment.getBinding2().largeTextButtons.setVisibility((visible ? View.VISIBLE : View.INVISIBLE));
                    return u_2.a;
                }
            case 1:
                {
                    Integer orientation = (Integer) it;
                    fragment.K().setRequestedOrientation(orientation);
                    return u_2.a;
                }
            case 2:
                {
                    Boolean maxBrightness = (Boolean) it;
                    // False leaves the window brightness as it is rather than resetting it.
                    if (maxBrightness) {
                        Window window = fragment.K().getWindow();
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.screenBrightness = 1.0F;
                        window.setAttributes(layoutParams);
                    }
                    return u_2.a;
                }
            case 3:
                {
                    long cardId = (Long) it;
                    x_2.o(fragment.getCardViewModel().scope, null, null, new CardUpdateTask(fragment, cardId, null), 3);
                    return u_2.a;
                }
            default:
                {
                    CardEntity card = (CardEntity) it;
                    TelemetryProvider.getInstance().logIfVerbose("LargeTextFragment", "cardLiveData.observe", new CardObserver(23, card));
                    // A null card means there is nothing to show, so the screen navigates back
                    // instead of rendering.
                    if (card == null) {
                        i7.b_2.n(fragment).b();
                    } else {
                        String backgroundColor = card.backgroundColor;
                        // Stored so later actions such as share and edit can read the current
                        // card.
                        fragment.metadata = card;
                        // A null card colour falls back to the stored default; parseColor throws
                        // on a string it cannot read.
                        fragment.getBinding2().largeTextFrame.setBackgroundColor(Color.parseColor(backgroundColor == null ? CardsRepository.prefs.defaultBackgroundColor() : backgroundColor));
                        fragment.getBinding2().largeTextContainer.setBackgroundColor(Color.parseColor(backgroundColor == null ? CardsRepository.prefs.defaultBackgroundColor() : backgroundColor));
                        AutoResizeTextView largeTextText = fragment.getBinding2().largeTextText;
                        largeTextText.setVisibility(card.text == null ? View.GONE : View.VISIBLE);
                        largeTextText.setText(MediaStorage.cardText(card));
                        String textColor = card.textColor;
                        largeTextText.setTextColor(Color.parseColor(textColor == null ? CardsRepository.prefs.defaultTextColor() : textColor));
                        Long shadowRadius = card.shadowRadius;
                        // A missing shadow radius gives no shadow; the offset of 4 and the black
                        // colour are fixed.
                        largeTextText.setShadowLayer(shadowRadius != null ? shadowRadius.longValue() : 0.0F, 4.0F, 4.0F, Color.BLACK);
                        LargeTextHolder holder = new LargeTextHolder(fragment);
                        // A new holder is added on every card emission, so repeated updates add
                        // more listeners.
                        largeTextText.listeners.add(holder);
                        CharSequence text = fragment.getBinding2().largeTextText.getText();
                        // Multi-line text hides the name; single-line text hides the size slider
                        // and shows the name, or an empty name when it is null.
                        if (ea.i.p0(text, '\n')) {
                            Views.hide(fragment.getBinding2().largeTextName);
                        } else {
                            Views.hide(fragment.getBinding2().largeTextSizeSlider);
                            TextView largeTextName = fragment.getBinding2().largeTextName;
                            String name = card.name;
                            largeTextName.setText(name == null ? "" : name);
                        }
                        ImageView pictureView = fragment.getBinding2().largeTextImage;
                        // The image is shown only when the text is not visible, that is, when the
                        // card has no text.
                        if (fragment.getBinding2().largeTextText.getVisibility() == View.VISIBLE) {
                            pictureView.setVisibility(View.GONE);
                        } else {
                            String imageFileName = card.imageFileName;
                            if (imageFileName != null) {
                                file = s9.g_2.p0(MediaStorage.mediaDir, imageFileName);
                            }
                            // No file name means no file, so the image view is hidden.
                            if (file == null) {
                                pictureView.setVisibility(View.GONE);
                            } else {
                                ta.a_2.J(pictureView, file, new ImageRequestBuilder(18), 2);
                            }
                        }
                    }
                    return u_2.a;
                }
        }
    }
}
