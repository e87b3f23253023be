/*
 * Runs one of two coroutine bodies chosen by mode, sharing three loosely typed fields. Mode 0
 * writes a Bitmap as a full-quality PNG to a File, creating missing parent directories, then
 * copies each pair of an optional String map into the file's EXIF attributes. Mode 1 logs a
 * purchase refresh and checks the non-consumable products in a ProductsRegistry. If any is still
 * UNKNOWN, it either sets a listener on the BillingController or asks it to start a connection,
 * depending on the billing client's connection state.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

import androidx.exifinterface.media.ExifInterface;

import kotlin.jvm.functions.Function2;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import lambdas.MessageBuilder;

import activityresult.LogEvent;

import app.purchases.Product;
import app.purchases.ProductsRegistry;
import app.purchases.PurchaseState;

import kotlinx.coroutines.CoroutineScope;

import app.billing.BillingController;
import app.billing.BillingClientSupplier;
import app.billing.AllProductsRefreshedMessage;

import com.android.billingclient.api.BillingClient;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import telemetry.Telemetry;
import telemetry.TelemetryProvider;

public final class ImageSaveOrRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    /**
     * What these three fields hold depends on mode: file, metadata map and bitmap for mode 0;
     * products, controller and reason string for mode 1.
     */
    public final Object fileOrProducts;
    public final Object metadataOrController;
    public final Object bitmapOrReason;

    public ImageSaveOrRefreshJob(Object fileOrProducts, Object metadataOrController, Object bitmapOrReason, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.fileOrProducts = fileOrProducts;
        this.metadataOrController = metadataOrController;
        this.bitmapOrReason = bitmapOrReason;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Mode 0 discards the body's result and returns Unit. Other modes return what
        // invokeSuspend returns, which is also Unit for mode 1.
        switch (this.mode) {
            case 0: {
                ImageSaveOrRefreshJob job = (ImageSaveOrRefreshJob) create((CoroutineScope) scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }

            default:
                return ((ImageSaveOrRefreshJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new ImageSaveOrRefreshJob((File) fileOrProducts, (Map) metadataOrController, (Bitmap) bitmapOrReason, continuation, 0);

            default:
                // Any mode other than 0 produces a mode 1 copy, so that copy runs the refresh
                // branch.
                return new ImageSaveOrRefreshJob((ProductsRegistry) fileOrProducts, (BillingController) metadataOrController, (String) bitmapOrReason, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.mode) {
                case 0: {
                    Map metadata = (Map) this.metadataOrController;
                    ResultKt.throwOnFailure(result);
                    File file = (File) this.fileOrProducts;
                    File parentFile = file.getParentFile();
                    // getParentFile is null for a bare file name, and then there are no
                    // directories to create.
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream stream = new FileOutputStream(file);
                    Bitmap bitmap = (Bitmap) this.bitmapOrReason;
                    try {
                        // If compress throws, closeFinally closes the stream, attaches any close
                        // error to the original one, and rethrows the original. On success the
                        // stream is closed below, before ExifInterface reopens the file by its
                        // path.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(stream, e);
                        }
                    }
                    stream.close();
                    // A null map skips EXIF entirely. Each value is set as given, and
                    // saveAttributes rewrites the file once, after all pairs are set.
                    if (metadata != null) {
                        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                        for (Map.Entry entry : (Set<Map.Entry>) metadata.entrySet()) {
                            exif.setAttribute((String) entry.getKey(), (String) entry.getValue());
                        }
                        exif.saveAttributes();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    Telemetry telemetry = TelemetryProvider.get();
                    String reason = (String) this.bitmapOrReason;
                    ProductsRegistry products = (ProductsRegistry) this.fileOrProducts;
                    telemetry.debug("GooglePlayBilling", "refreshPurchases", new MessageBuilder(2, reason, products));
                    ProductsRegistry allProducts = (ProductsRegistry) this.fileOrProducts;
                    ArrayList list = new ArrayList<>();
                    // Consumable products are left out of both the state check and the logged
                    // list.
                    for (Object product : allProducts) {
                        if (!((Product) product).isConsumable) {
                            list.add(product);
                        }
                    }
                    // True unless a listed product is still in the UNKNOWN purchase state
                    boolean allStatesKnown;
                    // Labeled block: an empty list falls through to true, and the first UNKNOWN
                    // product jumps out with false. So a known product followed by an UNKNOWN one
                    // exits on the second product with false.
                    checkStates: {
                        if (!list.isEmpty()) {
                            int size = list.size();
                            allStatesKnown = false;
                            int index = 0;
                            while (index < size) {
                                Object product = list.get(index);
                                index++;
                                if (((Product) product).status == PurchaseState.UNKNOWN) {
                                    break checkStates;
                                }
                            }
                        }
                        allStatesKnown = true;
                    }
                    TelemetryProvider.getInstance().logDebug("GooglePlayBilling", "refreshPurchases", new AllProductsRefreshedMessage(list, allStatesKnown));
                    Unit unit;
                    // When every state is known, nothing more is done and no billing call is made.
                    if (allStatesKnown) {
                        unit = Unit.INSTANCE;
                    } else {
                        BillingClient billingClient = ((BillingController) this.metadataOrController).getBillingClient();
                        int connectionState;
                        {
                            connectionState = billingClient.getConnectionState();
                        }
                        // 1 is BillingClient.ConnectionState.CONNECTING, a connection already in
                        // progress, so only the listener is replaced. Any other state, including
                        // connected, calls startConnection.
                        if (connectionState == 1) {
                            TelemetryProvider.get().debug("GooglePlayBilling", "refreshPurchases", new LogEvent(5));
                            BillingController controller = (BillingController) this.metadataOrController;
                            controller.stateListener = new BillingClientSupplier(controller, 1);
                        } else {
                            TelemetryProvider.get().debug("GooglePlayBilling", "refreshPurchases", new LogEvent(6));
                            BillingController.startConnection((BillingController) this.metadataOrController);
                        }
                        unit = Unit.INSTANCE;
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as an IOException from the file or EXIF steps pass out
            // unchanged through sneakyThrow instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
