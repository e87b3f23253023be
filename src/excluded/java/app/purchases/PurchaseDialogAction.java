package app.purchases;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.mivenia.gigatext.R;

import databinding.DialogContentBinding;

import events.LogEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import sheet.ButtonClickListener;
import sheet.DismissListener;
import sheet.EditorBottomSheet;

import sheetbinding.BottomSheetBinding;

/**
 * A [Function1] whose work is selected by [kind]: kind 0 fills the purchase bottom sheet,
 * kind 1 handles a back stack entry.
 */
public final class PurchaseDialogAction implements Function1 {
  /**
   * kind 0 constructor: title, binding, url, activity and counter hold sheet text, content,
   * learn-more link, activity and help link.
   */
  public PurchaseDialogAction(String title, DialogContentBinding binding, String url, g.k_2 activity, String counter) {
    kind = 0;
    this.title = title;
    this.binding = binding;
    this.url = url;
    this.activity = activity;
    this.counter = counter;
  }

  /**
   * kind 1 constructor reuses the same fields for back stack state.
   */
  public PurchaseDialogAction(Ref.BooleanRef visited, ArrayList entries, Ref.IntRef nextIndex, s1.g_2 target, Bundle args) {
    kind = 1;
    title = visited;
    url = entries;
    counter = nextIndex;
    binding = target;
    activity = args;
  }

  public final Serializable title;
  public final Object binding;
  public final Serializable url;
  public final Object activity;
  public final Serializable counter;
  public final int kind;
  
  @Override
  public final Object invoke(Object input) {
    switch (kind) {
      case 0: {
        EditorBottomSheet editorBottomSheet = (EditorBottomSheet) input;
        editorBottomSheet.setTitle((String) title);
        Integer num = R.drawable.diamond;
        BottomSheetBinding sheetBinding = editorBottomSheet.binding;
        ImageView icon = sheetBinding.icon;
        // 0 is View.VISIBLE.
        icon.setVisibility(0);
        g3.h imageLoader = g3.a_2.a(icon.getContext());
        q3.h request = new q3.h(icon.getContext());
        request.c = num;
        request.d = new s3.a_2(icon);
        request.n = null;
        request.o = null;
        request.p = null;
        imageLoader.b(request.a());
        editorBottomSheet.setContent(((DialogContentBinding) binding).rootView);
        // A null help link makes HelpButtonAction open the default purchase help page.
        HelpButtonAction helpButtonAction = new HelpButtonAction((g.k_2) activity, (String) counter, 0);
        Activity sheetActivity = editorBottomSheet.activity;
        String helpText = a.a_2.R(sheetActivity, R.string.help);
        Button helpButton = sheetBinding.negativeButton;
        helpButton.setVisibility(0);
        helpButton.setText(helpText);
        helpButton.setOnClickListener(new ButtonClickListener(1, helpButtonAction, editorBottomSheet));
        HelpButtonAction learnMoreAction = new HelpButtonAction((g.k_2) activity, (String) url, 1);
        String learnMoreText = a.a_2.R(sheetActivity, R.string.learn_more);
        Button learnMoreButton = sheetBinding.neutralButton;
        learnMoreButton.setVisibility(0);
        learnMoreButton.setText(learnMoreText);
        learnMoreButton.setOnClickListener(new ButtonClickListener(0, learnMoreAction, editorBottomSheet));
        // The dismiss listener logs an event whenever the sheet is closed.
        LogEvent event = new LogEvent(13);
        editorBottomSheet.setOnDismissListener(new DismissListener(event));
        break;
      }
      default: {
        Ref.BooleanRef visited = (Ref.BooleanRef) title;
        ArrayList arrayList = (ArrayList) url;
        Ref.IntRef nextIndex = (Ref.IntRef) counter;
        p1.h entry = (p1.h) input;
        // Marked visited even when the entry is not found.
        visited.element = true;
        int indexOf = arrayList.indexOf(entry);
        List list;
        // Takes entries from the last consumed index through this entry, then advances the index;
        // an absent entry yields an empty list and leaves the index alone.
        if (indexOf != -1) {
          int start = nextIndex.element;
          int end = indexOf + 1;
          list = arrayList.subList(start, end);
          nextIndex.element = end;
        } else {
          list = EmptyList.INSTANCE;
        }
        ((s1.g_2) binding).a(entry.j, (Bundle) activity, entry, list);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
