/*
 * Returns one of three values reached through fragment.K(), chosen by kind: 0 returns its d()
 * result, 1 returns its c() result, and any other kind returns the value of its A field, cast to
 * androidx.lifecycle.c1_2 and passed to w9.i.d before it is returned.
 */
package app.cards;

import com.mivenia.gigatext.cards.CardsFragment;

public final class CardsFragmentSupplier extends w9.j_2 implements v9.a_2 {

    public final int kind;
    public final CardsFragment fragment;

    public CardsFragmentSupplier(CardsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return fragment.K().d();
            case 1:
                return fragment.K().c();
            default:
                androidx.lifecycle.c1_2 defaultView = (androidx.lifecycle.c1_2) fragment.K().A.getValue();
                w9.i.d(defaultView, "requireActivity().defaultViewModelProviderFactory");
                return defaultView;
        }
    }
}
