/*
 * Content receiver for the editor sheet that acts on media only while the media product is
 * entitled or in trial; otherwise the whole content is returned untouched. When allowed, it splits
 * the content by whether each item has a URI. If the host is an AppCompatActivity, it opens the
 * media purchase dialog with a DeferredUiAction holding the split, the bindings, the editor state
 * and the sheet. Only the items without a URI are returned right away.
 */
package app.cards;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

import app.billing.DeferredUiAction;
import app.editor.AppContainer;
import app.purchases.DoIfEligible;
import app.purchases.ProductId;
import app.purchases.PurchaseManager;
import app.purchases.PurchaseState;
import app.services.ServiceLocator;
import app.status.PurchaseDialogs;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits received content into items with a URI, which are handed to the media paywall,
 * and the remaining items, which are returned for default handling.
 */
public final class MediaDropListener implements OnReceiveContentListener {
    public final app.ui.EditorBottomSheet sheet;
    public final databinding.EditorBindings listener;
    public final AppContainer editorState;

    public MediaDropListener(app.ui.EditorBottomSheet sheet, AppContainer editorState, databinding.EditorBindings listener) {
        this.sheet = sheet;
        this.listener = listener;
        this.editorState = editorState;
    }

    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat contentInfo) {
        AppCompatActivity activity;
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        Intrinsics.checkNotNullParameter(contentInfo, "contentInfo");
        List productList = PurchaseDialogs.products;
        // The product is looked up once for each test. Content passes through unchanged unless the
        // status is entitled or TRIAL.
        if (!((PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class))).billingClient.getProduct("com.mivenia.gigatext.media").status.isEntitled()) {
            if (((PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class))).billingClient.getProduct("com.mivenia.gigatext.media").status != PurchaseState.TRIAL) {
                return contentInfo;
            }
        }
        // partition puts items with a URI in first and the rest in second. Either side is null
        // when it would be empty.
        Pair pair = contentInfo.partition(item -> item.getUri() != null);
        Intrinsics.checkNotNullExpressionValue(pair, "partition(...)");
        app.ui.EditorBottomSheet editorSheet = this.sheet;
        Activity host = editorSheet.activity;
        if (host instanceof AppCompatActivity) {
            activity = (AppCompatActivity) host;
        } else {
            activity = null;
        }
        if (activity != null) {
            List paywallProducts = PurchaseDialogs.products;
            PurchaseDialogs.showPurchaseDialog(activity, CollectionsKt.listOf(new ProductId("com.mivenia.gigatext.media")), new DoIfEligible("com.mivenia.gigatext.media", null, new lambdas.SupplierLambda(27), new lambdas.SupplierLambda(28), new DeferredUiAction(pair, this.listener, this.editorState, editorSheet, contentInfo, 2), 2), 6);
        }
        // A null return tells the platform that everything was consumed, which happens when every
        // item had a URI.
        return (ContentInfoCompat) pair.second;
    }
}
