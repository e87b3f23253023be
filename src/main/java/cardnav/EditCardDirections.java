package cardnav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import navigation.AnywhereToLargeTextAction;

/** Navigation to a card's own screen (the large-text screen); delegates to {@link AnywhereToLargeTextAction}. */
public final class EditCardDirections implements NavDirections {
  public final long cardId;
  private final AnywhereToLargeTextAction action;

  public EditCardDirections(long cardId) {
    this.cardId = cardId;
    this.action = new AnywhereToLargeTextAction(cardId);
  }

  @Override
  public int getActionId() {
    return action.getActionId();
  }

  @Override
  public Bundle getArguments() {
    return action.getArguments();
  }
}
