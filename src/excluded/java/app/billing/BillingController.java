package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.gms.internal.play_billing.u_2;
import com.google.android.gms.internal.play_billing.z_2;

import core.purchases.PurchaseException;

import ha.f0_2;
import ha.x_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.purchases.EntitlementsContinuation;
import app.purchases.Product;
import app.purchases.ProductId;
import app.purchases.ProductType;
import app.purchases.ProductsRegistry;
import app.purchases.PurchaseError;
import app.purchases.PurchaseErrorListener;
import app.purchases.PurchaseState;
import app.purchases.Purchaser;
import app.purchases.Validator;

import org.json.JSONArray;
import org.json.JSONObject;

import telemetry.TelemetryProvider;
import activityresult.LogEvent;
import app.ui.ImageSaveOrRefreshJob;
import app.tasks.QueryTimeoutTask;
import app.tasks.TaskCallable;
import app.billing2.CallbackAdapter;
import app.util.Helpers;
import formatting.StringFormatter;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class BillingController implements Validator, Purchaser {
    public final Context context;
    public final ProductsRegistry products;
    public final LinkedHashMap productDetailsCache;
    public BillingClientSupplier stateListener;
    public final h9.j_2 billingClientLazy;

    public BillingController(Context context, ProductsRegistry products) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(products, "products");
        this.context = context;
        this.products = products;
        this.productDetailsCache = new LinkedHashMap<>();
        this.billingClientLazy = new h9.j_2(new BillingClientSupplier(this, 0));
        TelemetryProvider.getInstance().debug("GooglePlayBilling", "init", new LogEvent(1));
        getBillingClient().e(new e4.c_2(10, this));
    }

    public static final void queryProductsAndPurchases(BillingController controller) {
        ProductsRegistry productsRegistry = controller.products;
        ArrayList inAppProducts = new ArrayList<>();
        for (Product product : productsRegistry) {
            if (product.type == ProductType.IN_APP) {
                inAppProducts.add(product);
            }
        }
        ArrayList inAppQuery = new ArrayList<>(i9.k_2.i0(inAppProducts, 10));
        for (Object item : inAppProducts) {
            Product product = (Product) item;
            a4.i productBuilder = new a4.i(2);
            productBuilder.c = okhttp3.internal.platform.k_2.y(ProductType.IN_APP);
            productBuilder.b = product.id;
            inAppQuery.add(productBuilder.a());
        }
        if (!inAppQuery.isEmpty()) {
            TelemetryProvider.getInstance().debug("GooglePlayBilling", "queryProductDetailsAsync", new ProductListMessage(inAppQuery, 0));
            j4.b_2 billingClient = controller.getBillingClient();
            e4.d_2 paramsBuilder = new e4.d_2(18, false);
            paramsBuilder.o(inAppQuery);
            if ((u_2) paramsBuilder.j == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            billingClient.d(new e4.c_2(paramsBuilder), new BillingListener(controller, 1));
        }
        ArrayList subscriptionProducts = new ArrayList<>();
        for (Product product : productsRegistry) {
            if (product.type == ProductType.SUBSCRIPTION) {
                subscriptionProducts.add(product);
            }
        }
        ArrayList subscriptionQuery = new ArrayList<>(i9.k_2.i0(subscriptionProducts, 10));
        for (Object item : subscriptionProducts) {
            Product product = (Product) item;
            a4.i productBuilder = new a4.i(2);
            productBuilder.c = okhttp3.internal.platform.k_2.y(ProductType.SUBSCRIPTION);
            productBuilder.b = product.id;
            subscriptionQuery.add(productBuilder.a());
        }
        if (!subscriptionQuery.isEmpty()) {
            TelemetryProvider.getInstance().debug("GooglePlayBilling", "queryProductDetailsAsync", new ProductListMessage(subscriptionQuery, 1));
            j4.b_2 billingClient = controller.getBillingClient();
            e4.d_2 paramsBuilder = new e4.d_2(18, false);
            paramsBuilder.o(subscriptionQuery);
            if ((u_2) paramsBuilder.j == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            billingClient.d(new e4.c_2(paramsBuilder), new BillingListener(controller, 1));
        }
        TelemetryProvider.getInstance().debug("GooglePlayBilling", "queryPurchasesAsync", new LogEvent(2));
        j4.b_2 inAppClient = controller.getBillingClient();
        String inAppType = okhttp3.internal.platform.k_2.y(ProductType.IN_APP);
        BillingListener inAppListener = new BillingListener(controller, 2);
        if (j4.b_2.g(new j4.p_2(inAppClient, inAppListener, inAppType), 30000L, new QueryTimeoutTask(9, inAppClient, inAppListener), inAppClient.m(), inAppClient.f()) == null) {
            j4.e_2 inAppResult = inAppClient.p();
            inAppClient.B(25, 9, inAppResult);
            s_2 emptyList = u_2.j;
            inAppListener.onPurchasesResult(inAppResult, z_2.m);
        }
        TelemetryProvider.getInstance().debug("GooglePlayBilling", "queryPurchasesAsync", new LogEvent(3));
        j4.b_2 subscriptionClient = controller.getBillingClient();
        String subscriptionType = okhttp3.internal.platform.k_2.y(ProductType.SUBSCRIPTION);
        BillingListener subscriptionListener = new BillingListener(controller, 3);
        if (j4.b_2.g(new j4.p_2(subscriptionClient, subscriptionListener, subscriptionType), 30000L, new QueryTimeoutTask(9, subscriptionClient, subscriptionListener), subscriptionClient.m(), subscriptionClient.f()) == null) {
            j4.e_2 subscriptionResult = subscriptionClient.p();
            subscriptionClient.B(25, 9, subscriptionResult);
            s_2 emptyList = u_2.j;
            subscriptionListener.onPurchasesResult(subscriptionResult, z_2.m);
        }
    }

    public final j4.b_2 getBillingClient() {
        return (j4.b_2) this.billingClientLazy.getValue();
    }

    @Override
    public final Object validate(String productId, ProductsRegistry productsRegistry, EntitlementsContinuation entitlementsContinuation) {
        oa.e_2 dispatcher = f0_2.a;
        Object result = x_2.x(oa.d_2.k, new ImageSaveOrRefreshJob(productsRegistry, this, productId, null, 1), entitlementsContinuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void processPurchases(String source, j4.e_2 billingResult, List<Purchase> list) {
        if (billingResult.a != 0) {
            TelemetryProvider.getInstance().event("GooglePlayBilling", "processPurchases", "billingResult", StringFormatter.format("responseCode", okhttp3.internal.platform.k_2.S(billingResult)));
        }
        int responseCode = billingResult.a;
        ProductsRegistry productsRegistry = this.products;
        if (responseCode == -2 || responseCode == 3 || responseCode == 4 || responseCode == 5 || responseCode == 8) {
            TelemetryProvider.getInstance().info("GooglePlayBilling", "processPurchases", new BillingResultMessage(source, billingResult, 0));
            for (Product product : productsRegistry) {
                if (!product.status.isEntitled()) {
                    productsRegistry.updateProduct(okhttp3.internal.platform.k_2.S(billingResult), Product.copy(product, null, null, null, null, PurchaseState.ERROR, null, null, 895));
                }
            }
        } else if (responseCode == 0 || responseCode == 1 || responseCode == 7) {
            if (list.isEmpty()) {
                TelemetryProvider.getInstance().info("GooglePlayBilling", "processPurchases", new StringMessage(source, 0));
            } else {
                for (Purchase purchase : list) {
                    TelemetryProvider.getInstance().debug("GooglePlayBilling", "processPurchases", new TaskCallable(1, source, purchase));
                    JSONObject purchaseJson = purchase.c;
                    ArrayList productIds = new ArrayList();
                    if (purchaseJson.has("productIds")) {
                        JSONArray productIdArray = purchaseJson.optJSONArray("productIds");
                        if (productIdArray != null) {
                            for (int index = 0; index < productIdArray.length(); index++) {
                                productIds.add(productIdArray.optString(index));
                            }
                        }
                    } else if (purchaseJson.has("productId")) {
                        productIds.add(purchaseJson.optString("productId"));
                    }
                    Iterator productIdIterator = productIds.iterator();
                    while (productIdIterator.hasNext()) {
                        String productId = (String) productIdIterator.next();
                        Intrinsics.checkNotNull(productId);
                        if (!productsRegistry.productMap.containsKey(new ProductId(productId))) {
                            TelemetryProvider.getInstance().debug("GooglePlayBilling", "processPurchases", new StringMessage(productId, 1));
                        } else {
                            Product product = productsRegistry.getProduct(productId);
                            TelemetryProvider.getInstance().debug("GooglePlayBilling", "processPurchases", new PurchaseMessage(source, productId, purchase, 0));
                            if (product.isConsumable) {
                                TelemetryProvider.getInstance().info("GooglePlayBilling", "consumeAsync", new PurchaseMessage(source, productId, purchase, 1));
                                j4.b_2 billingClient = getBillingClient();
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                j4.f_2 params = new j4.f_2();
                                params.b = purchaseToken;
                                billingClient.b(new CallbackAdapter(2), params);
                            } else if (!purchaseJson.optBoolean("acknowledged", true)) {
                                TelemetryProvider.getInstance().info("GooglePlayBilling", "acknowledgePurchase", new PurchaseMessage(source, productId, purchase, 2));
                                j4.b_2 billingClient2 = getBillingClient();
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                d1.q_2 params2 = new d1.q_2();
                                params2.i = purchaseToken;
                                billingClient2.a(params2, new CallbackAdapter(3));
                            }
                            if (purchaseJson.optInt("purchaseState", 1) != 4) {
                                String orderId = purchaseJson.optString("orderId");
                                if (TextUtils.isEmpty(orderId)) {
                                    orderId = null;
                                }
                                Long purchaseTime = Long.valueOf(purchaseJson.optLong("purchaseTime"));
                                productsRegistry.updateProduct("processPurchases", Product.copy(product, null, null, null, null, PurchaseState.PURCHASED, orderId, purchaseTime, 127));
                            }
                        }
                    }
                }
            }
        } else if (responseCode == 12 || responseCode == -1 || responseCode == 2 || responseCode == 6) {
            TelemetryProvider.getInstance().info("GooglePlayBilling", "processPurchases", new BillingResultMessage(source, billingResult, 2));
        } else {
            TelemetryProvider.getInstance().info("GooglePlayBilling", "processPurchases", new BillingResultMessage(source, billingResult, 1));
        }
        for (Product product : productsRegistry) {
            if (product.status == PurchaseState.UNKNOWN) {
                productsRegistry.updateProduct("after processPurchases", Product.copy(product, null, null, null, null, PurchaseState.NOT_PURCHASED, null, null, 895));
            }
        }
    }

    @Override
    public final void launchPurchase(String productId, Activity activity, PurchaseErrorListener purchaseErrorListener) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        TelemetryProvider.getInstance().info("GooglePlayBilling", "purchase", new StringMessage(productId, 2));
        if (purchaseErrorListener == null) {
            purchaseErrorListener = new PurchaseLauncher();
        }
        ProductsRegistry productsRegistry = this.products;
        Product product = productsRegistry.getProduct(productId);
        if (product.status == PurchaseState.PURCHASED) {
            productsRegistry.updateProduct("already purchased", product);
            return;
        }
        j4.k_2 productDetails = (j4.k_2) this.productDetailsCache.get(new ProductId(productId));
        TelemetryProvider.getInstance().debug("GooglePlayBilling", "purchase", new ProductDetailsLabel(productDetails, 0));
        if (productDetails == null) {
            purchaseErrorListener.onError(new PurchaseError(new PurchaseException("productDetails == null"), product));
        } else {
            TelemetryProvider.getInstance().event("GooglePlayBilling", "launchBillingFlow", "Google Play Review Request", null);
            Helpers.requestReview(activity, new DeferredUiAction(productDetails, this, activity, purchaseErrorListener, product, 0));
        }
    }
}
