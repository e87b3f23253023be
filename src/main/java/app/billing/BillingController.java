/*
 * Links the app's product registry to the Google Play Billing client. It fetches product details
 * and owned purchases, turns purchase results into registry states, consumes or acknowledges
 * purchases, and starts a purchase for a product. The constructor builds the client lazily and
 * connects at once, and queryProductsAndPurchases issues asynchronous queries whose results go to
 * PurchaseUpdateHandler instances. launchPurchase reads productDetailsCache, so a product can only
 * be bought after its details are stored there under its ProductId. processPurchases finishes by
 * moving products still UNKNOWN to NOT_PURCHASED.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import core.purchases.PurchaseException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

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
import org.json.JSONException;
import org.json.JSONObject;

import telemetry.TelemetryProvider;
import activityresult.LogEvent;
import app.ui.ImageSaveOrRefreshJob;
import app.tasks.TaskCallable;
import app.util.Helpers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class BillingController implements Validator, Purchaser {
    public final Context context;
    public final ProductsRegistry products;
    /**
     * Product details are keyed by ProductId, not by raw id strings. launchPurchase looks entries
     * up with new ProductId(productId), and a missing entry fails the purchase.
     */
    public final LinkedHashMap productDetailsCache;
    public BillingClientSupplier stateListener;
    /**
     * The BillingClient is built by BillingClientSupplier on the first getBillingClient call and
     * is reused after that.
     */
    public final Lazy billingClientLazy;

    public BillingController(Context context, ProductsRegistry products) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(products, "products");
        this.context = context;
        this.products = products;
        this.productDetailsCache = new LinkedHashMap<>();
        this.billingClientLazy = LazyKt.lazy(new BillingClientSupplier(this, 0));
        TelemetryProvider.getInstance().debug("GooglePlayBilling", "init", new LogEvent(1));
        // Connecting in the constructor means that creating a controller already builds the client
        // and starts either a connection or, if the client is ready, a query.
        startConnection(this);
    }

    /**
     * Sends one product details request per product type, in-app first and then subscriptions.
     * Each request lists only the registry products of that type and is skipped when that list is
     * empty. It then queries owned purchases for both types in every case.
     */
    public static final void queryProductsAndPurchases(BillingController controller) {
        ProductsRegistry productsRegistry = controller.products;
        ArrayList inAppProducts = new ArrayList<>();
        for (Product product : productsRegistry) {
            if (product.type == ProductType.IN_APP) {
                inAppProducts.add(product);
            }
        }
        ArrayList inAppQuery = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(inAppProducts, 10));
        for (Object item : inAppProducts) {
            Product product = (Product) item;
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductType(BillingStrings.productTypeName(ProductType.IN_APP));
            productBuilder.setProductId(product.id);
            inAppQuery.add(productBuilder.build());
        }
        if (!inAppQuery.isEmpty()) {
            TelemetryProvider.getInstance().debug("GooglePlayBilling", "queryProductDetailsAsync", new ProductListMessage(inAppQuery, 0));
            BillingClient billingClient = controller.getBillingClient();
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            paramsBuilder.setProductList(inAppQuery);
            // Both detail requests use the handler built with variant 1.
            billingClient.queryProductDetailsAsync(paramsBuilder.build(), new PurchaseUpdateHandler(controller, 1));
        }
        ArrayList subscriptionProducts = new ArrayList<>();
        for (Product product : productsRegistry) {
            if (product.type == ProductType.SUBSCRIPTION) {
                subscriptionProducts.add(product);
            }
        }
        ArrayList subscriptionQuery = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subscriptionProducts, 10));
        for (Object item : subscriptionProducts) {
            Product product = (Product) item;
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductType(BillingStrings.productTypeName(ProductType.SUBSCRIPTION));
            productBuilder.setProductId(product.id);
            subscriptionQuery.add(productBuilder.build());
        }
        if (!subscriptionQuery.isEmpty()) {
            TelemetryProvider.getInstance().debug("GooglePlayBilling", "queryProductDetailsAsync", new ProductListMessage(subscriptionQuery, 1));
            BillingClient billingClient = controller.getBillingClient();
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            paramsBuilder.setProductList(subscriptionQuery);
            billingClient.queryProductDetailsAsync(paramsBuilder.build(), new PurchaseUpdateHandler(controller, 1));
        }
        TelemetryProvider.getInstance().debug("GooglePlayBilling", "queryPurchasesAsync", new LogEvent(2));
        // Purchase queries run even when the registry has no product of a type; each type gets its
        // own handler, built with 2 for in-app and 3 for subscriptions.
        BillingClient inAppClient = controller.getBillingClient();
        String inAppType = okhttp3.internal.platform.k_2.y(ProductType.IN_APP);
        PurchaseUpdateHandler inAppListener = new PurchaseUpdateHandler(controller, 2);
        inAppClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(inAppType).build(), inAppListener);
        TelemetryProvider.getInstance().debug("GooglePlayBilling", "queryPurchasesAsync", new LogEvent(3));
        BillingClient subscriptionClient = controller.getBillingClient();
        String subscriptionType = okhttp3.internal.platform.k_2.y(ProductType.SUBSCRIPTION);
        PurchaseUpdateHandler subscriptionListener = new PurchaseUpdateHandler(controller, 3);
        subscriptionClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(subscriptionType).build(), subscriptionListener);
    }

    /**
     * Connects the billing client with the app's connection listener; a client that is already
     * connected refreshes products and purchases at once.
     */
    public static final void startConnection(BillingController controller) {
        BillingClient billingClient = controller.getBillingClient();
        if (billingClient.isReady()) {
            queryProductsAndPurchases(controller);
        } else {
            billingClient.startConnection(new BillingConnectionListener(controller));
        }
    }

    public final BillingClient getBillingClient() {
        return (BillingClient) this.billingClientLazy.getValue();
    }

    /**
     * Runs ImageSaveOrRefreshJob for the product on the IO dispatcher. Following Kotlin's suspend
     * convention, it passes COROUTINE_SUSPENDED up when the work suspends, and otherwise drops the
     * job's value and returns Unit.
     */
    @Override
    public final Object validate(String productId, ProductsRegistry productsRegistry, EntitlementsContinuation entitlementsContinuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Object result = BuildersKt.withContext(dispatcher, new ImageSaveOrRefreshJob(productsRegistry, this, productId, null, 1), entitlementsContinuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Maps a billing result to registry updates using the library's response codes.
     * FEATURE_NOT_SUPPORTED, BILLING_UNAVAILABLE, ITEM_UNAVAILABLE, DEVELOPER_ERROR and
     * ITEM_NOT_OWNED mark products as errored. OK, USER_CANCELED and ITEM_ALREADY_OWNED read the
     * purchase list. NETWORK_ERROR, SERVICE_DISCONNECTED, SERVICE_UNAVAILABLE and ERROR are only
     * logged, as is any other code.
     */
    public final void processPurchases(String source, BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() != 0) {
            // Any non-OK code is logged with its name before the branches below decide what it
            // means.
            TelemetryProvider.getInstance().logMessage("GooglePlayBilling", "processPurchases", "billingResult", MapsKt.mapOf(TuplesKt.to("responseCode", BillingStrings.responseCodeName(billingResult))));
        }
        int responseCode = billingResult.getResponseCode();
        ProductsRegistry productsRegistry = this.products;
        if (responseCode == -2 || responseCode == 3 || responseCode == 4 || responseCode == 5 || responseCode == 8) {
            TelemetryProvider.getInstance().info("GooglePlayBilling", "processPurchases", new BillingResultMessage(source, billingResult, 0));
            for (Product product : productsRegistry) {
                // Entitled products keep their state; only the others become ERROR, with a label
                // derived from the billing result.
                if (!product.status.isEntitled()) {
                    productsRegistry.updateProduct(okhttp3.internal.platform.k_2.S(billingResult), Product.copy(product, null, null, null, null, PurchaseState.ERROR, null, null, 895));
                }
            }
        } else if (responseCode == 0 || responseCode == 1 || responseCode == 7) {
            // An empty list only logs the source, and the final sweep below still runs.
            if (list.isEmpty()) {
                TelemetryProvider.getInstance().info("GooglePlayBilling", "processPurchases", new StringMessage(source, 0));
            } else {
                for (Purchase purchase : list) {
                    TelemetryProvider.getInstance().debug("GooglePlayBilling", "processPurchases", new TaskCallable(1, source, purchase));
                    // The purchase's original JSON is read directly for productIds, acknowledged,
                    // purchaseState, orderId and purchaseTime.
                    JSONObject purchaseJson = parsedJson(purchase);
                    ArrayList productIds = new ArrayList();
                    // A productIds array takes priority over a single productId field; with
                    // neither, the purchase yields no ids and changes nothing.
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
                        // Ids the registry does not know are only logged, so a single purchase may
                        // update some of its products and skip others.
                        if (!productsRegistry.productMap.containsKey(new ProductId(productId))) {
                            TelemetryProvider.getInstance().debug("GooglePlayBilling", "processPurchases", new StringMessage(productId, 1));
                        } else {
                            Product product = productsRegistry.getProduct(productId);
                            TelemetryProvider.getInstance().debug("GooglePlayBilling", "processPurchases", new PurchaseMessage(source, productId, purchase, 0));
                            // Consumable products are consumed. Other products are acknowledged
                            // only if the JSON says acknowledged is false, and a missing field
                            // counts as true, so then nothing is sent.
                            if (product.isConsumable) {
                                TelemetryProvider.getInstance().info("GooglePlayBilling", "consumeAsync", new PurchaseMessage(source, productId, purchase, 1));
                                BillingClient billingClient = getBillingClient();
                                String purchaseToken = purchase.getPurchaseToken();
                                // A missing token throws out of processPurchases, so the remaining
                                // purchases and the final UNKNOWN sweep are skipped.
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                ConsumeParams.Builder params = ConsumeParams.newBuilder();
                                params.setPurchaseToken(purchaseToken);
                                // Consume and acknowledge finish asynchronously through
                                // CallbackAdapter, and the registry update below does not wait for
                                // them.
                                billingClient.consumeAsync(params.build(), new CallbackAdapter(2));
                            } else if (!purchaseJson.optBoolean("acknowledged", true)) {
                                TelemetryProvider.getInstance().info("GooglePlayBilling", "acknowledgePurchase", new PurchaseMessage(source, productId, purchase, 2));
                                BillingClient billingClient2 = getBillingClient();
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                AcknowledgePurchaseParams.Builder params2 = AcknowledgePurchaseParams.newBuilder();
                                params2.setPurchaseToken(purchaseToken);
                                billingClient2.acknowledgePurchase(params2.build(), new CallbackAdapter(3));
                            }
                            // A purchaseState of 4 leaves the product unchanged; a missing field
                            // defaults to 1, and the product is marked PURCHASED.
                            if (purchaseJson.optInt("purchaseState", 1) != 4) {
                                String orderId = purchaseJson.optString("orderId");
                                // An empty order id is stored as null, and a missing purchaseTime
                                // becomes 0.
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
            // These four codes, and any code not listed, only log, with message variant 2 or 1,
            // and leave the registry to the sweep below.
            TelemetryProvider.getInstance().info("GooglePlayBilling", "processPurchases", new BillingResultMessage(source, billingResult, 2));
        } else {
            TelemetryProvider.getInstance().info("GooglePlayBilling", "processPurchases", new BillingResultMessage(source, billingResult, 1));
        }
        // Runs after every branch. For example, after a NETWORK_ERROR a product still UNKNOWN
        // becomes NOT_PURCHASED, while PURCHASED and ERROR products are left alone.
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
        // When no listener is given, a PurchaseLauncher receives the errors.
        if (purchaseErrorListener == null) {
            purchaseErrorListener = new PurchaseLauncher();
        }
        ProductsRegistry productsRegistry = this.products;
        Product product = productsRegistry.getProduct(productId);
        // An owned product is posted to the registry again, unchanged, with the label already
        // purchased, and no flow starts.
        if (product.status == PurchaseState.PURCHASED) {
            productsRegistry.updateProduct("already purchased", product);
            return;
        }
        ProductDetails productDetails = (ProductDetails) this.productDetailsCache.get(new ProductId(productId));
        TelemetryProvider.getInstance().debug("GooglePlayBilling", "purchase", new ProductDetailsLabel(productDetails, 0));
        // Missing details reach the listener as a PurchaseError that wraps a PurchaseException.
        if (productDetails == null) {
            purchaseErrorListener.onError(new PurchaseError(new PurchaseException("productDetails == null"), product));
        } else {
            TelemetryProvider.getInstance().event("GooglePlayBilling", "launchBillingFlow", "Google Play Review Request", null);
            // The billing flow is not started directly. Instead, a DeferredUiAction holding the
            // details, activity, listener and product is handed to Helpers.requestReview.
            Helpers.requestReview(activity, new DeferredUiAction(productDetails, this, activity, purchaseErrorListener, product, 0));
        }
    }

    // Purchase keeps its parsed JSON private; getOriginalJson() is the same text, which the Purchase
    // constructor has already parsed once, so the JSONException cannot happen here.
    private static JSONObject parsedJson(Purchase purchase) {
        try {
            return new JSONObject(purchase.getOriginalJson());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
