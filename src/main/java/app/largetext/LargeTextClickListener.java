/*
 * One click listener class serves several large-text buttons, with type selecting the action. Type
 * 0 flips the buttons-visible flag in the preferences view model, 1 shares the card, 2 starts
 * saving the card image, and 3 opens the card editor. Any other value navigates back. Every action
 * reads the fragment's card and state when the click happens, not when the listener is built, so a
 * listener created early still sees later card changes.
 */
package app.largetext;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwnerKt;

import app.cards.MediaStorage;
import app.editor.AppContainer;
import app.cards.db.CardEntity;
import app.purchases.ProductId;
import app.purchases.PurchaseManager;
import app.status.PurchaseDialogs;
import app.services.ServiceLocator;
import app.util.Helpers;

import com.mivenia.gigatext.R;
import com.mivenia.gigatext.largetext.LargeTextFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import telemetry.TelemetryProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Reflection;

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
          MutableLiveData buttonsVisible = ((PreferencesViewModel) fragment.viewModel.getValue()).buttonsVisible;
          Object value = buttonsVisible.getValue();
          // A value not set yet reads as null; unboxing then throws, so the flag must already be
          // set before this click.
          boolean visible = !((Boolean) value).booleanValue();
          buttonsVisible.setValue(visible);
          return;
        }
      case 1:
        {
          TelemetryProvider.getInstance().logMessage("LargeTextFragment", "shareContent", "Card Content Shared", null);
          CardEntity cardEntity = fragment.card;
          // The image file is the card's media file name resolved against the shared media
          // directory; it stays null when there is no card or no media file.
          File imageFile = cardEntity != null
              ? (cardEntity.mediaFile == null
                  ? null
                  : FilesKt.resolve(MediaStorage.mediaDir, cardEntity.mediaFile))
              : null;
          CardEntity cardEntity2 = fragment.card;
          String mimeType = cardEntity2 == null ? null : cardEntity2.mediaType;
          // Sharing the file directly needs both a MIME type and a file; otherwise the share falls
          // back to the coroutine built by ShareImageLambda type 1. A fragment with no activity
          // shares nothing.
          if (mimeType != null && imageFile != null) {
            AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
            if (activity != null) {
              // The authority is the package name plus .provider, which must match the
              // FileProvider declared for this app, or getUriForFile throws
              // IllegalArgumentException.
              Uri cardUri = FileProvider.getUriForFile(
                  fragment.requireActivity(),
                  fragment.requireContext().getPackageName() + ".provider",
                  imageFile);
              CardEntity cardEntity3 = fragment.card;
              String cardContent;
              // A card without text contributes an empty string, so the shared message may be only
              // the footer.
              if (cardEntity3 == null || (cardContent = cardEntity3.text) == null) {
                cardContent = "";
              }
              List<ProductId> featuredProductIds = PurchaseDialogs.featuredProductIds;
              Iterator<ProductId> iterator = featuredProductIds.iterator();
              // The footer is only added when none of the featured products is owned.
              String footer = "";
              while (true) {
                if (!iterator.hasNext()) {
                  String appLine = (String) fragment.authorName.getValue();
                  footer = "\n".concat(fragment.requireContext().getString(R.string.sent_via_app, appLine));
                  break;
                }
                String productId = iterator.next().id;
                // The purchase manager is looked up from the service locator for each product, and
                // the first entitled product ends the loop with the footer still empty.
                if (((PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class))).billingClient.getProduct(productId).status.isEntitled()) {
                  break;
                }
              }
              Helpers.shareImage(activity, cardUri, mimeType, cardContent + footer);
            }
          } else {
            // Launched in the fragment's lifecycle scope, so the work is cancelled once that
            // lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareImageLambda(fragment, 1));
          }
          return;
        }
      case 2:
        {
          TelemetryProvider.getInstance().logMessage("LargeTextFragment", "saveImage", "Card Image Saved", null);
          // Saving runs as ShareImageLambda type 0 in the same lifecycle scope.
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareImageLambda(fragment, 0));
          return;
        }
      case 3:
        {
          TelemetryProvider.getInstance().logMessage(
              "LargeTextFragment", "largeTextEditButton", "Card Edit Started", null);
          CardEntity cardEntity4 = fragment.card;
          // With no card loaded, the edit click does nothing. Otherwise the editor gets
          // LargeTextObserver type 3, which deletes a card by id, and LargeTextSupplier type 0,
          // which opens the image picker; the shown editor is kept in editorSheet.
          if (cardEntity4 != null) {
            fragment.editorSheet =
                new AppContainer(
                    (AppCompatActivity) fragment.requireActivity(),
                    fragment.getCardsRepository(),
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
          Context context = fragment.getContext();
          // The fragment's context is cast to AppCompatActivity; with no context, no primary
          // navigation fragment or no controller, the click does nothing.
          AppCompatActivity activity = context != null ? (AppCompatActivity) context : null;
          if (activity != null) {
            Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
            if (host != null) {
              NavController navController = NavHostFragment.findNavController(host);
              if (navController != null) {
                navController.popBackStack();
              }
            }
          }
          return;
        }
    }
  }
}
