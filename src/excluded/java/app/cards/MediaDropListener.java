package app.cards;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits received content into items with a URI, which are handed to the media paywall,
 * and the remaining items, which are returned for default handling.
 */
public final class MediaDropListener implements contentinfo.ContentReceiver {
    public final sheets.EditorSheet sheet;
    public final binding.EditorBinding listener;
    public final editor.EditorController editorState;

    public MediaDropListener(sheets.EditorSheet sheet, editor.EditorController editorState, binding.EditorBinding listener) {
        this.sheet = sheet;
        this.listener = listener;
        this.editorState = editorState;
    }

    @Override
    public final contentinfo.ContentInfo onReceiveContent(View view, contentinfo.ContentInfo contentInfo) {
        ui.CompatActivity activity;
        lang.Checks.checkParameter(view, "<unused var>");
        lang.Checks.checkParameter(contentInfo, "contentInfo");
        List productList = products.Paywall.PRODUCTS;
        // Content passes on untouched, and no paywall appears, unless the media product is active
        // or in trial.
        if (!((billing.BillingManager) di.Injector.get().resolve(lang.ReflectionFactory.kotlinClass(billing.BillingManager.class))).catalog.getState("com.mivenia.gigatext.media").status.isActive()) {
            if (((billing.BillingManager) di.Injector.get().resolve(lang.ReflectionFactory.kotlinClass(billing.BillingManager.class))).catalog.getState("com.mivenia.gigatext.media").status != billing.PurchaseStatus.TRIAL) {
                return contentInfo;
            }
        }
        contentinfo.ContentData compat = contentInfo.compat;
        ClipData primary = compat.getClip();
        Pair pair;
        // With a single item, the whole content goes to one side: to media if the item has a URI,
        // otherwise to the remaining part.
        if (primary.getItemCount() == 1) {
            boolean hasUri = primary.getItemAt(0).getUri() != null;
            pair = Pair.create(hasUri ? contentInfo : null, hasUri ? null : contentInfo);
        } else {
            int i = 0;
            ArrayList uriItems = null;
            ArrayList otherItems = null;
            Pair clipPair;
            while (i < primary.getItemCount()) {
                ClipData.Item itemAt = primary.getItemAt(i);
                if (itemAt.getUri() != null) {
                    // Each list is created on first use, so a null list means there were no items
                    // of that kind.
                    if (uriItems == null) {
                        uriItems = new ArrayList();
                    }
                    uriItems.add(itemAt);
                } else {
                    if (otherItems == null) {
                        otherItems = new ArrayList();
                    }
                    otherItems.add(itemAt);
                }
                i++;
            }
            // When every item falls on one side, the original clip is reused rather than rebuilt.
            if (uriItems == null) {
                clipPair = Pair.create(null, primary);
            } else if (otherItems == null) {
                clipPair = Pair.create(primary, null);
            } else {
                // A mixed clip is split into two clips that share the original description. Item
                // order is kept within each clip.
                ClipData uriClip = contentinfo.ContentInfo.buildClipData(primary.getDescription(), uriItems);
                ClipData otherClip = contentinfo.ContentInfo.buildClipData(primary.getDescription(), otherItems);
                clipPair = Pair.create(uriClip, otherClip);
            }
            if (clipPair.first == null) {
                pair = Pair.create(null, contentInfo);
            } else if (clipPair.second == null) {
                pair = Pair.create(contentInfo, null);
            } else {
                // From API 31 the builder copies from the content itself. Below that, source,
                // flags, link URI and extras are copied by hand so that both halves keep them.
                int sdkInt = Build.VERSION.SDK_INT;
                contentinfo.ContentBuilder mediaBuilder;
                if (sdkInt >= 31) {
                    mediaBuilder = new platform.ContentBuilder31(contentInfo);
                } else {
                    contentinfo.LegacyContentBuilder legacy = new contentinfo.LegacyContentBuilder();
                    mediaBuilder = legacy;
                    legacy.clip = compat.getClip();
                    legacy.source = compat.getSource();
                    legacy.flags = compat.getFlags();
                    legacy.linkUri = compat.getLinkUri();
                    legacy.extras = compat.getExtras();
                }
                // The clip is replaced after the other fields are copied, so only the clip differs
                // from the original.
                mediaBuilder.setClip((ClipData) clipPair.first);
                contentinfo.ContentInfo mediaContent = mediaBuilder.build();
                contentinfo.ContentBuilder remainingBuilder;
                if (sdkInt >= 31) {
                    remainingBuilder = new platform.ContentBuilder31(contentInfo);
                } else {
                    contentinfo.LegacyContentBuilder legacy = new contentinfo.LegacyContentBuilder();
                    legacy.clip = compat.getClip();
                    legacy.source = compat.getSource();
                    legacy.flags = compat.getFlags();
                    legacy.linkUri = compat.getLinkUri();
                    legacy.extras = compat.getExtras();
                    remainingBuilder = legacy;
                }
                remainingBuilder.setClip((ClipData) clipPair.second);
                pair = Pair.create(mediaContent, remainingBuilder.build());
            }
        }
        // first holds the media content or null. second holds the remaining content or null.
        lang.Checks.checkExpression(pair, "partition(...)");
        sheets.EditorSheet editorSheet = this.sheet;
        Activity host = editorSheet.activity;
        // The paywall appears only when the host is a CompatActivity. Otherwise the media part
        // goes nowhere from here.
        if (host instanceof ui.CompatActivity) {
            activity = (ui.CompatActivity) host;
        } else {
            activity = null;
        }
        if (activity != null) {
            List paywallProducts = products.Paywall.PRODUCTS;
            // The captured action holds the split pair, binding, controller, sheet and original
            // content for the paywall request.
            products.Paywall.show(activity, helpers.CommonHelpers.listOf(new app.purchases.Product("com.mivenia.gigatext.media")), new billing.PaywallRequest("com.mivenia.gigatext.media", null, new lambdas.SupplierLambda(27), new lambdas.SupplierLambda(28), new actions.CapturedAction(pair, this.listener, this.editorState, editorSheet, contentInfo, 2), 2), 6);
        }
        // Returns only the items without a URI, or null when there are none.
        return (contentinfo.ContentInfo) pair.second;
    }
}
