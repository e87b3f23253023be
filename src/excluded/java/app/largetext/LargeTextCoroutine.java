package app.largetext;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.mivenia.gigatext.largetext.LargeTextFragment;

import h9.u_2;

import ha.v_2;

import v9.p_2;

/**
 * Type 0 renders the frame into a bitmap and returns it; any other type navigates back.
 */
public final class LargeTextCoroutine extends n9.i implements p_2 {

    public final int type;
    public final LargeTextFragment fragment;

    public LargeTextCoroutine(LargeTextFragment fragment, l9.c_2 continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object g(Object p00, Object p1) {
        v_2 scope = (v_2) p00;
        l9.c_2 continuation = (l9.c_2) p1;
        switch (type) {
            case 0:
                // Type 0 passes on p's result, the bitmap; other types discard it and return the
                // unit value.
                return ((LargeTextCoroutine) m(scope, continuation)).p(u_2.a);
            default:
                {
                    LargeTextCoroutine coroutine = (LargeTextCoroutine) m(scope, continuation);
                    u_2 unit = u_2.a;
                    coroutine.p(unit);
                    return unit;
                }
        }
    }

    @Override
    public final l9.c_2 m(Object obj, l9.c_2 continuation) {
        switch (type) {
            case 0:
                return new LargeTextCoroutine(fragment, continuation, 0);
            default:
                return new LargeTextCoroutine(fragment, continuation, 1);
        }
    }

    @Override
    public final Object p(Object result) {
        LargeTextFragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    // Rethrows a failure carried in result before doing any work.
                    h9.a_2.e(result);
                    // Renders the card frame into a bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(fragment.getBinding2().largeTextFrame.getWidth(),
                            fragment.getBinding2().largeTextFrame.getHeight(), Bitmap.Config.ARGB_8888);
                    fragment.getBinding2().largeTextFrame.draw(new Canvas(bitmap));
                    return bitmap;
                }
            default:
                h9.a_2.e(result);
                i7.b_2.n(fragment).b();
                return u_2.a;
        }
    }
}
