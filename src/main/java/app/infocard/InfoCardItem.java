package app.infocard;

import com.xwray.groupie.viewbinding.BindableItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.mivenia.gigatext.R;
import com.google.android.material.button.MaterialButton;

import databinding.ViewInfoCardBinding;

import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import lambdas.InfoCardDismissAction;

import listeners.MultiClickListener;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

/**
 * List item that renders a Content as an info card with title, description, tips, a custom view,
 * action buttons and an optional dismiss control.
 */
public final class InfoCardItem extends BindableItem<ViewBinding> {
    public final Content content;
    public final Function0 dismissListener;
    public final InfoCardDismissAction binderFactory;

    public InfoCardItem(Content content2, ShutdownAction shutdownAction) {
        Intrinsics.checkNotNullParameter(content2, "content");
        this.content = content2;
        this.dismissListener = shutdownAction;
        this.binderFactory = new InfoCardDismissAction(2, this);
    }

    @Override
    public final int getLayout() {
        return R.layout.view_info_card;
    }

    @Override
    public final void bind(ViewBinding viewBinding) {
        ViewInfoCardBinding infoBinding = (ViewInfoCardBinding) viewBinding;
        Intrinsics.checkNotNullParameter(infoBinding, "viewBinding");
        View view = infoBinding.dismiss;
        TextView textView = infoBinding.message;
        TextView textView2 = infoBinding.title;
        LinearLayout linearLayout = infoBinding.actions;
        FrameLayout frameLayout = infoBinding.customView;
        LinearLayout linearLayout2 = infoBinding.tips;
        View view2 = infoBinding.root;
        Content content2 = this.content;
        int i = content2.columnSpan;
        String str = content2.title;
        // Any span other than 1 makes the card fill the whole grid row; spans are not counted
        // further.
        if (i != 1) {
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            StaggeredGridLayoutManager.LayoutParams gridParams = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams) layoutParams : null;
            if (gridParams != null) {
                gridParams.setFullSpan(true);
            }
        } else if (view2.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) view2.getLayoutParams()).setFullSpan(false);
        }
        Function0 releasable = content2.onDismiss;
        List list = content2.actions;
        List list2 = content2.tips;
        String str2 = content2.description;
        View view3 = content2.customView;
        textView2.setVisibility(0);
        textView2.setText(str);
        textView.setVisibility(str2 != null ? 0 : 8);
        if (str2 != null) {
            textView.setText(str2);
        }
        // Views are recycled, so every container is cleared before refilling to avoid keeping
        // children from a previous card.
        linearLayout2.removeAllViews();
        linearLayout2.setVisibility((list2 == null || list2.isEmpty()) ? 8 : 0);
        if (list2 != null) {
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                Tip tip = (Tip) it.next();
                View inflate = LayoutInflater.from(view2.getContext()).inflate(R.layout.view_tip, null, false);
                int i2 = R.id.tip_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tip_icon);
                if (imageView != null) {
                    i2 = R.id.tip_text;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tip_text);
                    if (textView3 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        textView3.setText(tip.text);
                        imageView.setImageResource(tip.iconRes);
                        linearLayout2.addView(constraintLayout);
                        continue;
                    }
                }
                // Reports which required child was missing from the tip layout; i2 holds the last
                // id looked up.
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        frameLayout.removeAllViews();
        int i3 = 8;
        if (view3 != null) {
            i3 = 0;
        }
        frameLayout.setVisibility(i3);
        if (view3 != null) {
            // A view can have only one parent, so the custom view is detached from any earlier
            // card before being added here.
            AppUtils.removeFromParent(view3);
            frameLayout.removeAllViews();
            frameLayout.addView(view3);
        }
        linearLayout.setVisibility((list == null || list.isEmpty()) ? 8 : 0);
        linearLayout.removeAllViews();
        if (list != null) {
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Action action = (Action) it2.next();
                // Ordinal 0 is PRIMARY and 1 is SECONDARY; adding a Priority value without a
                // branch here throws.
                int ordinal = action.priority.ordinal();
                if (ordinal == 0) {
                    View inflate2 = LayoutInflater.from(view2.getContext()).inflate(R.layout.view_primary_button, (ViewGroup) null, false);
                    if (inflate2 != null) {
                        MaterialButton materialButton = (MaterialButton) inflate2;
                        materialButton.setText(action.title);
                        // Wrapping in MultiClickListener lets the click reach both the action and
                        // this item.
                        materialButton.setOnClickListener(new MultiClickListener(2, action, this));
                        linearLayout.addView(materialButton);
                    } else {
                        throw new NullPointerException("rootView");
                    }
                } else if (ordinal == 1) {
                    View inflate3 = LayoutInflater.from(view2.getContext()).inflate(R.layout.view_secondary_button, (ViewGroup) null, false);
                    if (inflate3 != null) {
                        MaterialButton materialButton2 = (MaterialButton) inflate3;
                        materialButton2.setText(action.title);
                        materialButton2.setOnClickListener(new MultiClickListener(2, action, this));
                        linearLayout.addView(materialButton2);
                    } else {
                        throw new NullPointerException("rootView");
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        // The dismiss control shows only when Content supplies onDismiss, but the click goes
        // through binderFactory rather than calling onDismiss directly.
        view.setVisibility(releasable != null ? 0 : 8);
        if (releasable != null) {
            view.setOnClickListener(new ClickHandler(0, this));
        }
        Function0 releasable2 = content2.onCardClicked;
        // Without onCardClicked the listener is cleared, so a recycled view drops a previous card's
        // listener.
        if (releasable2 != null) {
            view2.setOnClickListener(new ClickHandler(1, releasable2));
        } else {
            view2.setOnClickListener(null);
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i tracks the id being checked so the exception names the first missing view.
        int i = R.id.info_message_actions;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.info_message_actions);
        if (linearLayout != null) {
            i = R.id.info_message_container;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.info_message_container)) != null) {
                i = R.id.info_message_custom_view;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.info_message_custom_view);
                if (frameLayout != null) {
                    i = R.id.info_message_dismiss;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.info_message_dismiss);
                    if (imageView != null) {
                        i = R.id.info_message_message;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.info_message_message);
                        if (textView != null) {
                            i = R.id.info_message_tips;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.info_message_tips);
                            if (linearLayout2 != null) {
                                i = R.id.info_message_title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.info_message_title);
                                if (textView2 != null) {
                                    return new ViewInfoCardBinding((FrameLayout) view, linearLayout, frameLayout, imageView, textView, linearLayout2, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String toString() {
        return "InfoCardItem(title=" + this.content.title + ")";
    }
}
