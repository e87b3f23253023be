package cardstate;

import app.cards.db.CardEntity;

/** The card a screen is about to open; TaskCallable(11) navigates to it. */
public final class CardEditState {
  public final CardEntity card;

  /**
   * Stores the given card reference; the field cannot be reassigned.
   */
  public CardEditState(CardEntity card) {
    this.card = card;
  }
}
