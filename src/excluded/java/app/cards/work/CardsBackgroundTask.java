package app.cards.work;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.net.TrafficStats;
import android.net.Uri;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.bindings.EditorBindings;
import app.cards.CardItem;
import app.cards.CardsRepository;
import app.cards.CardsState;
import app.cards.LogMessage;
import app.cards.MediaStorage;
import app.cards.SavedFileLabel;
import app.cards.db.CardDao;
import app.cards.db.CardEntity;
import app.cards.db.CardQuery;
import app.cards.db.LongParamQuery;
import app.cards.db.Offset;
import app.collections.CollectionUtils;
import app.collections.ListUtils;
import app.common.Utils;
import app.context.ContextElement;
import app.context.Continuation;
import app.context.ContinuationInterceptor;
import app.context.ContinuationInterceptorKey;
import app.context.CoroutineContext;
import app.context.EmptyContext;
import app.core.Preconditions;
import app.core.Result;
import app.core.VoidResult;
import app.coroutines.AbstractCoroutine;
import app.coroutines.BlockingGuard;
import app.coroutines.CompletedExceptionally;
import app.coroutines.CoroutineScope;
import app.coroutines.CoroutineStart;
import app.coroutines.Delays;
import app.coroutines.DispatcherSet;
import app.coroutines.EventLoopImpl;
import app.coroutines.Incomplete;
import app.coroutines.Job;
import app.coroutines.JobKey;
import app.coroutines.JobSupportState;
import app.coroutines.LaunchedCoroutine;
import app.database.AppDatabase;
import app.di.AppContainer;
import app.editor.MultiLambda;
import app.editor.RawQuery;
import app.format.DateFormats;
import app.fragments.HostFragment;
import app.functions.Function2;
import app.functions.Releasable;
import app.io.FileUtils;
import app.jvm.Intrinsics;
import app.jvm.Reflection;
import app.lambdas.SuspendLambda;
import app.locator.ServiceLocator;
import app.network.HttpRequest;
import app.purchases.ListItem;
import app.status.PurchaseDialogs;
import app.purchases.PurchaseManager;
import app.query.QueryResult;
import app.reports.TelemetryStore;
import app.scheduling.IoDispatcher;
import app.sql.SqlDriver;
import app.storage.FileContent;
import app.system.ProcessInfo;
import app.system.SystemConfigFactory;
import app.tasks.TaskCallable;
import telemetry.Log2;
import telemetry.LogType;
import telemetry.Property;
import telemetry.Report;
import telemetry.SystemConfig;
import telemetry.Telemetry;
import telemetry.TelemetryProvider;
import app.telemetry.db.CountQuery;
import app.telemetry.db.LogFlags;
import app.telemetry.db.LogMapper;
import app.telemetry.db.LogQuery;
import app.telemetry.db.LogRow;
import app.telemetry.db.PropertyRow;
import app.telemetry.db.TelemetryDao;
import app.telemetry.db.TelemetryMapper;
import app.text.Encodings;
import app.text.StringUtils;
import app.ui.Dialog;
import app.utils.CloseableUtils;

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
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import lombok.SneakyThrows;

import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.platform.PlatformHelper;

/** Suspend body shared by several coroutines; {@code switchIndex} selects which one runs. */
public final class CardsBackgroundTask extends SuspendLambda implements Function2 {
	public final int switchIndex;
	public Object receiver;
	public final Object argument;

	public CardsBackgroundTask(Object receiver, Object argument, Continuation continuation, int switchIndex) {
		super(2, continuation);
		this.switchIndex = switchIndex;
		this.receiver = receiver;
		this.argument = argument;
	}

	public CardsBackgroundTask(Object argument, Continuation continuation, int switchIndex) {
		super(2, continuation);
		this.switchIndex = switchIndex;
		this.argument = argument;
	}

	public CardsBackgroundTask(Function2 block, Continuation continuation) {
		super(2, continuation);
		this.switchIndex = 0;
		this.argument = (SuspendLambda) block;
	}

	@Override
	public final Object invoke(Object first, Object second) {
        switch (switchIndex) {
            case 0:
                return ((CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(VoidResult.INSTANCE);
            case 1:
                CardsBackgroundTask task = (CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second);
                VoidResult unit = VoidResult.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 2:
                task = (CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second);
                unit = VoidResult.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 3:
                return ((CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(VoidResult.INSTANCE);
            case 4:
                task = (CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second);
                unit = VoidResult.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 5:
                task = (CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second);
                unit = VoidResult.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 6:
                task = (CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second);
                unit = VoidResult.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 7:
                return ((CardsBackgroundTask) create((AppDatabase) first, (Continuation) second)).invokeSuspend(VoidResult.INSTANCE);
            case 8:
                return ((CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(VoidResult.INSTANCE);
            case 9:
                task = (CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second);
                unit = VoidResult.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 10:
                return ((CardsBackgroundTask) create((TelemetryStore) first, (Continuation) second)).invokeSuspend(VoidResult.INSTANCE);
            case 11:
                task = (CardsBackgroundTask) create((TelemetryStore) first, (Continuation) second);
                unit = VoidResult.INSTANCE;
                task.invokeSuspend(unit);
				return unit;
            default:
                return ((CardsBackgroundTask) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(VoidResult.INSTANCE);
        }
	}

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
                task = new CardsBackgroundTask((Releasable) argument, continuation, 3);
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
                return new CardsBackgroundTask((OkHttpClient) this.receiver, (HttpRequest) argument, continuation, 12);
        }
	}

	@Override
	@SneakyThrows(Throwable.class)
	public final Object invokeSuspend(Object result) {
		int switchIndex = this.switchIndex;
		boolean flag = false;
		VoidResult unit = VoidResult.INSTANCE;
		Object argument = this.argument;
        switch (switchIndex) {
            case 0:
                Preconditions.throwOnFailure(result);
                CoroutineContext context = ((CoroutineScope) this.receiver).getCoroutineContext();
                ContinuationInterceptorKey key = ContinuationInterceptorKey.INSTANCE;
                ContextElement element = context.get(key);
                Intrinsics.checkNotNull(element);
                ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
				Object value = interceptor;
                EventLoopImpl eventLoop = new EventLoopImpl(true);
                eventLoop.initParent(null);
                BlockingRunner runner = new BlockingRunner(eventLoop, (Function2) (SuspendLambda) argument, null);
                CoroutineContext newContext = Delays.newCoroutineContext(EmptyContext.instance, interceptor, true);
                IoDispatcher dispatcher = DispatcherSet.defaultDispatcher;
                CoroutineContext dispatchedContext = newContext != dispatcher && newContext.get(key) == null ? newContext.plus(dispatcher) : newContext;
                AbstractCoroutine coroutine = new LaunchedCoroutine(dispatchedContext, true, 1);
                coroutine.start(CoroutineStart.UNDISPATCHED, coroutine, runner);
                // Wait for the job to finish; an interrupted wait is simply retried.
                while (true) {
                    AtomicReferenceFieldUpdater stateUpdater = JobSupportState.stateUpdater;
                    if (!(stateUpdater.get(eventLoop) instanceof Incomplete)) {
                        Object state = stateUpdater.get(eventLoop);
                        if (state instanceof Incomplete) {
                            throw new IllegalStateException("This job has not completed yet");
                        }
                        if (state instanceof CompletedExceptionally) {
                            throw ((CompletedExceptionally) state).cause;
                        }
                        value = Delays.unboxState(state);
						break;
                    }
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        value = Delays.withContext(interceptor, new ResumableTask(eventLoop, null, 0));
						break;
                    } catch (InterruptedException ignored) {
                    }
                }
				return value;
            case 1:
                Preconditions.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                LifecycleCoroutineScopeImpl observer = (LifecycleCoroutineScopeImpl) argument;
                Lifecycle registry = observer.getLifecycle();
                if (registry.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    registry.addObserver(observer);
                } else {
                    Job job = (Job) scope.getCoroutineContext().get(JobKey.key);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return unit;
            case 2:
                Preconditions.throwOnFailure(result);
                ClipboardManager clipboard = (ClipboardManager) this.receiver;
                if (clipboard != null) {
                    String text = (String) argument;
                    clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
                }
                return unit;
            case 3:
                Preconditions.throwOnFailure(result);
                context = ((CoroutineScope) this.receiver).getCoroutineContext();
                Releasable block = (Releasable) argument;
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    BlockingGuard guard = new BlockingGuard();
                    guard.parentHandle = Delays.invokeOnCompletion(Delays.contextOf(context), true, guard);
                    AtomicIntegerFieldUpdater stateUpdater = BlockingGuard.stateUpdater;
                    while (true) {
                        int state = stateUpdater.get(guard);
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                BlockingGuard.checkState(state);
                                throw null;
                            }
                        } else if (!stateUpdater.compareAndSet(guard, state, 0)) {
                            continue;
                        }
						break;
                    }
                    try {
						return block.invoke();
                    } finally {
                        guard.release();
                    }
                } catch (InterruptedException ignored) {
                    throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(ignored);
                }
            case 4:
                Preconditions.throwOnFailure(result);
                File file = ((FileContent) this.receiver).file;

                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }

                String text = (String) argument;
                Charset charset = Encodings.UTF8;
                Intrinsics.checkNotNullParameter(file, "<this>");
                Intrinsics.checkNotNullParameter(charset, "charset");
                FileOutputStream stream = new FileOutputStream(file);
                try {
                    FileUtils.writeText(stream, text, charset);
                } catch (Throwable e) {
					CloseableUtils.closeFinally(stream, e);
                    throw e;
                }
                stream.close();
                return unit;
            case 5:
                Preconditions.throwOnFailure(result);
                HostFragment fragment = (CardsFragment) this.receiver;
                Dialog dialog = fragment.dialog();
                if (dialog != null) {
                    PlatformHelper.detach(dialog);
                }
                CardItem item = (CardItem) argument;
                Utils.post(new TaskCallable(11, fragment, item));
                return unit;
            case 6:
                Preconditions.throwOnFailure(result);
                ArrayList list = new ArrayList();
                CardsState state = (CardsState) this.receiver;
                Iterable cards = state.cards;
                CardsFragment fragment2 = (CardsFragment) argument;
                ArrayList list1 = new ArrayList(CollectionUtils.sizeOrDefault(cards, 10));
                for (CardEntity card : (Iterable<CardEntity>) cards) {
                    var card2 = new CardItem(fragment2, card);
                    list1.add(card2);
                }
                list.addAll(list1);
                if (state.isShowingLimitedHistory) {
                    var card2 = new ListItem(3, null);
                    list.add(card2);
                    var pill = fragment2.pillItemLazy.getValue();
                    list.add(pill);
                }
                fragment2.adapter.submitList(list);
                var cards2 = (Iterable) state.cards;
                ArrayList list2 = new ArrayList(CollectionUtils.sizeOrDefault(cards2, 10));
                for (CardEntity card2 : (Iterable<CardEntity>) cards2) {
					var id = card2.id;
                    list2.add(Long.valueOf(id));
                }
                fragment2.cardIds = ListUtils.toList(list2);
                return unit;
            case 7:
                AppDatabase db = (AppDatabase) this.receiver;
                Preconditions.throwOnFailure(result);
                CardDao cardDao = db.cardDao;
                List products = PurchaseDialogs.products;
                // Only the 3 latest cards unless unlimited history was purchased or the repository flag is set.
                long limit = !((PurchaseManager) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(PurchaseManager.class))).billingClient
						.getEntitlement("com.mivenia.gigatext.history.unlimited").state.isActive() && !((CardsRepository) this.argument).isInitialized ? 3L : 100000L;
                cardDao.getClass();
                CardQuery defaultQuery = CardQuery.DEFAULT;
                LongParamQuery query = new LongParamQuery(cardDao, limit, new Offset(0), 1);
				return (List) ((QueryResult) query.execute(new MultiLambda(3, query))).value;
            case 8:
                Preconditions.throwOnFailure(result);
                ContentResolver resolver = (ContentResolver) this.receiver;
                Uri uri = (Uri) argument;
                InputStream stream2 = resolver.openInputStream(uri);
                if (stream2 != null) {
                    String type = resolver.getType(uri);
                    String mimeType = null;
                    if (type != null) {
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
                            extension = StringUtils.substringAfterLast('.', lastPathSegment, "jpg");
                        }
                    }

                    File file2 = FileUtils.resolveFile(MediaStorage.mediaDir, UUID.randomUUID() + "." + extension);

                    Throwable error = null;
                    try {
                        FileOutputStream stream3 = new FileOutputStream(file2);
						try {
							Utils.copy(stream2, stream3);
                        } catch (Throwable e) {
							CloseableUtils.closeFinally(stream3, e);
							throw e;
                        }
						stream3.close();
                    } catch (Throwable e) {
                        error = e;
                        throw e;
                    } finally {
                        CloseableUtils.closeFinally(stream2, error);
                    }

                    TelemetryProvider.getInstance().logIfVerbose("CardsRepo", "storeSharedMedia", new SavedFileLabel(file2, 1));
                    return file2.getName();
                }
                return null;
            case 9:
                Preconditions.throwOnFailure(result);
                EditorBindings editor = (EditorBindings) this.receiver;
                TextView titleView = editor.titleView;
                AppContainer container = (AppContainer) argument;
                titleView.setText(((CardEntity) container.card).title);
                editor.subtitleView.setText(((CardEntity) container.card).subtitle);
                String textColorHex = ((CardEntity) container.card).textColor;
				int textColor = Color.parseColor(textColorHex == null ? CardsRepository.prefs.defaultTextColor() : textColorHex);
                String backgroundHex = ((CardEntity) container.card).backgroundColor;
				int backgroundColor = Color.parseColor(backgroundHex == null ? CardsRepository.prefs.defaultBackgroundColor() : backgroundHex);
                Long checkedAt = ((CardEntity) container.card).checkedAt;
                float alpha = checkedAt != null ? checkedAt : 0.0F;
                editor.textColorView.setForegroundTintList(Utils.colorStateList(textColor));
                editor.backgroundView.setForegroundTintList(Utils.colorStateList(backgroundColor));
				if (alpha == 0.0F) {
					flag = true;
				}
				editor.checkbox.setChecked(!flag);
                return unit;
            case 10:
                TelemetryStore store = (TelemetryStore) this.receiver;
                Preconditions.throwOnFailure(result);
				TelemetryDao dao = store.dao;
				List types = CloseableUtils.listOf(new LogType[] { LogType.CRASH, LogType.ERROR, LogType.FEEDBACK });
				dao.getClass();
                long errorCount = ((Number) new CountQuery(dao, types, new TelemetryMapper(1)).executeAsOne()).longValue();
                TelemetryDao eventDao = store.dao;
                List eventTypes = CloseableUtils.singletonList(LogType.EVENT);
                eventDao.getClass();
                long eventCount = ((Number) new CountQuery(eventDao, eventTypes, new TelemetryMapper(1)).executeAsOne()).longValue();
				Report report;
				if (errorCount <= 0L && eventCount <= 25L) {
                    TelemetryProvider.getInstance().logIfVerbose("Report", "createReport", new LogMessage(errorCount, eventCount, 3));
					report = null;
                } else {
                    SystemConfig systemConfig = SystemConfigFactory.fromContext((Context) this.argument);

                    LogQuery logQuery = LogQuery.DEFAULT;
                    String[] tables = { "Log" };
                    SqlDriver sqlDriver = (SqlDriver) eventDao.driver;
                    LogMapper mapper = new LogMapper(eventDao, 1);
                    RawQuery rawQuery = new RawQuery(
                            1647780588,
                            tables,
                            sqlDriver,
							"Telemetry.sq",
							"getAllLogs",
							"SELECT Log._id, Log.timestampMs, Log.type, Log.tag, Log.method, Log.message, Log.stackTrace, Log.stackTraceHash, Log.logCat FROM Log ORDER BY timestampMs ASC",
							mapper
					);

                    Iterable rows = (List) ((QueryResult) rawQuery.execute(new MultiLambda(3, rawQuery))).value;
                    ArrayList logList = new ArrayList(CollectionUtils.sizeOrDefault(rows, 10));
                    for (LogRow row : (Iterable<LogRow>) rows) {
                        String timestamp = DateFormats.format(row.timestampMs);
						LogType type = row.type;
						String tag = row.tag;
						String method = row.method;
						String message = row.message;
						String stackTrace = row.stackTrace;
						String stackTraceHash = row.stackTraceHash;
						String logCat = row.logCat;
                        long id = row.id;
                        LogFlags flags = LogFlags.DEFAULT;
                        LongParamQuery propQuery = new LongParamQuery(eventDao, id, new TelemetryMapper(2), 2);
                        Iterable propRows = (List) ((QueryResult) propQuery.execute(new MultiLambda(3, propQuery))).value;
                        ArrayList properties = new ArrayList(CollectionUtils.sizeOrDefault(propRows, 10));
                        for (PropertyRow propRow : (Iterable<PropertyRow>) propRows) {
                            Property property = new Property(propRow.key, propRow.value);
                            properties.add(property);
                        }
                        ArrayList props = properties.isEmpty() ? null : properties;
                        Log2 log2 = new Log2(timestamp, type, tag, method, message, stackTrace, stackTraceHash, logCat, props);
                        logList.add(log2);
                    }
                    ArrayList logs = logList.isEmpty() ? null : logList;
                    report = new Report(systemConfig, logs);
                }
				return report;
            case 11:
                store = (TelemetryStore) this.receiver;
                Preconditions.throwOnFailure(result);
				long logId = ((Number) store.dao.insertLog(System.currentTimeMillis(), LogType.FEEDBACK, "", "", "", null, null, ProcessInfo.current()).executeAsOne()).longValue();
                for (Map.Entry entry : (Set<Map.Entry>) ((Telemetry) this.argument).properties.entrySet()) {
                    String propertyKey = (String) entry.getKey();
                    Object property = ((Releasable) entry.getValue()).invoke();
                    if (property != null) {
                        store.dao.insertProperty(logId, propertyKey, property.toString());
                    }
                }
                return unit;
            default:
                Preconditions.throwOnFailure(result);
                TrafficStats.setThreadStatsTag(1);
                try {
                    OkHttpClient client = (OkHttpClient) this.receiver;
                    HttpRequest request = (HttpRequest) argument;
                    client.getClass();
                    Intrinsics.checkNotNullParameter(request, "request");
                    result = new RealCall(client, request).execute();
                } catch (Throwable throwable) {
                    result = Preconditions.failure(throwable);
                }
                return new Result(result);
        }
	}
}
