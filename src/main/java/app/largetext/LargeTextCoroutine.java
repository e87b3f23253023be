/*
 * A suspend lambda with two bodies chosen by type. Type 0 draws the card frame into a new bitmap
 * and returns it. Every other type pops the navigation back stack up to and including the
 * large-text destination. Neither body suspends, so invokeSuspend finishes in one call, and invoke
 * always runs a fresh copy made by create.
 */
package app.largetext;

import com.mivenia.gigatext.R;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.mivenia.gigatext.largetext.LargeTextFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LargeTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int type;
    public final LargeTextFragment fragment;

    public LargeTextCoroutine(LargeTextFragment fragment, Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        switch (type) {
            case 0:
                // Type 0 passes on invokeSuspend's result, the bitmap; other types discard it and return the
                // unit value.
                return ((LargeTextCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                {
                    LargeTextCoroutine coroutine = (LargeTextCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Any type other than 0 is copied as type 1, which selects the same body, so copies keep
        // their behaviour.
        switch (type) {
            case 0:
                return new LargeTextCoroutine(fragment, continuation, 0);
            default:
                return new LargeTextCoroutine(fragment, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LargeTextFragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    // Rethrows if the incoming result is a failure, before any view is touched.
                    ResultKt.throwOnFailure(result);
                    // Renders the card frame into a bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(fragment.getBinding().largeTextFrame.getWidth(),
                            fragment.getBinding().largeTextFrame.getHeight(), Bitmap.Config.ARGB_8888);
                    // Drawing onto a canvas backed by the bitmap copies the frame and its children
                    // as they currently appear; createBitmap above throws for a zero width or
                    // height, as before layout.
                    fragment.getBinding().largeTextFrame.draw(new Canvas(bitmap));
                    return bitmap;
                }
            default:
                ResultKt.throwOnFailure(result);
                // The true argument makes the pop inclusive, removing the large-text destination
                // itself as well as anything above it.
                NavHostFragment.findNavController(fragment).popBackStack(R.id.largeTextFragmentDest, true);
                return Unit.INSTANCE;
        }
    }
}
