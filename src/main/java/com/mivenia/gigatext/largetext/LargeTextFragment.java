/*
 * Shows a card's text full screen and saves the window state it changes so it can put it back.
 * onViewCreated records the window's current brightness, then observes the card, button
 * visibility, orientation and brightness from a fragment-scoped PreferencesViewModel, and wires
 * five buttons and a text size slider. onStart hides the system bars. onStop shows them again,
 * restores the recorded brightness and user orientation, logs the stop and may ask for a review.
 * buildMetadata turns the current card and author name into a PNG file name plus a map of EXIF tag
 * names to values.
 */
package com.mivenia.gigatext.largetext;

import com.google.android.material.color.MaterialColors;

import viewbinding.FragmentViewBindingDelegate;

import app.ui.MediaPickerCallback;

import handles.SheetHandle;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.billing.CallbackAdapter;

import com.google.android.material.slider.Slider;

import kotlin.reflect.KProperty;

import com.mivenia.gigatext.R;

import app.ui.ColorUtilsKt;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;

import kotlin.collections.MapsKt;

import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.WeakHashMap;

import app.util.AppUtils;

import android.content.res.ColorStateList;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function0;

import app.cards.CardsRepository;
import app.cards.FunctionObserver;
import app.cards.ServiceFactory;

import app.cards.db.CardEntity;

import review.ReviewRequest;

import androidx.core.view.ViewCompat;

import com.mivenia.gigatext.databinding.FragmentLargeTextBinding;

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

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import review.ReviewListener;

public final class LargeTextFragment extends Fragment {
    /**
     * Holds one property reference, for "binding", at index 0; getBinding passes it to the
     * delegate's getValue.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * May be null; buildMetadata then uses empty strings for the text tags.
     */
    public CardEntity card;
    public SheetHandle editorSheet;
    public float textScale;
    /**
     * Launches the system visual media picker; results go to the MediaPickerCallback built in the
     * constructor.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * Starts as BRIGHTNESS_OVERRIDE_NONE, is overwritten in onViewCreated with the window's value,
     * and is written back to the window in onStop.
     */
    public float originalBrightness;
    public final Lazy authorName;
    public final ViewModelLazy viewModel;
    public final FragmentViewBindingDelegate bindingDelegate;
    public final Lazy repositoryLazy;
    public final Lazy cardId;

    public static final Pair<String, Map> buildMetadata(LargeTextFragment fragment) {
        String description;
        String userComment;
        long timestampMillis = System.currentTimeMillis();
        String author = (String) fragment.authorName.getValue();
        Pair copyrightPair = new Pair("Copyright", author);
        String author2 = (String) fragment.authorName.getValue();
        Pair softwarePair = new Pair("Software", author2);
        String author3 = (String) fragment.authorName.getValue();
        Pair makerNotePair = new Pair("MakerNote", author3);
        CardEntity entity = fragment.card;
        if (entity == null || (description = entity.text) == null) {
            description = "";
        }
        Pair imageDescriptionPair = new Pair("ImageDescription", description);
        if (entity == null || (userComment = entity.text) == null) {
            userComment = "";
        }
        Pair[] pairResult = {copyrightPair, softwarePair, makerNotePair, imageDescriptionPair, new Pair("UserComment", userComment)};
        // The colon-separated date layout is the form EXIF uses for date-time tags.
        String formattedTimestamp = AppUtils.toOffsetDateTime(timestampMillis).format(DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss"));
        Intrinsics.checkNotNullExpressionValue(formattedTimestamp, "format(...)");
        Pair mappedPair = new Pair("DateTimeOriginal", formattedTimestamp);
        // The six keys are distinct, so the map keeps all six entries.
        Map metadataMap = MapsKt.toMap(new Pair[]{pairResult[0], pairResult[1], pairResult[2], pairResult[3], pairResult[4], mappedPair});
        Context context = fragment.getContext();
        CharSequence appName = context != null ? context.getString(R.string.app_name) : null;
        String filename = appName + " " + AppUtils.formatFileTimestamp(timestampMillis) + ".png";
        return new Pair(filename, metadataMap);
    }

    static {
        // The binding delegate is read through a Kotlin property reference, so one is built once
        // for the class and reused by every getBinding call.
        MutablePropertyReference1Impl propertyRef = new MutablePropertyReference1Impl(LargeTextFragment.class, "binding", "getBinding()Lcom/mivenia/gigatext/databinding/FragmentLargeTextBinding;", 0);
        Reflection.mutableProperty1(propertyRef);
        delegatedProperties = new KProperty[]{propertyRef};
    }

    /**
     * Passing the layout id lets Fragment inflate the view itself. The lazies created here run
     * only on first read.
     */
    public LargeTextFragment() {
        super(R.layout.fragment_large_text);
        this.bindingDelegate = new FragmentViewBindingDelegate(this, LargeTextBinder.INSTANCE);
        this.repositoryLazy = LazyKt.lazy(new ServiceFactory(19));
        this.originalBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        LargeTextSupplier viewModelFactory = new LargeTextSupplier(this, 1);
        // The producer returns this fragment, so the view model is stored in the fragment's own
        // store and lives as long as the fragment, not the activity.
        Function0 producerLambda = () -> this;
        Function0 nestedProducer = () -> producerLambda.invoke();
        // NONE skips locking, so this lazy must only be read from one thread, as fragment
        // callbacks are.
        Lazy viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, nestedProducer);
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(PreferencesViewModel.class);
        StoreOwnerLambda storeProducer = new StoreOwnerLambda(viewModelDelegate, 0);
        StoreOwnerLambda extrasProducer = new StoreOwnerLambda(viewModelDelegate, 1);
        // The view model is created on the first viewModel.getValue, using the store and extras
        // from the two StoreOwnerLambda modes and the given factory.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, viewModelFactory, extrasProducer);
        ActivityResultContracts.PickVisualMedia pickImageContract = new ActivityResultContracts.PickVisualMedia();
        // registerForActivityResult has to be called before the fragment is created; calling it
        // from a later callback throws, so it sits in the constructor.
        ActivityResultLauncher resultLauncher = registerForActivityResult(pickImageContract, new MediaPickerCallback(17, this));
        this.resultLauncher = resultLauncher;
        LargeTextSupplier cardIdSupplier = new LargeTextSupplier(this, 2);
        this.cardId = LazyKt.lazy(cardIdSupplier);
        LargeTextSupplier authorNameSupplier = new LargeTextSupplier(this, 3);
        // Computed once on first read, so the three reads in buildMetadata share one value.
        this.authorName = LazyKt.lazy(authorNameSupplier);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = requireActivity().getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        View decorView = window.getDecorView();
        // Hide the system bars while the large text is shown.
        new WindowInsetsControllerCompat(window, decorView).hide(WindowInsetsCompat.Type.systemBars());
    }

    @Override
    public final void onStop() {
        // System UI, brightness and orientation are put back before super.onStop, while the
        // activity window is still at hand.
        Activity activity = requireActivity();
        Window window = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        View decorView = window.getDecorView();
        new WindowInsetsControllerCompat(window, decorView).show(WindowInsetsCompat.Type.systemBars());
        Window window2 = activity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "getWindow(...)");
        float originalBrightness = this.originalBrightness;
        // getAttributes gives the window's params; the new brightness only takes effect once
        // setAttributes applies them.
        WindowManager.LayoutParams params = window2.getAttributes();
        params.screenBrightness = originalBrightness;
        window2.setAttributes(params);
        // Give orientation control back to the user.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        super.onStop();
        TelemetryProvider.getInstance().logLifecycle("LargeTextFragment", "onStop", new ServiceFactory(22));
        // The review state is one shared lazy instance. When it reports eligible, a review is
        // requested, a markShown event tagged "From: Snackbar" is logged, and every registered
        // listener gets onShown.
        Lazy lazyReviewHolder = ReviewStateHolder.lazyInstance;
        ReviewRequest reviewState = (ReviewRequest) lazyReviewHolder.getValue();
        boolean isEligible = reviewState.isEligible();
        if (isEligible) {
            Activity activity2 = requireActivity();
            ServiceFactory successCallback = new ServiceFactory(23);
            Helpers.requestReview(activity2, successCallback);
            ReviewRequest reviewState2 = (ReviewRequest) lazyReviewHolder.getValue();
            reviewState2.getClass();
            TelemetryProvider.getInstance().logMessage("ReviewRequest", "markShown", "Review Request", MapsKt.mapOf(TuplesKt.to("From", "Snackbar")));
            for (Object reviewListener : reviewState2.listeners) {
                ((ReviewListener) reviewListener).onShown();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The insets listener goes on the root frame so its handling applies to the whole layout.
        FrameLayout frameLayout = getBinding().largeTextFrame;
        CallbackAdapter insetsListener = new CallbackAdapter(13);
        ViewCompat.setOnApplyWindowInsetsListener(frameLayout, insetsListener);
        Context context = getContext();
        // Tints the slider track with colorControlNormal at 20% alpha. It is skipped when there is
        // no context or the attribute does not resolve.
        if (context != null) {
            Number primaryColor = MaterialColors.getColorOrNull(context, R.attr.colorControlNormal);
            if (primaryColor != null) {
                int color = primaryColor.intValue();
                getBinding().largeTextSizeSlider.setTrackTintList(ColorStateList.valueOf(ColorUtilsKt.withAlpha(color, 0.2F)));
            }
        }
        // Every observer is bound to the view lifecycle owner, so it stops when the view is
        // destroyed and is not added twice when the view is recreated.
        LiveData liveCard = ((PreferencesViewModel) this.viewModel.getValue()).card;
        LifecycleOwner lifecycle = getViewLifecycleOwner();
        LargeTextObserver cardObserver = new LargeTextObserver(this, 4);
        liveCard.observe(lifecycle, new FunctionObserver(2, cardObserver));
        LiveData liveButtonsVisible = ((PreferencesViewModel) this.viewModel.getValue()).buttonsVisible;
        LifecycleOwner lifecycle2 = getViewLifecycleOwner();
        LargeTextObserver buttonsObserver = new LargeTextObserver(this, 0);
        liveButtonsVisible.observe(lifecycle2, new FunctionObserver(2, buttonsObserver));
        LiveData liveOrientation = ((PreferencesViewModel) this.viewModel.getValue()).orientation;
        LifecycleOwner lifecycle3 = getViewLifecycleOwner();
        LargeTextObserver orientationObserver = new LargeTextObserver(this, 1);
        liveOrientation.observe(lifecycle3, new FunctionObserver(2, orientationObserver));
        Window window = requireActivity().getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        // The brightness is recorded before the brightness observer is attached, so onStop
        // restores the window's value as it was before this screen.
        WindowManager.LayoutParams params = window.getAttributes();
        this.originalBrightness = params.screenBrightness;
        LiveData liveBrightness = ((PreferencesViewModel) this.viewModel.getValue()).brightness;
        LifecycleOwner lifecycle4 = getViewLifecycleOwner();
        LargeTextObserver brightnessObserver = new LargeTextObserver(this, 2);
        liveBrightness.observe(lifecycle4, new FunctionObserver(2, brightnessObserver));
        // Modes 0 to 4 of LargeTextClickListener go to the frame and to the share, save, edit and
        // back buttons, in that order.
        getBinding().largeTextFrame.setOnClickListener(new LargeTextClickListener(this, 0));
        getBinding().largeTextShareButton.setOnClickListener(new LargeTextClickListener(this, 1));
        getBinding().largeTextSaveButton.setOnClickListener(new LargeTextClickListener(this, 2));
        getBinding().largeTextEditButton.setOnClickListener(new LargeTextClickListener(this, 3));
        getBinding().largeTextBackButton.setOnClickListener(new LargeTextClickListener(this, 4));
        Slider slider = getBinding().largeTextSizeSlider;
        TextSizeChangeListener listener = new TextSizeChangeListener(this);
        slider.addOnChangeListener(listener);
    }

    /**
     * Reads the binding through the delegate with the reference built in the static block.
     */
    public final FragmentLargeTextBinding getBinding() {
        return (FragmentLargeTextBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * The card repository is built on the first call and reused afterwards.
     */
    public final CardsRepository getCardsRepository() {
        Lazy lazy = this.repositoryLazy;
        return (CardsRepository) lazy.getValue();
    }
}
