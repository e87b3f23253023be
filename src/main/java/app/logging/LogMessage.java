package app.logging;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log text with one captured value; kind 14: the card ids in their new display order
 * (CardsItemTouchCallback), 15: content received by the editor (ContentReceiver).
 */
public final class LogMessage implements Function0 {
  public final int kind;
  public final Object value;

  public LogMessage(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public Object invoke() {
    // Every kind except 15 gets the cardIds prefix. A null value prints as "null".
    return kind == 15 ? "Received: " + value : "cardIds: " + value;
  }
}
