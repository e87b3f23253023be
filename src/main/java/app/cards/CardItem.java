/*
 * Shows one stored card as a grid tile through Groupie's view-binding item. initializeViewBinding
 * finds the tile's four views, and bind fills them from the CardEntity, falling back to the
 * last-used colors in CardsRepository.prefs when the card has none. A card with text shows the
 * text and hides the image; a card without text loads its media file from MediaStorage.mediaDir
 * into the image with Coil. getDragDirs lets CardsItemTouchCallback drag the tile.
 */
package app.cards;

import com.xwray.groupie.viewbinding.BindableItem;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cards.db.CardEntity;
import app.databinding.ItemCardBinding;
import app.ext.Extensions;
import app.listeners.ViewClickListener;
import app.ui.ColorUtilsKt;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.cards.CardsFragment;
import com.google.android.material.card.MaterialCardView;

import core.largetext.AutoResizeTextView;

import java.io.File;

import coil.Coil;
import coil.request.ImageRequest;

import kotlin.io.FilesKt;

public final class CardItem extends BindableItem<ViewBinding> {

    public final CardsFragment fragment;
    public final CardEntity card;

    public CardItem(CardsFragment fragment, CardEntity card) {
        this.fragment = fragment;
        this.card = card;
    }

    /** Drag directions: up, down, left and right. */
    @Override
    public final int getDragDirs() {
        // The touch callback makes these the drag directions; cards are not swiped.
        return ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }

    @Override
    public final long getId() {
        // Groupie uses this id as the item's identity, so items built for the same card id count
        // as the same row.
        return card.id;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_card;
    }

    @Override
    public final void bind(ViewBinding binding) {
        ItemCardBinding viewBinding = (ItemCardBinding) binding;
        final AutoResizeTextView cardText = viewBinding.cardText;
        final View cardContainer = viewBinding.cardContainer;
        // A null color falls back to the last color the user picked; a string that
        // Color.parseColor rejects yields ACCENT_COLOR, so the bind does not fail.
        String colorHex = card.backgroundColor != null ? card.backgroundColor : CardsRepository.prefs.getLastUsedBackgroundColor();
        int cardColor;
        try {
            cardColor = Color.parseColor(colorHex);
        } catch (Throwable e) {
            cardColor = ColorUtilsKt.ACCENT_COLOR;
        }
        cardContainer.setBackgroundTintList(Extensions.colorStateList(cardColor));
        // Whether card.text is null is the only thing that decides text visibility, and the image
        // branch below reads this visibility back.
        cardText.setVisibility(card.text != null ? View.VISIBLE : View.GONE);
        cardText.setText(MediaStorage.cardText(card));

        String textColorHex = card.textColor != null ? card.textColor : CardsRepository.prefs.getLastUsedTextColor();
        int textColor;
        try {
            textColor = Color.parseColor(textColorHex);
        } catch (Throwable e) {
            textColor = ColorUtilsKt.ACCENT_COLOR;
        }
        cardText.setTextColor(Extensions.colorStateList(textColor));

        // A null radius becomes 0, which removes the shadow layer; any other radius draws a black
        // shadow offset 2 px right and 2 px down.
        float shadowRadius = card.shadowRadius != null ? card.shadowRadius : 0.0f;
        cardText.setShadowLayer(shadowRadius, 2.0f, 2.0f, Color.BLACK);

        viewBinding.cardName.setText(card.name != null ? card.name : "");

        final ImageView cardImage = viewBinding.cardImage;
        if (cardText.getVisibility() == View.VISIBLE) {
            cardImage.setVisibility(View.GONE);
        } else {
            // Example: mediaFile "a.jpg" resolves to a.jpg inside mediaDir; with no mediaFile the
            // image stays hidden, and the tile shows only its color and name.
            File imageFile = card.mediaFile != null ? FilesKt.resolve(MediaStorage.mediaDir, card.mediaFile) : null;
            if (imageFile != null) {
                // Shown again here: a recycled tile may have hidden it for a text card.
                cardImage.setVisibility(View.VISIBLE);
                Coil.imageLoader(cardImage.getContext()).enqueue(new ImageRequest.Builder(cardImage.getContext()).data(imageFile).target(cardImage).build());
            } else {
                cardImage.setVisibility(View.GONE);
            }
        }
        // A new listener is set on every bind and replaces the one left by the card this recycled
        // view showed before.
        cardContainer.setOnClickListener(new ViewClickListener(8, fragment, this));
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        // id tracks the view being looked up so the exception names the first missing one; the
        // root must be item_card's LinearLayout.
        int id = R.id.card_container;
        MaterialCardView cardContainer = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_container);
        if (cardContainer != null) {
            id = R.id.card_image;
            ImageView cardImage = (ImageView) ViewBindings.findChildViewById(view, R.id.card_image);
            if (cardImage != null) {
                id = R.id.card_name;
                TextView cardName = (TextView) ViewBindings.findChildViewById(view, R.id.card_name);
                if (cardName != null) {
                    id = R.id.card_text;
                    AutoResizeTextView cardText = (AutoResizeTextView) ViewBindings.findChildViewById(view,
                            R.id.card_text);
                    if (cardText != null) {
                        return new ItemCardBinding((LinearLayout) view, cardContainer, cardImage, cardName, cardText);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
