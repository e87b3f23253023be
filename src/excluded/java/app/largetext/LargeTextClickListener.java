package app.largetext;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.t0_2;

import app.cards.MediaStorage;
import app.cards.edit.AppContainer;
import app.cards.model.CardEntity;
import app.purchases.ProductId;
import app.purchases.PurchaseManager;
import app.status.PurchaseDialogs;
import app.text.Strings;
import app.util.Helpers;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.largetext.LargeTextFragment;

import ha.x_2;

import i1.u_2;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import p1.w_2;

import telemetry.TelemetryProvider;

import w9.s_2;

public final class LargeTextClickListener implements View.OnClickListener {

  public final int type;
  public final LargeTextFragment fragment;

  public LargeTextClickListener(LargeTextFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    LargeTextFragment fragment = this.fragment;
    switch (this.type) {
      case 0:
        {
          h0_2 loaded = ((PreferencesViewModel) fragment.viewModel.getValue()).loaded;
          Object value = loaded.e;
          if (value == h0_2.k) {
            value = null;
          }
          // The h0_2.k value is treated as null; unboxing then throws, so the flag must already be
          // set before this click.
          boolean showUrl = !((Boolean) value).booleanValue();
          loaded.j(showUrl);
          return;
        }
      case 1:
        {
          TelemetryProvider.getInstance().logMessage("LargeTextFragment", "shareContent", "Card Content Shared", null);
          CardEntity cardEntity = fragment.metadata;
          File imageFile = cardEntity != null
              ? (cardEntity.imageFileName == null
                  ? null
                  : s9.g_2.p0(MediaStorage.mediaDir, cardEntity.imageFileName))
              : null;
          CardEntity cardEntity2 = fragment.metadata;
          String mimeType = cardEntity2 == null ? null : cardEntity2.imageMimeType;
          // Sharing the stored image needs both a MIME type and a file; otherwise a rendered image
          // is shared.
          if (mimeType != null && imageFile != null) {
            g.k_2 activity = fragment.g();
            // Without an attached activity nothing is shared.
            if (activity != null) {
              Uri cardUri = FileProvider.getUriForFile(
                  fragment.K(),
                  fragment.L().getPackageName() + ".provider",
                  imageFile);
              CardEntity cardEntity3 = fragment.metadata;
              String cardContent;
              // A missing card or missing text gives empty share text.
              if (cardEntity3 == null || (cardContent = cardEntity3.text) == null) {
                cardContent = "";
              }
              List<ProductId> featuredProductIds = PurchaseDialogs.featuredProductIds;
              Iterator<ProductId> iterator = featuredProductIds.iterator();
              // The footer is only added when none of the featured products is owned.
              String footer = "";
              // Stops at the first owned featured product and leaves the footer empty; only when
              // none is owned does the loop exit with the footer set.
              while (true) {
                if (!iterator.hasNext()) {
                  String appLine = (String) fragment.lazyAuthor.getValue();
                  footer = "\n".concat(Strings.formatString(fragment.L(), R.string.sent_via_app, appLine));
                  break;
                }
                String productId = iterator.next().id;
                if (((PurchaseManager) t8.b_2.a().a(s_2.a(PurchaseManager.class))).catalog.product(productId).ownership.isOwned()) {
                  break;
                }
              }
              Helpers.shareImage(activity, cardUri, mimeType, cardContent + footer);
            }
          } else {
            x_2.o(t0_2.e(fragment), null, null, new ShareImageLambda(fragment, null, 1), 3);
          }
          return;
        }
      case 2:
        {
          TelemetryProvider.getInstance().logMessage("LargeTextFragment", "saveImage", "Card Image Saved", null);
          x_2.o(t0_2.e(fragment), null, null, new ShareImageLambda(fragment, null, 0), 3);
          return;
        }
      case 3:
        {
          TelemetryProvider.getInstance().logMessage(
              "LargeTextFragment", "largeTextEditButton", "Card Edit Started", null);
          CardEntity cardEntity4 = fragment.metadata;
          // Editing needs loaded card data; before it arrives the click does nothing.
          if (cardEntity4 != null) {
            fragment.callback =
                new AppContainer(
                    fragment.K(),
                    fragment.getCardViewModel(),
                    cardEntity4,
                    null,
                    new LargeTextObserver(fragment, 3),
                    new LargeTextSupplier(fragment, 0),
                    null)
                .show();
          }
          return;
        }
      default:
        {
          Context context = fragment.i();
          g.k_2 activity = context != null ? (g.k_2) context : null;
          if (activity != null) {
            // Each lookup may return null and ends the back navigation quietly.
            u_2 host = okhttp3.internal.platform.k_2.Y(activity);
            if (host != null) {
              w_2 navController = i7.b_2.n(host);
              if (navController != null) {
                navController.b();
              }
            }
          }
          return;
        }
    }
  }
}
