/*
 * Finds each fragment_cards view by id once, when bind is called, so CardsFragment reads fields
 * instead of searching the tree; bind takes an already inflated view, such as the fragment's own
 * view in onViewCreated.
 */
package com.mivenia.gigatext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mivenia.gigatext.R;

import core.ui.roundcoloredbutton.RoundColoredButton;

/** Binding of fragment_cards: the home screen's header buttons, card list and create button. */
public final class FragmentCardsBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;
  public final ExtendedFloatingActionButton cardsFabCreate;
  public final RecyclerView cardsList;
  public final RoundColoredButton cardsPremiumButton;
  public final RoundColoredButton cardsSettingsButton;
  public final LinearLayout cardsTopContainer;
  /** The premium button, as the product observer names it. */
  public final RoundColoredButton premiumButton;

  private FragmentCardsBinding(View root) {
    // The cast throws ClassCastException unless the given view is the layout's ConstraintLayout
    // root; an id absent from that view leaves its field null.
    rootView = (ConstraintLayout) root;
    cardsFabCreate = root.findViewById(R.id.cards_fab_create);
    cardsList = root.findViewById(R.id.cards_list);
    // One lookup fills both names, so premiumButton and cardsPremiumButton always refer to the
    // same button.
    cardsPremiumButton = premiumButton = root.findViewById(R.id.cards_premium_button);
    cardsSettingsButton = root.findViewById(R.id.cards_settings_button);
    cardsTopContainer = root.findViewById(R.id.cards_top_container);
  }

  public static FragmentCardsBinding bind(View view) {
    return new FragmentCardsBinding(view);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
