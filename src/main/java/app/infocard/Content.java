/*
 * Immutable data for one info card: a title, an optional description, tips, a custom view,
 * actions, a grid column span and two optional callbacks. The constructor resolves a bitmask of
 * defaulted arguments, and InfoCardItem.bind reads the fields to fill the card. equals, hashCode
 * and toString cover all eight fields and accept nulls.
 */
package app.infocard;

import android.view.View;
import android.widget.ImageView;

import app.cards.RefreshAction;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Content {
    public final String title;
    public final String description;
    public final List tips;
    public final View customView;
    public final List actions;
    /**
     * Only 1 means a normal single-column cell; InfoCardItem.bind makes any other value span the
     * full grid width.
     */
    public final int columnSpan;
    public final Function0 onCardClicked;
    public final Function0 onDismiss;

    // Bits of defaultsMask mark the arguments that fall back to their defaults.
    public Content(String title, String description, List tips, ImageView customView, List actions, int columnSpan, Function0 onCardClicked, Function0 onDismiss, int defaultsMask) {
        // Bit 2 drops description, 4 tips, 8 customView, 16 actions, 32 columnSpan, 64
        // onCardClicked and 128 onDismiss; title has no bit and is always kept. Example:
        // defaultsMask 34 (32 + 2) gives a null description and a columnSpan of 1, with the other
        // arguments as passed.
        String description2 = (defaultsMask & 2) != 0 ? null : description;
        List tips2 = (defaultsMask & 4) != 0 ? null : tips;
        ImageView customView2 = (defaultsMask & 8) != 0 ? null : customView;
        List actions2 = (defaultsMask & 16) != 0 ? null : actions;
        // The columnSpan default is 1, not 0, so a defaulted card stays one column wide.
        int columnSpan2 = (defaultsMask & 32) != 0 ? 1 : columnSpan;
        Function0 onCardClicked2 = (defaultsMask & 64) != 0 ? null : onCardClicked;
        // This test is inverted compared with the lines above but has the same effect: with bit
        // 128 set, onDismiss is null.
        Function0 onDismiss2 = (defaultsMask & 128) == 0 ? onDismiss : null;
        this.title = title;
        this.description = description2;
        this.tips = tips2;
        this.customView = customView2;
        this.actions = actions2;
        this.columnSpan = columnSpan2;
        this.onCardClicked = onCardClicked2;
        this.onDismiss = onDismiss2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Content)) {
            return false;
        }
        Content content = (Content) other;
        // Intrinsics.areEqual treats two nulls as equal, so optional fields may be null on either
        // side; columnSpan is compared as a plain int.
        return Intrinsics.areEqual(this.title, content.title) && Intrinsics.areEqual(this.description, content.description) && Intrinsics.areEqual(this.tips, content.tips) && Intrinsics.areEqual(this.customView, content.customView) && Intrinsics.areEqual(this.actions, content.actions) && this.columnSpan == content.columnSpan && Intrinsics.areEqual(this.onCardClicked, content.onCardClicked) && Intrinsics.areEqual(this.onDismiss, content.onDismiss);
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        // Null fields add 0. Each step multiplies the running total by 31, and columnSpan is
        // folded in between actions and onCardClicked.
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String description = this.description;
        int i = 0;
        int hashCode2 = (hashCode + (description == null ? 0 : description.hashCode())) * 31;
        List tips = this.tips;
        int hashCode3 = (hashCode2 + (tips == null ? 0 : tips.hashCode())) * 31;
        View customView = this.customView;
        int hashCode4 = (hashCode3 + (customView == null ? 0 : customView.hashCode())) * 31;
        List actions = this.actions;
        int hashCode5 = (((hashCode4 + (actions == null ? 0 : actions.hashCode())) * 31) + Integer.hashCode(this.columnSpan)) * 31;
        Function0 onCardClicked = this.onCardClicked;
        int hashCode6 = (hashCode5 + (onCardClicked == null ? 0 : onCardClicked.hashCode())) * 31;
        Function0 onDismiss = this.onDismiss;
        if (onDismiss != null) {
            i = onDismiss.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public final String toString() {
        return "Content(title=" + this.title + ", description=" + this.description + ", tips=" + this.tips + ", customView=" + this.customView + ", actions=" + this.actions + ", columnSpan=" + this.columnSpan + ", onCardClicked=" + this.onCardClicked + ", onDismiss=" + this.onDismiss + ")";
    }
}
