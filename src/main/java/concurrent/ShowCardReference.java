/*
 * Lets code that takes a Function1 open a card: invoke turns its Number argument into a long and
 * calls showCard on the receiver.
 */
package concurrent;

import com.mivenia.gigatext.cards.CardsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The function reference CardsFragment::showCard(Long): after the editor saves a card, shows it large. */
public final class ShowCardReference extends FunctionReferenceImpl implements Function1 {
  public ShowCardReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
    // The last two parameters are not passed on; the receiver must be a CardsFragment, or the cast
    // in invoke fails.
    super(arity, receiver, owner, name, signature, flags);
  }

  @Override
  public Object invoke(Object cardId) {
    ((CardsFragment) receiver).showCard(((Number) cardId).longValue());
    return Unit.INSTANCE;
  }
}
