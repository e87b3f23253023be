/*
 * A function object that binds the root of an inflated debug layout into a FragmentDebugBinding.
 * It is exposed as the single BINDER instance.
 */
package app.debug;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.gigatext.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentDebugBinding;

public final class FragmentDebugBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final FragmentDebugBindingFactory BINDER;

    static {
        BINDER = new FragmentDebugBindingFactory(1, FragmentDebugBinding.class, "bind", "bind(Landroid/view/View;)Lcore/debugging/databinding/FragmentDebugBinding;", 0);
    }

    public FragmentDebugBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object argument) {
        View rootView = (View) argument;
        Intrinsics.checkNotNullParameter(rootView, "p0");
        // id always holds the view currently being looked up, so the exception below names the
        // first required child that was missing.
        int id = R.id.debug_container;
        LinearLayout debugContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.debug_container);
        if (debugContainer != null) {
            // The flags list is looked up only after the container has been found, and the checks
            // stop at the first miss.
            id = R.id.debug_flags_list;
            RecyclerView debugFlagsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.debug_flags_list);
            if (debugFlagsList != null) {
                // The root itself must be a NestedScrollView, or this cast fails.
                return new FragmentDebugBinding((NestedScrollView) rootView, debugContainer, debugFlagsList);
            }
        }
        // This is reached when either child is null. For example, if the container is found but
        // the list is absent, the message names debug_flags_list.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
