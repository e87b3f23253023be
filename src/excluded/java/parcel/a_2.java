/*
 * Abstract base that passes 0 to its superclass and implements d_2.
 */
package parcel;

public abstract class a_2 extends com.google.android.gms.internal.play_billing.f_2 implements d_2 {
    public static final int d = 0;

    protected a_2() {
        super(0);
    }
}
