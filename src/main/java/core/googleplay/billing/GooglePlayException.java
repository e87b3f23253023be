/*
 * Turns a Play Billing result into a PurchaseException whose message is the text that
 * BillingStrings.describe builds from that result.
 */
package core.googleplay.billing;

import core.purchases.PurchaseException;

import com.android.billingclient.api.BillingResult;

import app.billing.BillingStrings;

public class GooglePlayException extends PurchaseException {

    public GooglePlayException(BillingResult billingResult) {
        super(BillingStrings.describe(billingResult));
    }
}
