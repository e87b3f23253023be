package app.purchases;

import app.adapter.CardListSink;

import com.mivenia.gigatext.R;

/**
 * Shared paywall and trial state holders, and the string resources shown with them.
 */
public abstract class PurchaseStrings {
  static {
    // Static holders shared by every screen; showing starts false.
    paywallState = new CardListSink();
    trialState = new CardListSink();
    featureStringIds = new int[] {
      R.string.support_development,
      R.string.free_description,
      R.string.thanks_for_purchase,
      R.string.premium_description,
      R.string.no_ads_no_data_collection,
      R.string.we_charge_money_to_keep_investing,
    };
    showing = false;
  }

  public static final CardListSink paywallState;
  public static final CardListSink trialState;
  public static final int[] featureStringIds;
  public static boolean showing;
  /** paywallState under the name PurchaseDialogs reads it by. */
  public static final CardListSink productsSection = paywallState;
  /** trialState under the name PurchaseDialogs reads it by. */
  public static final CardListSink trialSection = trialState;
  /** featureStringIds under the name PurchaseDialogs reads it by. */
  public static final int[] defaultPros = featureStringIds;
}
