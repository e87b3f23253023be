package app.purchases;

import com.mivenia.gigatext.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 opens the help link with a fallback; other kinds open url as given.
 */
public final class HelpButtonAction implements Function1 {
  public HelpButtonAction(g.k_2 activity, String url, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.url = url;
  }

  public final g.k_2 activity;
  public final String url;
  public final int kind;
  
  @Override
  public final Object invoke(Object input) {
  switch (kind)
  {
    case 0: {
  // Falls back to the default help page when no url was given.
  g.k_2 activity = this.activity;
  String str = url;
  if (str == null) {
    str = a.a_2.R(activity, R.string.url_help_purchases);
  }
  okhttp3.internal.platform.k_2.L(activity, str);
  break;
    }

  default: {
  okhttp3.internal.platform.k_2.L(this.activity, this.url);
  break;
  }
  }
  return Unit.INSTANCE;
}
}
