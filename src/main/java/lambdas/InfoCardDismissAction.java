package lambdas;

import app.infocard.InfoCardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 2: dismisses an info card: its source forgets it (the item's dismiss listener, a
 * ShutdownAction) and the card's own onDismiss runs (records the dismissal, refreshes the list).
 */
public final class InfoCardDismissAction implements Function0 {
  public final int kind;
  public final Object target;

  public InfoCardDismissAction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object invoke() {
    // target must be an InfoCardItem, or the cast throws.
    InfoCardItem item = (InfoCardItem) target;
    // The source forgets the card before its onDismiss runs; a null of either is skipped.
    if (item.dismissListener != null) {
      item.dismissListener.invoke();
    }
    if (item.content.onDismiss != null) {
      item.content.onDismiss.invoke();
    }
    return Unit.INSTANCE;
  }
}
