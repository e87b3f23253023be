/*
 * Saves a Bitmap as a PNG into the shared Pictures collection through MediaStore, and returns the
 * new item's Uri, or null when the insert yields none. The row is inserted with is_pending set.
 * The image bytes and any EXIF pairs are then written through the resolver, and is_pending is
 * cleared. invoke makes a fresh copy through create and runs it at once, returning the Uri.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import kotlin.coroutines.Continuation;

import androidx.exifinterface.media.ExifInterface;

import kotlin.jvm.functions.Function2;

import kotlin.io.CloseableKt;

import java.io.OutputStream;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MediaStoreImageSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String displayName;
    public final Map metadata;
    public final Bitmap bitmap;

    public MediaStoreImageSaver(Context context, String displayName, Map metadata, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.displayName = displayName;
        this.metadata = metadata;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MediaStoreImageSaver) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MediaStoreImageSaver(this.context, this.displayName, this.metadata, this.bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            ContentResolver contentResolver = this.context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = new ContentValues();
            // These keys are the MediaStore column names for display name, MIME type, relative
            // path and pending state, so the item lands under the Pictures directory.
            contentValues.put("_display_name", this.displayName);
            contentValues.put("mime_type", "image/png");
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
            // While is_pending is 1, only the owning app can open the item, so it stays hidden
            // until the bytes and EXIF are written.
            contentValues.put("is_pending", new Integer(1));
            Uri imageUri = contentResolver.insert(uri, contentValues);
            if (imageUri != null) {
                Bitmap bitmap = this.bitmap;
                OutputStream stream = contentResolver.openOutputStream(imageUri);
                // A null stream skips the image write, yet the item is still marked not pending
                // below.
                if (stream != null) {
                    try {
                        // If compress throws, closeFinally closes the stream, keeps the original
                        // error and rethrows it. On success the stream is closed before EXIF is
                        // written through a separate descriptor.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(stream, e);
                        }
                    }
                    stream.close();
                }
                Map map = this.metadata;
                if (map != null) {
                    // EXIF is written through a read-write descriptor rather than a path, because
                    // the item is reached only through its content Uri.
                    ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(imageUri, "rw");
                    if (descriptor != null) {
                        try {
                            ExifInterface exif = new ExifInterface(descriptor.getFileDescriptor());
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                exif.setAttribute((String) entry.getKey(), (String) entry.getValue());
                            }
                            exif.saveAttributes();
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(descriptor, e);
                            }
                        }
                        descriptor.close();
                    }
                }
                // Clearing is_pending publishes the item. This runs for every non-null Uri,
                // whether or not metadata was given.
                ContentValues notPending = new ContentValues();
                notPending.put("is_pending", new Integer(0));
                contentResolver.update(imageUri, notPending, null, null);
            }
            return imageUri;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
