package clicks;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mivenia.gigatext.R;

import core.preferences.HelpSearchPreference;

import app.util.Helpers;

import kotlin.Lazy;

/**
 * Preference button clicks. Kind 4 (the only one the app builds) is HelpSearchPreference's help
 * button: it shows the help text, and from then on the search button searches the web for it.
 */
public final class PreferenceClickHandler implements View.OnClickListener {
  public final int kind;
  public final HelpSearchPreference preference;
  public final Lazy searchButton;

  public PreferenceClickHandler(int kind, HelpSearchPreference preference, Lazy searchButton) {
    this.kind = kind;
    this.preference = preference;
    this.searchButton = searchButton;
  }

  @Override
  public void onClick(View view) {
    // helpText is read at click time, so the search uses exactly the text this dialog shows.
    Context context = view.getContext();
    String helpText = preference.helpText;
    new MaterialAlertDialogBuilder(context)
        .setTitle(preference.getTitle())
        .setMessage(helpText)
        .setPositiveButton(R.string.ok, null)
        .show();
    ((Button) searchButton.getValue()).setOnClickListener(v -> Helpers.startActivityWithFallback(context,
        new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, helpText)));
  }
}
