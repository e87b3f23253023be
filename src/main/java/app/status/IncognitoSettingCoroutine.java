/*
 * Kotlin suspend lambda whose body is chosen by variant: 0 logs a fixed event code through the
 * EventLogger, any other value asks the CardsRepository from the ServiceLocator to force a refresh
 * tagged incognitoSettingChanged. invoke builds a fresh instance through create and runs its body
 * at once; both bodies return Unit without suspending.
 */
package app.status;

import app.cache.EventLogger;
import app.cards.CardsRepository;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import app.services.ServiceLocator;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class IncognitoSettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Selects the body; create copies it, so a coroutine built as variant 1 stays variant 1.
   */
  public final int variant;

  public IncognitoSettingCoroutine(int arity, Continuation continuation, int variant) {
    super(arity, continuation);
    this.variant = variant;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope scope = (CoroutineScope) obj;
    Continuation continuation = (Continuation) obj2;
    switch (variant) {
      case 0: {
        IncognitoSettingCoroutine coroutine = (IncognitoSettingCoroutine) create(scope, continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
      }
      default: {
        IncognitoSettingCoroutine coroutine = (IncognitoSettingCoroutine) create(scope, continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
      }
    }
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    switch (variant) {
      case 0:
        // Arity 2 matches the scope and continuation taken by invoke.
        return new IncognitoSettingCoroutine(2, continuation, 0);
      default:
        return new IncognitoSettingCoroutine(2, continuation, 1);
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    switch (variant) {
      case 0:
        // Rethrows if the coroutine was resumed with a failure result, before the body runs.
        ResultKt.throwOnFailure(obj);
        EventLogger.INSTANCE.log(40100L);
        return Unit.INSTANCE;
      default:
        ResultKt.throwOnFailure(obj);
        ((CardsRepository) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(CardsRepository.class))).forceRefresh("incognitoSettingChanged");
        return Unit.INSTANCE;
    }
  }
}
