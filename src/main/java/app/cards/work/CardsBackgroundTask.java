/*
 * Runs one of thirteen coroutine bodies picked by switchIndex: copying text to the clipboard,
 * writing a text file, opening a card editor, rendering the card list, loading cards with a
 * history limit, saving shared media, filling editor views, building or recording telemetry
 * reports, and executing an HTTP request. A caller builds an instance holding its captured values.
 * The coroutine machinery then calls invoke, which calls create to build a fresh instance that
 * keeps the same switchIndex, and runs invokeSuspend on that copy. Branches 0, 1 and 3 throw
 * UnsupportedOperationException when run, and the default branch covers index 12.
 */
package app.cards.work;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.net.TrafficStats;
import android.net.Uri;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import databinding.EditorBindings;
import app.cards.CardItem;
import app.cards.CardsRepository;
import app.cards.CardsState;
import app.cards.LogMessage;
import app.cards.MediaStorage;
import app.cards.SavedFileLabel;
import app.database.DatabaseQuery;
import app.cards.db.CardEntity;
import app.database.CardQuery;
import app.cards.db.Offset;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.database.AppDatabase;
import app.editor.AppContainer;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.db.SqlCursor;
import app.util.AppUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.services.ServiceLocator;
import okhttp3.Request;
import app.purchases.ListItem;
import app.status.PurchaseDialogs;
import app.purchases.PurchaseManager;
import app.reports.TelemetryStore;
import app.cash.sqldelight.db.SqlDriver;
import app.storage.FileContent;
import app.util.CoreUtils;
import app.system.SystemConfigFactory;
import app.tasks.TaskCallable;
import cardstate.CardEditState;
import telemetry.Log;
import telemetry.LogType;
import telemetry.Property;
import telemetry.Report;
import telemetry.SystemConfig;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;
import app.telemetry.CountLogsOfTypeQuery;
import app.telemetry.LogQueryAction;
import app.telemetry.LogEntry;
import app.telemetry.PropertyEntry;
import app.telemetry.PropertyEntryFactory;
import app.telemetry.TelemetryQueries;
import app.database.TableChangeListener;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.util.Helpers;

import com.mivenia.gigatext.cards.CardsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;


import okhttp3.OkHttpClient;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;

/** Suspend body shared by several coroutines; {@code switchIndex} selects which one runs. */
public final class CardsBackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Picks the branch in invoke, create and invokeSuspend. create passes it on unchanged, except
	 * that the block constructor fixes it at 0 and the default branch passes 12, so a copy always
	 * runs the same body as its source.
	 */
	public final int switchIndex;
	/**
	 * Not final because create assigns it after construction in branches 0, 1, 3, 7, 10 and 11,
	 * which work on the value passed to invoke (a scope, database or telemetry store). The other
	 * branches carry the creator's receiver forward through the constructor.
	 */
	public Object receiver;
	/**
	 * Captured per-branch input, such as a String, Uri, CardItem or Request; each branch casts it
	 * to the type it expects.
	 */
	public final Object argument;

	/**
	 * Used by branches that capture two values; the receiver is fixed at construction rather than
	 * taken from invoke.
	 */
	public CardsBackgroundTask(Object receiver, Object argument, Continuation continuation, int switchIndex) {
		super(2, continuation);
		this.switchIndex = switchIndex;
		this.receiver = receiver;
		this.argument = argument;
	}

	/**
	 * Leaves receiver null; create fills it in right after construction with the invoked value.
	 */
	public CardsBackgroundTask(Object argument, Continuation continuation, int switchIndex) {
		super(2, continuation);
		this.switchIndex = switchIndex;
		this.argument = argument;
	}

	/**
	 * Always selects branch 0. The cast throws ClassCastException if the block is not a
	 * SuspendLambda.
	 */
	public CardsBackgroundTask(Function2 block, Continuation continuation) {
		super(2, continuation);
		this.switchIndex = 0;
		this.argument = (SuspendLambda) block;
	}

	/**
	 * first is the coroutine scope, or the database or telemetry store in branches 7, 10 and 11;
	 * second is the continuation. Branches 1, 2, 4, 5, 6, 9 and 11 drop the body's value and
	 * return Unit. The rest return it, so callers of 7 get the card list, 8 the file name, 10 the
	 * report and the default branch the boxed Result.
	 */
	@Override
	public final Object invoke(Object first, Object second) {
        switch (switchIndex) {
            case 0:
                return ((CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 1:
                CardsBackgroundTask task = (CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 2:
                task = (CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second);
                unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 3:
                return ((CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 4:
                task = (CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second);
                unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 5:
                task = (CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second);
                unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 6:
                task = (CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second);
                unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 7:
                return ((CardsBackgroundTask) create((AppDatabase) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 9:
                task = (CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second);
                unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 10:
                return ((CardsBackgroundTask) create((TelemetryStore) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            case 11:
                task = (CardsBackgroundTask) create((TelemetryStore) first, (Continuation) second);
                unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
				return unit;
            default:
                return ((CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
        }
	}

	/**
	 * Builds the copy that invoke runs. In branches 2, 4, 5, 6, 8, 9 and the default, value is
	 * ignored and this instance's receiver and argument are passed on. The other branches store
	 * value as the new receiver.
	 */
	@Override
	public final Continuation create(Object value, Continuation continuation) {
        switch (switchIndex) {
            case 0:
                CardsBackgroundTask task = new CardsBackgroundTask((Function2) (SuspendLambda) argument, continuation);
                task.receiver = value;
                return task;
            case 1:
                task = new CardsBackgroundTask((LifecycleCoroutineScopeImpl) argument, continuation, 1);
                task.receiver = value;
                return task;
            case 2:
                return new CardsBackgroundTask((ClipboardManager) this.receiver, (String) argument, continuation, 2);
            case 3:
                task = new CardsBackgroundTask((Function0) argument, continuation, 3);
                task.receiver = value;
                return task;
            case 4:
                return new CardsBackgroundTask((FileContent) this.receiver, (String) argument, continuation, 4);
            case 5:
                return new CardsBackgroundTask((CardsFragment) this.receiver, (CardItem) argument, continuation, 5);
            case 6:
                return new CardsBackgroundTask((CardsState) this.receiver, (CardsFragment) argument, continuation, 6);
            case 7:
                task = new CardsBackgroundTask((CardsRepository) argument, continuation, 7);
                task.receiver = value;
                return task;
            case 8:
                return new CardsBackgroundTask((ContentResolver) this.receiver, (Uri) argument, continuation, 8);
            case 9:
                return new CardsBackgroundTask((EditorBindings) this.receiver, (AppContainer) argument, continuation, 9);
            case 10:
                task = new CardsBackgroundTask((Context) argument, continuation, 10);
                task.receiver = value;
                return task;
            case 11:
                task = new CardsBackgroundTask((Telemetry) argument, continuation, 11);
                task.receiver = value;
                return task;
            default:
                return new CardsBackgroundTask((OkHttpClient) this.receiver, (Request) argument, continuation, 12);
        }
	}

	/**
	 * Branches that do real work first call ResultKt.throwOnFailure, so a failed resume value is
	 * rethrown before any side effect happens.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		int switchIndex = this.switchIndex;
		// Read only by branch 9, where it records whether the shadow radius is zero.
		boolean flag = false;
		Unit unit = Unit.INSTANCE;
		Object argument = this.argument;
		// Checked exceptions of the bodies leave undeclared, as they do from Kotlin code.
		try {
        switch (switchIndex) {
            case 0:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 1:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 2:
                ResultKt.throwOnFailure(result);
                ClipboardManager clipboard = (ClipboardManager) this.receiver;
                // When there is no clipboard service, nothing is copied and the branch still
                // completes with Unit.
                if (clipboard != null) {
                    String text = (String) argument;
                    // The same string serves as both the clip label and its content.
                    clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
                }
                return unit;
            case 3:
              // Library code merged into this class; it stays out of the build (see README).
              throw new UnsupportedOperationException();
            case 4:
                ResultKt.throwOnFailure(result);
                File file = ((FileContent) this.receiver).file;

                // getParentFile returns null for a bare file name, and then no directory is
                // created.
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    // The boolean result is ignored; if the directory still does not exist, the
                    // FileOutputStream below throws FileNotFoundException.
                    parentFile.mkdirs();
                }

                String text = (String) argument;
                Charset charset = Charsets.UTF_8;
                Intrinsics.checkNotNullParameter(file, "<this>");
                Intrinsics.checkNotNullParameter(charset, "charset");
                // Opening without append truncates any existing file, so the whole content is
                // replaced by the new text.
                FileOutputStream stream = new FileOutputStream(file);
                try {
                    stream.write(text.getBytes(charset));
                } catch (Throwable e) {
					// Closes the stream and attaches any failure from close to e as a suppressed
					// exception, so the write error stays the one thrown.
					CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                // Success path: closing here flushes and releases the file handle before Unit is
                // returned.
                stream.close();
                return unit;
            case 5:
                ResultKt.throwOnFailure(result);
                Fragment fragment = (CardsFragment) this.receiver;
                // getActivity is null when the fragment is detached; hiding the keyboard is then
                // skipped, but the editor task is still posted.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Helpers.hideKeyboard(activity);
                }
                CardItem item = (CardItem) argument;
                // Posting to the main looper runs the editor task on the UI thread, after the
                // message currently being handled.
                new Handler(Looper.getMainLooper()).post(() -> new TaskCallable(11, fragment, new CardEditState(item.card)).invoke());
                return unit;
            case 6:
                ResultKt.throwOnFailure(result);
                ArrayList list = new ArrayList();
                CardsState state = (CardsState) this.receiver;
                Iterable cards = state.cards;
                CardsFragment fragment2 = (CardsFragment) argument;
                // collectionSizeOrDefault sizes the list to the card count when cards is a
                // Collection, and to 10 otherwise.
                ArrayList list1 = new ArrayList(CollectionsKt.collectionSizeOrDefault(cards, 10));
                for (CardEntity card : (Iterable<CardEntity>) cards) {
                    var card2 = new CardItem(fragment2, card);
                    list1.add(card2);
                }
                list.addAll(list1);
                // With limited history, two entries follow the cards: a ListItem of kind 3 and the
                // fragment's lazily built pill item. For example, 3 cards give a submitted list of
                // 5 entries.
                if (state.isShowingLimitedHistory) {
                    var card2 = new ListItem(3, null);
                    list.add(card2);
                    var pill = fragment2.pillItemLazy.getValue();
                    list.add(pill);
                }
                // The adapter receives a new list object each time, so list diffing sees a fresh
                // submission.
                fragment2.adapter.submitList(list);
                var cards2 = (Iterable) state.cards;
                // The second pass keeps only card ids in the same order as state.cards. The extra
                // ListItem and pill entries never appear in cardIds.
                ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(cards2, 10));
                for (CardEntity card2 : (Iterable<CardEntity>) cards2) {
					var id = card2.id;
                    list2.add(Long.valueOf(id));
                }
                fragment2.cardIds = CollectionsKt.toList(list2);
                return unit;
            case 7:
                // The receiver is the database that was passed to invoke; create stored it there.
                AppDatabase db = (AppDatabase) this.receiver;
                ResultKt.throwOnFailure(result);
                DatabaseQuery cardDao = db.cardQueries;
                List products = PurchaseDialogs.products;
                // Only the 3 latest cards unless unlimited history was purchased or the repository flag is set.
                long limit = !((PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class))).billingClient
						.getProduct("com.mivenia.gigatext.history.unlimited").status.isEntitled() && !((CardsRepository) this.argument).unlimitedHistoryEnabled ? 3L : 100000L;
                // getClass serves as a null check: it throws NullPointerException if cardQueries
                // is null.
                cardDao.getClass();
                // The query starts at row offset 0. For example, with no entitlement and the flag
                // false the limit is 3; if either is true, it is 100000.
                CardQuery query = new CardQuery(cardDao, limit, new Offset(0), 1);
				return query.executeAsList();
            case 8:
                ResultKt.throwOnFailure(result);
                ContentResolver resolver = (ContentResolver) this.receiver;
                Uri uri = (Uri) argument;
                // openInputStream can return null; the branch then returns null and no file is
                // written.
                InputStream stream2 = resolver.openInputStream(uri);
                if (stream2 != null) {
                    String type = resolver.getType(uri);
                    String mimeType = null;
                    if (type != null) {
                        // Lower-casing with Locale.ROOT makes matching independent of the device
                        // locale, so "image/PNG" still maps to png.
                        mimeType = type.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(mimeType, "toLowerCase(...)");
                    }
                    // Known image MIME types decide the extension; otherwise it comes from the URI's last path segment.
                    String extension = "jpg";
					try {
                        if (mimeType != null) {
                            switch (mimeType) {
                                case "image/jpeg":
                                case "image/jpg":
                                    break;
                                case "image/webp":
                                    extension = "webp";
									break;
                                case "image/png":
                                    extension = "png";
									break;
                                case "image/gif":
                                    extension = "gif";
									break;
                                default:
                                    throw new IllegalStateException();
                            }
                        } else {
                            throw new IllegalStateException();
                        }
                    } catch (IllegalStateException ignored) {
                        String lastPathSegment = uri.getLastPathSegment();
                        if (lastPathSegment != null) {
                            // substringAfterLast returns the default when the segment has no dot.
                            // For example, "clip.mp4" gives mp4 and "12345" gives jpg. A null
                            // segment keeps jpg.
                            extension = StringsKt.substringAfterLast(lastPathSegment, '.', "jpg");
                        }
                    }

                    // A random UUID name avoids collisions with earlier saved media in the same
                    // directory.
                    File file2 = FilesKt.resolve(MediaStorage.mediaDir, UUID.randomUUID() + "." + extension);

                    Throwable error = null;
                    try {
                        FileOutputStream stream3 = new FileOutputStream(file2);
						try {
							// Copies the whole input in 8192-byte chunks; the output is closed on
							// both the failure path and the success path.
							ByteStreamsKt.copyTo(stream2, stream3, 8192);
                        } catch (Throwable e) {
							CloseableKt.closeFinally(stream3, e);
							throw e;
                        }
						stream3.close();
                    } catch (Throwable e) {
                        // The copy failure is recorded so the finally block can attach any error
                        // from closing the input as a suppressed exception.
                        error = e;
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(stream2, error);
                    }

                    TelemetryProvider.getInstance().logIfVerbose("CardsRepo", "storeSharedMedia", new SavedFileLabel(file2, 1));
                    // Only the name is returned, not the full path; callers resolve it against
                    // MediaStorage.mediaDir.
                    return file2.getName();
                }
                // A null return means the resolver gave no stream for the URI.
                return null;
            case 9:
                ResultKt.throwOnFailure(result);
                EditorBindings editor = (EditorBindings) this.receiver;
                TextView titleView = editor.editorText;
                AppContainer container = (AppContainer) argument;
                titleView.setText(container.card.text);
                editor.editorName.setText(container.card.name);
                String textColorHex = container.card.textColor;
				// A null card colour falls back to the last colour used in preferences. parseColor
				// throws IllegalArgumentException on a malformed string.
				int textColor = Color.parseColor(textColorHex == null ? CardsRepository.prefs.getLastUsedTextColor() : textColorHex);
                String backgroundHex = container.card.backgroundColor;
				int backgroundColor = Color.parseColor(backgroundHex == null ? CardsRepository.prefs.getLastUsedBackgroundColor() : backgroundHex);
                Long shadowRadius = container.card.shadowRadius;
                // A card without a shadow radius is treated as radius 0.
                float radius = shadowRadius != null ? shadowRadius : 0.0F;
                editor.editorTextColor.setForegroundTintList(ColorStateList.valueOf(textColor));
                editor.editorBackgroundColor.setForegroundTintList(ColorStateList.valueOf(backgroundColor));
				// For example, radius 0 sets flag, so the shadow switch shows unchecked, while
				// radius 4 leaves it checked.
				if (radius == 0.0F) {
					flag = true;
				}
				editor.editorShadow.setChecked(!flag);
                return unit;
            case 10:
                // The receiver is the telemetry store that was passed to invoke.
                TelemetryStore store = (TelemetryStore) this.receiver;
                ResultKt.throwOnFailure(result);
				TelemetryQueries dao = store.dao;
				// Crash, error and feedback entries are all counted together as errors.
				List types = CollectionsKt.listOf(new LogType[] { LogType.CRASH, LogType.ERROR, LogType.FEEDBACK });
				dao.getClass();
                long errorCount = ((Number) new CountLogsOfTypeQuery(dao, types, new TableChangeListener(28)).executeAsOne()).longValue();
                TelemetryQueries eventDao = store.dao;
                List eventTypes = CollectionsKt.listOf(LogType.EVENT);
                eventDao.getClass();
                // The event count and the error count come from the same store.dao; only the type
                // filter differs.
                long eventCount = ((Number) new CountLogsOfTypeQuery(eventDao, eventTypes, new TableChangeListener(28)).executeAsOne()).longValue();
				Report report;
				// No report is built when there are no errors and at most 25 events. For example,
				// 0 errors with 25 events gives null, while 26 events, or a single error, gives a
				// report.
				if (errorCount <= 0L && eventCount <= 25L) {
                    TelemetryProvider.getInstance().logIfVerbose("Report", "createReport", new LogMessage(errorCount, eventCount, 3));
					report = null;
                } else {
                    SystemConfig systemConfig = SystemConfigFactory.fromContext((Context) this.argument);

                    String[] tables = { "Log" };
                    SqlDriver sqlDriver = (SqlDriver) eventDao.driver;
                    LogQueryAction mapper = new LogQueryAction(eventDao, 1);
                    // Reads every log row oldest first; the mapper turns each cursor row into a
                    // LogEntry.
                    Query rawQuery = QueryKt.Query(
                            1647780588,
                            tables,
                            sqlDriver,
							"Telemetry.sq",
							"getAllLogs",
							"SELECT Log._id, Log.timestampMs, Log.type, Log.tag, Log.method, Log.message, Log.stackTrace, Log.stackTraceHash, Log.logCat FROM Log ORDER BY timestampMs ASC",
							mapper
					);

                    Iterable rows = rawQuery.executeAsList();
                    ArrayList logList = new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10));
                    for (LogEntry row : (Iterable<LogEntry>) rows) {
                        // The raw millisecond timestamp is replaced by a formatted local date-time
                        // string in the report.
                        String timestamp = AppUtils.formatIsoLocalDateTime(row.timestampMs);
						LogType type = row.logType;
						String tag = row.tag;
						String method = row.method;
						String message = row.message;
						String stackTrace = row.stackTrace;
						String stackTraceHash = row.stackTraceHash;
						String logCat = row.logCat;
                        long id = row.rowId;
                        // getPropertiesForLog's default mapper: columns logId, key, value into ::Property.
                        Function1 propMapper = cursor -> PropertyEntryFactory.constructorRef.invoke(((SqlCursor) cursor).getLong(0), ((SqlCursor) cursor).getString(1), ((SqlCursor) cursor).getString(2));
                        // Runs one property query per log row, keyed by that row's id.
                        CardQuery propQuery = new CardQuery(eventDao, id, propMapper, 2);
                        Iterable propRows = propQuery.executeAsList();
                        ArrayList properties = new ArrayList(CollectionsKt.collectionSizeOrDefault(propRows, 10));
                        for (PropertyEntry propRow : (Iterable<PropertyEntry>) propRows) {
                            Property property = new Property(propRow.key, propRow.value);
                            properties.add(property);
                        }
                        // A log without properties carries null rather than an empty list.
                        ArrayList props = properties.isEmpty() ? null : properties;
                        Log log2 = new Log(timestamp, type, tag, method, message, stackTrace, stackTraceHash, logCat, props);
                        logList.add(log2);
                    }
                    // When the table has no rows, the report holds null logs but still includes
                    // the system configuration.
                    ArrayList logs = logList.isEmpty() ? null : logList;
                    report = new Report(systemConfig, logs);
                }
				return report;
            case 11:
                // The receiver is the telemetry store that was passed to invoke.
                store = (TelemetryStore) this.receiver;
                ResultKt.throwOnFailure(result);
				// Writes a FEEDBACK entry with empty tag, method and message plus the current
				// logcat text; executeAsOne yields the new row id used below.
				long logId = ((Number) store.dao.writeLog(System.currentTimeMillis(), LogType.FEEDBACK, "", "", "", null, null, CoreUtils.readLogcat()).executeAsOne()).longValue();
                for (Map.Entry entry : (Set<Map.Entry>) ((Telemetry) this.argument).extraSections.entrySet()) {
                    String propertyKey = (String) entry.getKey();
                    // Each supplier runs now, at write time. For example, entries "screen"
                    // returning "cards" and "x" returning null store a single property row.
                    Object property = ((Function0) entry.getValue()).invoke();
                    if (property != null) {
                        store.dao.insertProperty(logId, propertyKey, property.toString());
                    }
                }
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                // Tags socket traffic from this thread with 1, so network statistics can attribute
                // it.
                TrafficStats.setThreadStatsTag(1);
                try {
                    OkHttpClient client = (OkHttpClient) this.receiver;
                    Request request = (Request) argument;
                    client.getClass();
                    Intrinsics.checkNotNullParameter(request, "request");
                    // result is reused to hold the response, replacing the resume value that
                    // throwOnFailure has already checked.
                    result = client.newCall(request).execute();
                } catch (Throwable throwable) {
                    // Any failure, including IOException from execute, becomes a failure value, so
                    // the caller receives a Result instead of an exception.
                    result = ResultKt.createFailure(throwable);
                }
                // kotlin.Result's constructor is private; box-impl is the compiler's boxing entry.
                return Result.class.getMethod("box-impl", Object.class).invoke(null, result);
        }
		} catch (Throwable throwable) {
			// The original throwable is rethrown as is, not wrapped, so callers see its own type
			// and stack trace.
			throw CardsBackgroundTask.<RuntimeException>sneakyThrow(throwable);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
