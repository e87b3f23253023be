package com.mivenia.gigatext.largetext;

import a.AppStrings;

import a0.FragmentHost;

import app.transport.CctTransportBackend;

import a7.WindowInsetsHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.billing2.CallbackAdapter;

import c7.Slider;

import ca.CardViewHolder;

import com.mivenia.gigatext.R;

import app.ui.ColorUtilsKt;

import e.ResultContract;

import h9.Lazy;
import h9.LazyHolder;
import h9.LazyMode;
import h9.Pair;
import h9.Preconditions;

import i1.ActivityResultLauncher;
import i1.Holder;
import i1.HostFragment;

import i9.MapsKt;

import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.WeakHashMap;

import app.util2.AppUtils;

import m0.StringFormatter;

import o5.Payload;

import okhttp3.Mapper;

import app.cards.CardsRepository;
import app.cards.FunctionObserver;
import app.cards.ServiceFactory;

import app.database.CardEntity;

import s8.ReviewState;

import app.util3.InsetsControllerApi35;
import app.util3.ViewCompat;
import app.util3.ViewTags;

import u4.FragmentLargeTextBinding;

import app.util.Helpers;

import app.largetext.LargeTextBinder;
import app.largetext.LargeTextClickListener;
import app.largetext.LargeTextObserver;
import app.largetext.LargeTextSupplier;
import app.largetext.PreferencesViewModel;
import app.largetext.ReviewStateHolder;
import app.largetext.StoreOwnerLambda;
import app.largetext.TextSizeChangeListener;

import telemetry.TelemetryProvider;

import w9.Intrinsics;
import w9.KClass;
import w9.MutablePropertyReference1Impl;
import w9.Reflection;

import z8.ReviewListener;

public final class LargeTextFragment extends HostFragment {
    public static final CardViewHolder[] delegatedProperties;
    public CardEntity metadata;
    public CctTransportBackend callback;
    public float textScale;
    public final ActivityResultLauncher resultLauncher;
    public float originalBrightness;
    public final LazyHolder authorName;
    public final ViewModelLazy viewModel;
    public final FragmentHost bindingDelegate;
    public final LazyHolder prefs;
    public final LazyHolder directory;

    /**
     * Builds the share file name and a map of EXIF tag names to values for the saved PNG. Both use
     * one timestamp, so the name and DateTimeOriginal always match.
     */
    public static final Pair buildMetadata(LargeTextFragment fragment) {
        String str;
        String str2;
        // Read once so the file name and DateTimeOriginal cannot differ, even across a second
        // boundary.
        long timestampMillis = System.currentTimeMillis();
        String author = (String) fragment.authorName.getValue();
        Pair copyrightPair = new Pair("Copyright", author);
        String author2 = (String) fragment.authorName.getValue();
        Pair softwarePair = new Pair("Software", author2);
        String author3 = (String) fragment.authorName.getValue();
        Pair makerNotePair = new Pair("MakerNote", author3);
        CardEntity entity = fragment.metadata;
        // No card or no description gives an empty ImageDescription rather than a null value.
        if (entity == null || (str = entity.description) == null) {
            str = "";
        }
        Pair imageDescriptionPair = new Pair("ImageDescription", str);
        if (entity == null || (str2 = entity.description) == null) {
            str2 = "";
        }
        Pair[] pairResult = {copyrightPair, softwarePair, makerNotePair, imageDescriptionPair, new Pair("UserComment", str2)};
        // Colons separate the date fields as well as the time fields, the form the EXIF
        // DateTimeOriginal tag expects.
        String formattedTimestamp = AppUtils.toOffsetDateTime(timestampMillis).format(DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss"));
        Intrinsics.checkNotNullExpressionValue(formattedTimestamp, "format(...)");
        Pair mappedPair = new Pair("DateTimeOriginal", formattedTimestamp);
        // The six keys are distinct, so no entry overwrites another.
        Map metadataMap = MapsKt.toMap(new Pair[]{pairResult[0], pairResult[1], pairResult[2], pairResult[3], pairResult[4], mappedPair});
        Context context = fragment.getContext();
        // When the fragment is not attached, appName is null and Java string concatenation writes
        // the text "null" at the start of the name.
        CharSequence appName = context != null ? AppStrings.getString(context, R.string.app_name) : null;
        String filename = appName + " " + AppUtils.formatFileTimestamp(timestampMillis) + ".png";
        return new Pair(filename, metadataMap);
    }

    static {
        // Element 0 is the property key that getBinding passes to the binding delegate.
        MutablePropertyReference1Impl propertyRef = new MutablePropertyReference1Impl(LargeTextFragment.class, "binding", "getBinding()Lcom/mivenia/gigatext/databinding/FragmentLargeTextBinding;");
        Reflection.factory.getClass();
        delegatedProperties = new CardViewHolder[]{propertyRef};
    }

    /**
     * Activity-result launchers must be registered before the fragment is created, which is why
     * this happens in the constructor and not in a lifecycle callback.
     */
    public LargeTextFragment() {
        super(R.layout.fragment_large_text);
        this.bindingDelegate = new FragmentHost(this, LargeTextBinder.BINDING);
        this.prefs = new LazyHolder(new ServiceFactory(19));
        // -1 is BRIGHTNESS_OVERRIDE_NONE. If onStop runs before onViewCreated has captured a
        // value, the window goes back to the user's own brightness.
        this.originalBrightness = -1.0F;
        LargeTextSupplier factoryLambda = new LargeTextSupplier(this, 1);
        Mapper producerLambda = new Mapper(1, this);
        Mapper nestedProducer = new Mapper(2, producerLambda);
        Lazy viewModelDelegate = Preconditions.lazy(LazyMode.NONE, nestedProducer);
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(PreferencesViewModel.class);
        StoreOwnerLambda storeProducer = new StoreOwnerLambda(viewModelDelegate, 0);
        StoreOwnerLambda extrasProducer = new StoreOwnerLambda(viewModelDelegate, 1);
        // The ViewModel is created on the first getValue() call, not here.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryLambda, extrasProducer);
        ResultContract retainNotificationContract = new ResultContract(0);
        ActivityResultLauncher resultLauncher = (ActivityResultLauncher) registerForActivityResult(new CctTransportBackend(17, this), retainNotificationContract);
        this.resultLauncher = resultLauncher;
        LargeTextSupplier factoryLambda2 = new LargeTextSupplier(this, 2);
        this.directory = new LazyHolder(factoryLambda2);
        LargeTextSupplier factoryLambda3 = new LargeTextSupplier(this, 3);
        this.authorName = new LazyHolder(factoryLambda3);
    }

    @Override
    public final void onStart() {
        // Marks the super call as done. Fragment checks this flag after each lifecycle callback
        // and throws if it is unset.
        this.mCalled = true;
        Window window = requireActivity().getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        View decorView = window.getDecorView();
        WindowInsetsHelper insetsController = new WindowInsetsHelper(decorView);
        // Hide the system bars while the large text is shown.
        ((WindowInsetsController) (Build.VERSION.SDK_INT >= 35
                ? new InsetsControllerApi35(window, insetsController)
                : new Payload(window, insetsController)).windowInsetsController).hide(519);
    }

    @Override
    public final void onStop() {
        Activity activity = requireActivity();
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        View decorView = window.getDecorView();
        WindowInsetsHelper insetsController = new WindowInsetsHelper(decorView);
        ((WindowInsetsController) (Build.VERSION.SDK_INT >= 35
                ? new InsetsControllerApi35(window, insetsController)
                : new Payload(window, insetsController)).windowInsetsController).show(519);
        // Undoes whatever the brightness observer applied, using the value captured in
        // onViewCreated.
        Window window2 = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "getWindow(...)");
        float originalBrightness = this.originalBrightness;
        WindowManager.LayoutParams params = window2.getAttributes();
        params.screenBrightness = originalBrightness;
        window2.setAttributes(params);
        // Give orientation control back to the user.
        activity.setRequestedOrientation(2);
        this.mCalled = true;
        // Lifecycle logging and the review prompt come after window state is restored, so neither
        // can leave the activity dimmed or locked.
        TelemetryProvider.getInstance().logLifecycle("LargeTextFragment", "onStop", new ServiceFactory(22));
        LazyHolder lazyReviewHolder = ReviewStateHolder.lazyInstance;
        ReviewState reviewState = (ReviewState) lazyReviewHolder.getValue();
        boolean isEligible = reviewState.isEligible();
        // The review is requested only when eligible. Listeners are told it was shown right after
        // the request is issued.
        if (isEligible) {
            Activity activity2 = requireActivity();
            ServiceFactory successCallback = new ServiceFactory(23);
            Helpers.requestReview(activity2, successCallback);
            ReviewState reviewState2 = (ReviewState) lazyReviewHolder.getValue();
            reviewState2.getClass();
            TelemetryProvider.getInstance().logEvent("ReviewRequest", "markShown", "Review Request", StringFormatter.formatParam("From", "Snackbar"));
            for (Object reviewListener : reviewState2.listeners) {
                ((ReviewListener) reviewListener).onShown();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FrameLayout frameLayout = getBinding().contentFrame;
        CallbackAdapter insetsListener = new CallbackAdapter(13);
        WeakHashMap viewTags = ViewTags.tags;
        ViewCompat.setInsetsListener(frameLayout, insetsListener);
        Context context = getContext();
        if (context != null) {
            Number primaryColor = AppStrings.resolveAttr(context, R.attr.colorControlNormal);
            // An unresolved attribute leaves the slider track at its default tint. Otherwise it is
            // the control colour at 20% alpha.
            if (primaryColor != null) {
                int color = primaryColor.intValue();
                getBinding().slider.setTrackTintList(AppStrings.toColorStateList(ColorUtilsKt.withAlpha(color, 0.2F)));
            }
        }
        // Observers are bound to the view lifecycle, so a recreated view does not pile up
        // duplicate observers.
        LiveData liveState = ((PreferencesViewModel) this.viewModel.getValue()).state;
        Holder lifecycle = getViewLifecycleOwner();
        LargeTextObserver observer = new LargeTextObserver(this, 4);
        liveState.observe(lifecycle, new FunctionObserver(2, observer));
        LiveData liveLoaded = ((PreferencesViewModel) this.viewModel.getValue()).loaded;
        Holder lifecycle2 = getViewLifecycleOwner();
        LargeTextObserver observer2 = new LargeTextObserver(this, 0);
        liveLoaded.observe(lifecycle2, new FunctionObserver(2, observer2));
        LiveData liveOrientation = ((PreferencesViewModel) this.viewModel.getValue()).orientation;
        Holder lifecycle3 = getViewLifecycleOwner();
        LargeTextObserver observer3 = new LargeTextObserver(this, 1);
        liveOrientation.observe(lifecycle3, new FunctionObserver(2, observer3));
        Window window = requireActivity().getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        WindowManager.LayoutParams params = window.getAttributes();
        // Captured before the brightness observer is attached, so this is the window's value
        // before this screen changes it.
        this.originalBrightness = params.screenBrightness;
        LiveData liveBrightness = ((PreferencesViewModel) this.viewModel.getValue()).brightness;
        Holder lifecycle4 = getViewLifecycleOwner();
        LargeTextObserver observer4 = new LargeTextObserver(this, 2);
        liveBrightness.observe(lifecycle4, new FunctionObserver(2, observer4));
        getBinding().fontDecreaseButton.setOnClickListener(new LargeTextClickListener(this, 0));
        getBinding().fontIncreaseButton.setOnClickListener(new LargeTextClickListener(this, 1));
        getBinding().brightnessButton.setOnClickListener(new LargeTextClickListener(this, 2));
        getBinding().shareButton.setOnClickListener(new LargeTextClickListener(this, 3));
        getBinding().copyButton.setOnClickListener(new LargeTextClickListener(this, 4));
        Slider slider2 = getBinding().slider;
        TextSizeChangeListener listener = new TextSizeChangeListener(this);
        // Slider moves are handled by TextSizeChangeListener.
        slider2.changeListeners.add(listener);
    }

    public final FragmentLargeTextBinding getBinding() {
        return (FragmentLargeTextBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * The settings repository is built on the first call and reused afterwards.
     */
    public final CardsRepository getSettings() {
        LazyHolder lazy = this.prefs;
        return (CardsRepository) lazy.getValue();
    }
}
