package app.cards.db;

import app.database.TableChangeListener;

import kotlin.jvm.functions.Function1;

/** The Card row mapper (cursor row to {@link CardEntity}) under the name getAllCards uses; delegates to TableChangeListener(6). */
public final class Offset implements Function1 {
  public final int kind;

  public Offset(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(Object cursor) {
    // Builds a new mapper for each row. The result does not depend on kind.
    return new TableChangeListener(6).invoke(cursor);
  }
}
