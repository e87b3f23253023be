package prefs;

import androidx.preference.PreferenceViewHolder;

import com.mivenia.gigatext.R;

import kotlin.jvm.functions.Function0;

/** Looks up a HelpSearchPreference button in its row: index 0 the help button, 1 the search button. */
public final class ButtonLookup implements Function0 {
  public final PreferenceViewHolder holder;
  public final int index;

  public ButtonLookup(PreferenceViewHolder holder, int index) {
    this.holder = holder;
    this.index = index;
  }

  @Override
  public final Object invoke() {
    // Any index other than 0 gives the search button; null when the row lacks that id.
    return holder.findViewById(index == 0 ? R.id.preference_help_search_help_button : R.id.preference_help_search_search_button);
  }
}
