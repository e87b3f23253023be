/*
 * Suspending check that yields whether incognito mode is on, boxed as a Boolean; invoke makes a
 * new instance bound to the given continuation and runs its body at once with Unit.
 */
package app.cards;

import com.mivenia.gigatext.settings.MainSettingsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class PremiumCheckAction extends SuspendLambda implements Function1<Object, Object> {

    @Override
    public final Object invoke(Object p0) {
        Continuation completion = (Continuation) p0;
        return new PremiumCheckAction(1, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result that is passed in is rethrown before the setting is read.
        ResultKt.throwOnFailure(obj);

        return MainSettingsFragment.defaultListener.isIncognito();
    }

    public PremiumCheckAction(int p0, Continuation p1) {
        super(p0, p1);
    }
}
