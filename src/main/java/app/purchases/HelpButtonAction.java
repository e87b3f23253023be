/*
 * Opens a web page in the given activity when invoked, ignores its input and returns Unit. Kind 0
 * falls back to the default help page when url is null; any other kind opens url as given.
 */
package app.purchases;

import androidx.appcompat.app.AppCompatActivity;

import com.mivenia.gigatext.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HelpButtonAction implements Function1 {
  public HelpButtonAction(AppCompatActivity activity, String url, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.url = url;
  }

  public final AppCompatActivity activity;
  public final String url;
  public final int kind;
  
  @Override
  public final Object invoke(Object input) {
  switch (kind)
  {
    case 0: {
  // Falls back to the default help page when no url was given.
  String helpUrl = url;
  if (helpUrl == null) {
    helpUrl = activity.getString(R.string.url_help_purchases);
  }
  navigation.NavigationExtensions.openUrl(activity, helpUrl);
  break;
    }

  default: {
  // Passes url through unchanged, null included.
  navigation.NavigationExtensions.openUrl(this.activity, this.url);
  break;
  }
  }
  return Unit.INSTANCE;
}
}
