package app.billing;

/**
 * Library code inlined into BillingController. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class BillingControllerLibraryParts {
  // QueryProductDetailsParams / queryPurchasesAsync internals (with its 30 s timeout), inlined into queryProductsAndPurchases
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.gms.internal.play_billing.u_2;
import com.google.android.gms.internal.play_billing.z_2;

            a4.i productBuilder = new a4.i(2);
            productBuilder.c = okhttp3.internal.platform.k_2.y(ProductType.IN_APP);
            productBuilder.b = product.id;
            inAppQuery.add(productBuilder.a());

            e4.d_2 paramsBuilder = new e4.d_2(18, false);
            paramsBuilder.o(inAppQuery);
            if ((u_2) paramsBuilder.j == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            billingClient.d(new e4.c_2(paramsBuilder), new PurchaseUpdateHandler(controller, 1));

            a4.i productBuilder = new a4.i(2);
            productBuilder.c = okhttp3.internal.platform.k_2.y(ProductType.SUBSCRIPTION);
            productBuilder.b = product.id;
            subscriptionQuery.add(productBuilder.a());

            e4.d_2 paramsBuilder = new e4.d_2(18, false);
            paramsBuilder.o(subscriptionQuery);
            if ((u_2) paramsBuilder.j == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            billingClient.d(new e4.c_2(paramsBuilder), new PurchaseUpdateHandler(controller, 1));

        if (j4.b_2.g(new j4.p_2(inAppClient, inAppListener, inAppType), 30000L, new QueryTimeoutTask(9, inAppClient, inAppListener), inAppClient.m(), inAppClient.f()) == null) {
            j4.e_2 inAppResult = inAppClient.p();
            inAppClient.B(25, 9, inAppResult);
            s_2 emptyList = u_2.j;
            inAppListener.onQueryPurchasesResponse(inAppResult, z_2.m);

        if (j4.b_2.g(new j4.p_2(subscriptionClient, subscriptionListener, subscriptionType), 30000L, new QueryTimeoutTask(9, subscriptionClient, subscriptionListener), subscriptionClient.m(), subscriptionClient.f()) == null) {
            j4.e_2 subscriptionResult = subscriptionClient.p();
            subscriptionClient.B(25, 9, subscriptionResult);
            s_2 emptyList = u_2.j;
            subscriptionListener.onQueryPurchasesResponse(subscriptionResult, z_2.m);
}
