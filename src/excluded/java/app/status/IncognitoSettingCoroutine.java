package app.status;

import app.cache.EventLogger;
import app.cards.CardsRepository;
import app.continuations.Continuation;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.results.Preconditions;
import app.results.VoidResult;
import app.runtime.Reflection;
import app.services.ServiceLocator;
import app.suspend.SuspendLambda;

/**
 * One class serves two coroutine bodies chosen by variant: 0 logs an event, any other value
 * invalidates the cards repository.
 */
public final class IncognitoSettingCoroutine extends SuspendLambda implements Function2 {
  public final int variant;

  public IncognitoSettingCoroutine(int arity, Continuation continuation, int variant) {
    this.variant = variant;
    // variant is assigned before super so the field is set for anything the superclass constructor
    // triggers.
    super(arity, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int variant = this.variant;
    CoroutineScope scope = (CoroutineScope) obj;
    Continuation continuation = (Continuation) obj2;
    switch (variant) {
      case 0: {
        // A fresh instance runs for each invocation, so this one stays reusable.
        IncognitoSettingCoroutine incognitoSettingCoroutine = (IncognitoSettingCoroutine) create(scope, continuation);
        VoidResult voidResult = VoidResult.INSTANCE;
        incognitoSettingCoroutine.invokeSuspend(voidResult);
        return voidResult;
      }
      default: {
        IncognitoSettingCoroutine incognitoSettingCoroutine2 = (IncognitoSettingCoroutine) create(scope, continuation);
        VoidResult voidResult2 = VoidResult.INSTANCE;
        incognitoSettingCoroutine2.invokeSuspend(voidResult2);
        return voidResult2;
      }
    }
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    switch (variant) {
      case 0:
        // create keeps the variant; any value other than 0 is normalized to 1.
        return new IncognitoSettingCoroutine(2, continuation, 0);
      default:
        return new IncognitoSettingCoroutine(2, continuation, 1);
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    switch (variant) {
      case 0:
        // A failed result passed in is rethrown before any work is done.
        Preconditions.throwOnFailure(obj);
        EventLogger.INSTANCE.log(40100L);
        return VoidResult.INSTANCE;
      default:
        Preconditions.throwOnFailure(obj);
        ((CardsRepository) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(CardsRepository.class))).invalidate("incognitoSettingChanged");
        return VoidResult.INSTANCE;
    }
  }
}
