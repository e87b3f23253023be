/*
 * A function object that turns an inflated root view into a FragmentColorsMaterialYouBinding. It
 * is exposed as the single BINDER instance that MaterialYouColorsFragment passes to its
 * view-binding delegate.
 */
package app.debug;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ScrollView;

import com.mivenia.gigatext.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentColorsMaterialYouBinding;

public final class ColorsMaterialYouBinder extends FunctionReferenceImpl implements Function1 {
    public static final ColorsMaterialYouBinder BINDER;

    static {
        // Arity 1, the name bind and the JVM signature describe the referenced bind method for
        // Kotlin's function-reference metadata.
        BINDER = new ColorsMaterialYouBinder(1, FragmentColorsMaterialYouBinding.class, "bind", "bind(Landroid/view/View;)Lcore/debugging/databinding/FragmentColorsMaterialYouBinding;", 0);
    }

    public ColorsMaterialYouBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object argument) {
        View rootView = (View) argument;
        Intrinsics.checkNotNullParameter(rootView, "p0");
        int id = R.id.colors_material_you_container;
        // The grid must be found as a child of the root. The root itself is cast to ScrollView, so
        // a layout with any other root type throws ClassCastException.
        GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, R.id.colors_material_you_container);
        if (gridLayout != null) {
            return new FragmentColorsMaterialYouBinding((ScrollView) rootView, gridLayout);
        }
        // The id is turned into its resource name so the exception message names the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
