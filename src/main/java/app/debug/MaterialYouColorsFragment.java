/*
 * A debug fragment that inflates the Material You colors layout and pads its container for window
 * insets. It then resolves twelve theme color attributes and logs each one as an XML item line
 * with an HTML color value. The binding comes from a FragmentViewBindingDelegate built with
 * ColorsMaterialYouBinder, and it is read through the KProperty array set up in the static
 * initializer.
 */
package app.debug;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import viewbinding.FragmentViewBindingDelegate;

import app.ui.ColorUtilsKt;

import kotlin.reflect.KProperty;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import databinding.FragmentColorsMaterialYouBinding;

public final class MaterialYouColorsFragment extends Fragment {
    public final FragmentViewBindingDelegate bindingDelegate;
    public static final KProperty[] bindingProperties;

    public MaterialYouColorsFragment() {
        super(com.mivenia.gigatext.R.layout.fragment_colors_material_you);
        bindingDelegate = new FragmentViewBindingDelegate(this, ColorsMaterialYouBinder.BINDER);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The binding is read through the delegate only after the view exists. getValue takes this
        // fragment and the single entry of bindingProperties.
        FragmentColorsMaterialYouBinding binding = (FragmentColorsMaterialYouBinding) bindingDelegate.getValue(this, bindingProperties[0]);
        AppUtils.applyPaddingInsets(binding.colorsContainer);
        logAttribute("colorSurface", com.mivenia.gigatext.R.attr.colorSurface);
        logAttribute("colorOnSurface", com.mivenia.gigatext.R.attr.colorOnSurface);
        logAttribute("colorSurfaceVariant", com.mivenia.gigatext.R.attr.colorSurfaceVariant);
        logAttribute("colorOnSurfaceVariant", com.mivenia.gigatext.R.attr.colorOnSurfaceVariant);
        logAttribute("colorPrimary", com.mivenia.gigatext.R.attr.colorPrimary);
        logAttribute("colorOnPrimary", com.mivenia.gigatext.R.attr.colorOnPrimary);
        logAttribute("colorSecondary", com.mivenia.gigatext.R.attr.colorSecondary);
        logAttribute("colorOnSecondary", com.mivenia.gigatext.R.attr.colorOnSecondary);
        logAttribute("colorPrimaryContainer", com.mivenia.gigatext.R.attr.colorPrimaryContainer);
        logAttribute("colorOnPrimaryContainer", com.mivenia.gigatext.R.attr.colorOnPrimaryContainer);
        logAttribute("android:textColorPrimary", android.R.attr.textColorPrimary);
        logAttribute("android:textColorSecondary", android.R.attr.textColorSecondary);
    }

    /**
     * Resolves the attribute against the current theme with references followed, so a theme
     * attribute that points to a color resource yields the final value in outValue.data.
     */
    public final void logAttribute(String name, int attribute) {
        Context context = requireContext();
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attribute, outValue, true);
        // Logs at error level under the fragment's tag, producing one line per attribute of the
        // form <item name="...">color</item>.
        Log.e("MaterialYouColorsFragment", "<item name=\"" + name + "\">" + ColorUtilsKt.HtmlColor(outValue.data) + "</item>");
    }

    static {
        // Describes the binding property for the delegate. The array has only this entry, which
        // onViewCreated reads at index 0.
        PropertyReference1Impl property = new PropertyReference1Impl(MaterialYouColorsFragment.class, "binding", "getBinding()Lcore/debugging/databinding/FragmentColorsMaterialYouBinding;", 0);
        bindingProperties = new KProperty[]{property};
    }
}
