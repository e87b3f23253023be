/*
 * Runs, as a coroutine body, the follow-up step for an image Uri produced for the large-text
 * fragment: mode 0 offers to open the saved image in a dialog, and other modes share it with the
 * card's text. invoke builds a fresh instance through create and runs invokeSuspend on it once
 * with Unit. The body never suspends, so the work finishes before invoke returns. The fragment
 * supplies the activity, card text, author name and strings, and a null Uri in either mode is
 * logged and reported to the user instead.
 */
package app.largetext;

import android.net.Uri;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.largetext.LargeTextFragment;

import app.dispatch.DialogClickHandler;
import app.preferences.DialogActionListener;
import app.purchases.ProductId;
import app.purchases.PurchaseManager;
import app.util.Helpers;

import catalog.ProductCatalog;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.services.ServiceLocator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.cards.db.CardEntity;

import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Reflection;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import telemetry.Telemetry;
import telemetry.TelemetryProvider;

import androidx.fragment.app.FragmentActivity;

public final class ImageActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the save dialog; any other value selects sharing.
     */
    public final int mode;

    public final LargeTextFragment fragment;
    public final Uri uri;

    public ImageActionContinuation(Uri uri, LargeTextFragment largeTextFragment, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.uri = uri;
        this.fragment = largeTextFragment;
    }

    /**
     * Each call runs a new continuation obtained from create, so this instance only supplies the
     * Uri, fragment and mode and is never run by invoke itself.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        int mode = this.mode;

        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation continuation = (Continuation) completion;
        switch (mode) {
            default:
                ImageActionContinuation
                        imageActionContinuation = (ImageActionContinuation) create(scope, continuation);
                Unit voidResult = Unit.INSTANCE;
                imageActionContinuation.invokeSuspend(voidResult);
                return voidResult;
            case 0:
                ImageActionContinuation
                        imageActionContinuation2 = (ImageActionContinuation) create(scope, continuation);
                Unit voidResult2 = Unit.INSTANCE;
                imageActionContinuation2.invokeSuspend(voidResult2);
                return voidResult2;
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {

        // Any non-zero mode is normalised to 1 in the copy, which behaves the same because both
        // values fall into the default branch.
        switch (mode) {
            default:
                Uri uri = this.uri;

                LargeTextFragment fragment = this.fragment;

                return new ImageActionContinuation(
                        uri,
                        fragment,
                        continuation,
                        1);
            case 0:
                Uri uri2 = this.uri;

                LargeTextFragment fragment2 = this.fragment;

                return new ImageActionContinuation(
                        uri2,
                        fragment2,
                        continuation,
                        0);
        }
    }

    /**
     * Both branches return Unit, whether they succeed, fail on a null Uri or find no activity.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        boolean purchased;
        String str;
        int mode = this.mode;

        Unit voidResult = Unit.INSTANCE;
        Uri uri = this.uri;

        LargeTextFragment fragment = this.fragment;

        switch (mode) {
            default:
                // Rethrows the exception if the result passed in is a failure.
                ResultKt.throwOnFailure(result);
                if (uri != null) {
                    AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();

                    if (activity != null) {
                        CardEntity cardEntity = fragment.card;
                        String footer = "";

                        // A missing card or missing card text shares an empty string as the
                        // message body.
                        if (cardEntity == null || (str = cardEntity.text) == null) {
                            str = "";
                        }

                        List products = ProductCatalog.products;
                        List productIds = CollectionsKt.listOf(new ProductId[]{new ProductId("com.mivenia.gigatext.colors.custom"),
                                new ProductId("com.mivenia.gigatext.history.unlimited")});
                        // The footer is only appended when none of these products has been purchased.
                        purchased = false;
                        // Checks each listed product through the PurchaseManager from the service
                        // locator and stops at the first entitled one; a single entitlement is
                        // enough to drop the footer.
                        for (Object productId : productIds) {
                            String id = ((ProductId) productId).id;
                            if (((PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class)))
                                    .billingClient.getProduct(id).status.isEntitled()) {
                                purchased = true;
                                break;
                            }
                        }
                        if (!purchased) {
                            // The footer goes on its own line after the card text and is filled
                            // with the fragment's author name.
                            footer = "\n".concat(fragment.requireContext().getString(R.string.sent_via_app, (String) fragment.authorName.getValue()));
                        }

                        // Shares the image as PNG, with the card text and footer joined as the
                        // accompanying message; nothing is shared when the fragment has no
                        // activity.
                        Helpers.shareImage(activity, uri, "image/png", str + footer);
                    }
                } else {
                    // A null Uri is logged as an IOException under the share action, and the user
                    // sees the generic error with the unknown-reason string.
                    Telemetry.logError(TelemetryProvider.getInstance(), "LargeTextFragment", "shareContent", new IOException("uri == null"), null, 24);
                    Helpers.showMessage(fragment.requireContext(), fragment.getString(R.string.generic_error, fragment.getString(R.string.unknown)));
                }
                return voidResult;
            case 0:
                ResultKt.throwOnFailure(result);
                if (uri != null) {
                    FragmentActivity activity2 = fragment.getActivity();
                    MaterialAlertDialogBuilder materialAlertDialogBuilder;
                    // Without an attached activity no dialog is built, so nothing is shown.
                    if (activity2 != null) {
                        materialAlertDialogBuilder = new MaterialAlertDialogBuilder(activity2);
                    } else {
                        materialAlertDialogBuilder = null;
                    }
                    if (materialAlertDialogBuilder != null) {
                        materialAlertDialogBuilder.setTitle(R.string.save_image);
                        materialAlertDialogBuilder.setMessage(R.string.generic_success);
                        // The open button hands the fragment and Uri to the click handler; cancel
                        // uses a listener with its own mode.
                        materialAlertDialogBuilder.setPositiveButton(R.string.open, new DialogClickHandler(4, fragment, uri));
                        materialAlertDialogBuilder.setNegativeButton(R.string.cancel, new DialogActionListener(2));
                        materialAlertDialogBuilder.show();
                    }
                } else {
                    // Same failure handling as sharing, logged under the save action.
                    Telemetry.logError(TelemetryProvider.getInstance(), "LargeTextFragment", "saveImage", new IOException("uri == null"), null, 24);
                    Helpers.showMessage(fragment.requireContext(), fragment.getString(R.string.generic_error, fragment.getString(R.string.unknown)));
                }
                return voidResult;
        }
    }
}
