/*
 * Fills an EditorBottomSheet with the purchase dialog: a title, a diamond icon loaded through
 * Coil, the given content view, a Help button, a Learn more button and a dismiss listener. The
 * shown constructor always sets kind 0, and any other kind throws. Fields are typed Serializable
 * or Object and cast back in invoke, so they must hold the types the constructor takes.
 */
package app.purchases;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.mivenia.gigatext.R;

import databinding.DialogContentBinding;

import activityresult.LogEvent;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sheet.ButtonClickListener;
import sheet.DismissListener;
import app.ui.EditorBottomSheet;

import sheetbinding.BottomSheetBinding;

/**
 * A [Function1] whose work is selected by [kind]: kind 0 fills the purchase bottom sheet,
 * kind 1 handles a back stack entry.
 */
public final class PurchaseDialogAction implements Function1 {
  /**
   * kind 0 constructor: title, binding, learnMoreUrl, activity and helpUrl hold sheet text, content,
   * learn-more link, activity and help link.
   */
  public PurchaseDialogAction(String title, DialogContentBinding binding, String learnMoreUrl, AppCompatActivity activity, String helpUrl) {
    kind = 0;
    this.title = title;
    this.binding = binding;
    this.learnMoreUrl = learnMoreUrl;
    this.activity = activity;
    this.helpUrl = helpUrl;
  }


  public final Serializable title;
  public final Object binding;
  public final Serializable learnMoreUrl;
  public final Object activity;
  public final Serializable helpUrl;
  public final int kind;
  
  /** Fills [sheet] as kind 0 does (PurchaseDialogs' name for invoke). */
  public final void attach(EditorBottomSheet sheet) {
    // Runs invoke for its side effects and drops the Unit result.
    invoke(sheet);
  }

  @Override
  public final Object invoke(Object input) {
    switch (kind) {
      case 0: {
        EditorBottomSheet editorBottomSheet = (EditorBottomSheet) input;
        editorBottomSheet.setTitle((String) title);
        Integer iconRes = R.drawable.diamond;
        BottomSheetBinding sheetBinding = editorBottomSheet.binding;
        ImageView icon = sheetBinding.icon;
        icon.setVisibility(View.VISIBLE);
        // enqueue returns at once, and Coil fills the icon in later.
        ImageLoader imageLoader = Coil.imageLoader(icon.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(icon.getContext());
        request.data(iconRes);
        request.target(icon);
        imageLoader.enqueue(request.build());
        editorBottomSheet.setContent(((DialogContentBinding) binding).rootView);
        // Kind 0 makes the Help button, placed on the negative button, fall back to the default
        // help page when helpUrl is null.
        HelpButtonAction helpButtonAction = new HelpButtonAction((AppCompatActivity) activity, (String) helpUrl, 0);
        Activity sheetActivity = editorBottomSheet.activity;
        String helpText = sheetActivity.getString(R.string.help);
        Button helpButton = sheetBinding.negativeButton;
        helpButton.setVisibility(View.VISIBLE);
        helpButton.setText(helpText);
        helpButton.setOnClickListener(new ButtonClickListener(1, helpButtonAction, editorBottomSheet));
        // Kind 1 opens learnMoreUrl unchanged from the neutral button.
        HelpButtonAction learnMoreAction = new HelpButtonAction((AppCompatActivity) activity, (String) learnMoreUrl, 1);
        String learnMoreText = sheetActivity.getString(R.string.learn_more);
        Button learnMoreButton = sheetBinding.neutralButton;
        learnMoreButton.setVisibility(View.VISIBLE);
        learnMoreButton.setText(learnMoreText);
        learnMoreButton.setOnClickListener(new ButtonClickListener(0, learnMoreAction, editorBottomSheet));
        LogEvent event = new LogEvent(13);
        editorBottomSheet.setOnDismissListener(new DismissListener(event));
        break;
      }
      // Any kind but 0 ends here, so no Unit is returned for it.
      default: {
        // Library code merged into this class; it stays out of the build (see README).
        throw new UnsupportedOperationException();
      }
    }
    return Unit.INSTANCE;
  }
}
