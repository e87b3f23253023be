/*
 * Groupie list item that renders a Content as an info card. initializeViewBinding looks up the
 * card's child views and throws if any is missing. bind then fills the title, description, tips,
 * custom view, action buttons and dismiss control, resetting each section first so that a recycled
 * view carries nothing over from another card. Column span switches the cell between a single
 * column and full width in a staggered grid. Dismiss clicks go through dismissAction, which is
 * built with this item, while card clicks call Content.onCardClicked directly.
 */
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

public final class InfoCardItem extends BindableItem<ViewBinding> {
    public final Content content;
    /**
     * Stored from the constructor's ShutdownAction; bind itself never calls it.
     */
    public final Function0 dismissListener;
    public final InfoCardDismissAction dismissAction;

    public InfoCardItem(Content content, ShutdownAction shutdownAction) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.dismissListener = shutdownAction;
        // Built once per item with this item as its target, so every dismiss click on a bound view
        // reaches the same action object.
        this.dismissAction = new InfoCardDismissAction(2, this);
    }

    @Override
    public final int getLayout() {
        return R.layout.view_info_card;
    }

    @Override
    public final void bind(ViewBinding viewBinding) {
        // The binding comes from initializeViewBinding, so the cast to ViewInfoCardBinding holds
        // for views of this item's layout.
        ViewInfoCardBinding infoBinding = (ViewInfoCardBinding) viewBinding;
        Intrinsics.checkNotNullParameter(infoBinding, "viewBinding");
        View dismissView = infoBinding.dismiss;
        TextView messageView = infoBinding.message;
        TextView titleView = infoBinding.title;
        LinearLayout actionsLayout = infoBinding.actions;
        FrameLayout customViewFrame = infoBinding.customView;
        LinearLayout tipsLayout = infoBinding.tips;
        View root = infoBinding.root;
        Content content = this.content;
        int columnSpan = content.columnSpan;
        String title = content.title;
        // A span other than 1 makes the cell full width. A span of 1 resets the flag to false,
        // because a recycled cell may keep full span from an earlier card. Both branches skip
        // layout params that are not StaggeredGridLayoutManager ones.
        if (columnSpan != 1) {
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            StaggeredGridLayoutManager.LayoutParams gridParams = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams) layoutParams : null;
            if (gridParams != null) {
                gridParams.setFullSpan(true);
            }
        } else if (root.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) root.getLayoutParams()).setFullSpan(false);
        }
        Function0 onDismiss = content.onDismiss;
        List actions = content.actions;
        List tips = content.tips;
        String description = content.description;
        View customView = content.customView;
        // The title view is always shown, even when title is null, while the message is hidden
        // whenever description is null.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        messageView.setVisibility(description != null ? View.VISIBLE : View.GONE);
        if (description != null) {
            messageView.setText(description);
        }
        // Old tip rows are removed first; the section hides for a null or empty list and shows
        // otherwise.
        tipsLayout.removeAllViews();
        tipsLayout.setVisibility((tips == null || tips.isEmpty()) ? View.GONE : View.VISIBLE);
        if (tips != null) {
            Iterator it = tips.iterator();
            while (it.hasNext()) {
                Tip tip = (Tip) it.next();
                // Each tip inflates its own row with no parent, and the row is added to tipsLayout
                // once both its icon and its text are found.
                View tipView = LayoutInflater.from(root.getContext()).inflate(R.layout.view_tip, null, false);
                int tipViewId = R.id.tip_icon;
                ImageView tipIcon = (ImageView) ViewBindings.findChildViewById(tipView, R.id.tip_icon);
                if (tipIcon != null) {
                    tipViewId = R.id.tip_text;
                    TextView tipText = (TextView) ViewBindings.findChildViewById(tipView, R.id.tip_text);
                    if (tipText != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) tipView;
                        tipText.setText(tip.text);
                        tipIcon.setImageResource(tip.iconRes);
                        tipsLayout.addView(constraintLayout);
                        continue;
                    }
                }
                // Reports which required child was missing from the tip layout; tipViewId holds the last
                // id looked up.
                String resourceName = tipView.getResources().getResourceName(tipViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The frame is emptied before its visibility is decided, so a card without a custom view
        // never shows a view left from a previous card.
        customViewFrame.removeAllViews();
        int customViewVisibility = View.GONE;
        if (customView != null) {
            customViewVisibility = View.VISIBLE;
        }
        customViewFrame.setVisibility(customViewVisibility);
        if (customView != null) {
            // A View can have only one parent. Detaching it from wherever it sits first lets the
            // same Content be bound again without addView failing.
            AppUtils.removeFromParent(customView);
            customViewFrame.removeAllViews();
            customViewFrame.addView(customView);
        }
        // Visibility is set before the old buttons are removed; both steps run on each bind, so
        // stale buttons never remain.
        actionsLayout.setVisibility((actions == null || actions.isEmpty()) ? View.GONE : View.VISIBLE);
        actionsLayout.removeAllViews();
        if (actions != null) {
            Iterator it2 = actions.iterator();
            while (it2.hasNext()) {
                Action action = (Action) it2.next();
                // Ordinal 0 is PRIMARY and 1 is SECONDARY. Each inflates its own button layout,
                // and the two branches differ only in that layout. Priority has no other constant,
                // so the final else is not reached with the current enum.
                int ordinal = action.priority.ordinal();
                if (ordinal == 0) {
                    View primaryButton = LayoutInflater.from(root.getContext()).inflate(R.layout.view_primary_button, (ViewGroup) null, false);
                    if (primaryButton != null) {
                        MaterialButton materialButton = (MaterialButton) primaryButton;
                        materialButton.setText(action.title);
                        // The listener gets both the action and this item. Buttons are added in
                        // list order, so the first action becomes the first child of
                        // actionsLayout.
                        materialButton.setOnClickListener(new MultiClickListener(2, action, this));
                        actionsLayout.addView(materialButton);
                    } else {
                        // Throws only if inflation returns null, naming the missing root view.
                        throw new NullPointerException("rootView");
                    }
                } else if (ordinal == 1) {
                    View secondaryButton = LayoutInflater.from(root.getContext()).inflate(R.layout.view_secondary_button, (ViewGroup) null, false);
                    if (secondaryButton != null) {
                        MaterialButton materialButton2 = (MaterialButton) secondaryButton;
                        materialButton2.setText(action.title);
                        materialButton2.setOnClickListener(new MultiClickListener(2, action, this));
                        actionsLayout.addView(materialButton2);
                    } else {
                        throw new NullPointerException("rootView");
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        // The dismiss control shows only when Content supplies onDismiss, but the click goes
        // through dismissAction rather than calling onDismiss directly.
        dismissView.setVisibility(onDismiss != null ? View.VISIBLE : View.GONE);
        if (onDismiss != null) {
            // ClickHandler kind 0 invokes this item's dismissAction.
            dismissView.setOnClickListener(new ClickHandler(0, this));
        }
        Function0 onCardClicked = content.onCardClicked;
        // Without onCardClicked the listener is cleared, so a recycled view drops a previous card's
        // listener.
        if (onCardClicked != null) {
            root.setOnClickListener(new ClickHandler(1, onCardClicked));
        } else {
            root.setOnClickListener(null);
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        // Looks up the six child views the binding needs besides the root, which must be a
        // FrameLayout. info_message_container is only checked for presence and is not stored.
        Intrinsics.checkNotNullParameter(view, "view");
        // id tracks the view being checked so the exception names the first missing one.
        int id = R.id.info_message_actions;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.info_message_actions);
        if (linearLayout != null) {
            id = R.id.info_message_container;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.info_message_container)) != null) {
                id = R.id.info_message_custom_view;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.info_message_custom_view);
                if (frameLayout != null) {
                    id = R.id.info_message_dismiss;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.info_message_dismiss);
                    if (imageView != null) {
                        id = R.id.info_message_message;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.info_message_message);
                        if (textView != null) {
                            id = R.id.info_message_tips;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.info_message_tips);
                            if (linearLayout2 != null) {
                                id = R.id.info_message_title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.info_message_title);
                                if (textView2 != null) {
                                    // Argument order matters: root, actions, custom view frame,
                                    // dismiss, message, tips, title.
                                    return new ViewInfoCardBinding((FrameLayout) view, linearLayout, frameLayout, imageView, textView, linearLayout2, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first absent child; the message carries that view's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String toString() {
        // Only the title appears here, unlike Content.toString, which lists every field.
        return "InfoCardItem(title=" + this.content.title + ")";
    }
}
