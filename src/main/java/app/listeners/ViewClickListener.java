package app.listeners;

import android.view.View;

import app.dispatch.ActionDispatcher;

/** Kind 8: a tap on a card tile of the home screen (target the CardsFragment, item the CardItem); ActionDispatcher kind 6 handles it. */
public final class ViewClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object item;

  public ViewClickListener(int kind, Object target, Object item) {
    this.kind = kind;
    this.target = target;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    // A new dispatcher is made on every tap. It is always kind 6; this listener's kind is not
    // passed on.
    new ActionDispatcher(6, target, item).invoke(view);
  }
}
