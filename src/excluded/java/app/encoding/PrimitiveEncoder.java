/*
 * Value encoder that writes a String or a Boolean as a single bare value through the context's
 * value methods.
 */
package app.encoding;

import java.io.IOException;

public final class PrimitiveEncoder implements p7.e_2 {
    // 0 encodes a String, any other value a Boolean.
    public final /* synthetic */ int variant;

    public PrimitiveEncoder(int variant) {
        this.variant = variant;
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        int variant = this.variant;
        // Either branch throws ClassCastException if the value is not of the type its variant
        // expects.
        switch (variant) {
            case 0:
                ((p7.f_2) context).b((String) value);
                return;
            default:
                ((p7.f_2) context).d(((Boolean) value).booleanValue());
                return;
        }
    }
}
