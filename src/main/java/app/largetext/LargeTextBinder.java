/*
 * Binds an inflated large-text layout to its binding object by looking up each required child view
 * in turn and building the binding once every view is found. INSTANCE is the shared function
 * reference handed to code that expects a one-argument function, and invoke does the whole
 * conversion. A missing view stops the lookup at that view and ends in an exception that names it,
 * so a partly filled binding is never returned.
 */
package app.largetext;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.mivenia.gigatext.R;
import com.google.android.material.slider.Slider;

import core.largetext.AutoResizeTextView;
import core.ui.roundcoloredbutton.RoundColoredButton;

import com.mivenia.gigatext.databinding.FragmentLargeTextBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Function reference that binds a view to a {@link FragmentLargeTextBinding}. */
public final class LargeTextBinder extends FunctionReferenceImpl implements Function1 {

    /**
     * The arguments describe the referenced function: arity 1, the binding class as owner, the
     * method name bind, and its JVM signature taking a View and returning the binding, with no
     * flags.
     */
    public static final LargeTextBinder INSTANCE = new LargeTextBinder(1, FragmentLargeTextBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/mivenia/gigatext/databinding/FragmentLargeTextBinding;", 0);

    public LargeTextBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        // id is set before each lookup to the view being looked up, so the error at the end names
        // the first view that was not found; for example, if the edit button is absent, the
        // message names large_text_edit_button.
        int id = R.id.large_text_back_button;
        RoundColoredButton backButton = (RoundColoredButton) ViewBindings.findChildViewById(view,
                R.id.large_text_back_button);
        if (backButton != null) {
            id = R.id.large_text_buttons;
            Group buttons = (Group) ViewBindings.findChildViewById(view, R.id.large_text_buttons);
            if (buttons != null) {
                // The root is cast rather than looked up, so the layout's top-level view must be a
                // ConstraintLayout or this cast throws.
                ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.large_text_edit_button;
                RoundColoredButton editButton = (RoundColoredButton) ViewBindings.findChildViewById(view,
                        R.id.large_text_edit_button);
                if (editButton != null) {
                    id = R.id.large_text_frame;
                    FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.large_text_frame);
                    if (frame != null) {
                        id = R.id.large_text_image;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.large_text_image);
                        if (image != null) {
                            id = R.id.large_text_name;
                            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.large_text_name);
                            if (name != null) {
                                id = R.id.large_text_save_button;
                                RoundColoredButton saveButton = (RoundColoredButton) ViewBindings.findChildViewById(view,
                                        R.id.large_text_save_button);
                                if (saveButton != null) {
                                    id = R.id.large_text_share_button;
                                    RoundColoredButton shareButton = (RoundColoredButton) ViewBindings.findChildViewById(view,
                                            R.id.large_text_share_button);
                                    if (shareButton != null) {
                                        id = R.id.large_text_size_slider;
                                        Slider sizeSlider = (Slider) ViewBindings.findChildViewById(view,
                                                R.id.large_text_size_slider);
                                        if (sizeSlider != null) {
                                            id = R.id.large_text_text;
                                            AutoResizeTextView text = (AutoResizeTextView) ViewBindings.findChildViewById(view,
                                                    R.id.large_text_text);
                                            if (text != null) {
                                                // The root is passed in two positions, once as the
                                                // binding's root and once as one of its view fields.
                                                return new FragmentLargeTextBinding(root, backButton, buttons, root, editButton,
                                                        frame, image, name, saveButton, shareButton, sizeSlider, text);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the remembered
        // id into a readable resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
