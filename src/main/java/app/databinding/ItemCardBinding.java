/*
 * Holds the views of one card tile so callers can reach them as fields, and getRoot returns the
 * outer LinearLayout as the tile's root view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import core.largetext.AutoResizeTextView;

/** Binding of item_card: one card tile of the home screen (built by CardItem from ids card_container, card_image, card_name, card_text). */
public final class ItemCardBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final MaterialCardView cardContainer;
  public final ImageView cardImage;
  public final TextView cardName;
  public final AutoResizeTextView cardText;

  /**
   * Only stores the views it is given and looks nothing up, so the caller must pass each one from
   * the same inflated layout.
   */
  public ItemCardBinding(LinearLayout rootView, MaterialCardView cardContainer, ImageView cardImage, TextView cardName, AutoResizeTextView cardText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.cardText = cardText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
