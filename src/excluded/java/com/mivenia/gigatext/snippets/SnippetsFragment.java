/*
 * Shows a list of snippets in a staggered grid, using one Groupie adapter that holds a header
 * section followed by a content section. The constructor sets up the view model, the binding
 * delegate, the sections and a loader wired back to this fragment through indexed callbacks. Each
 * onViewCreated tints and insets the header and builds a fresh adapter. It then watches app state
 * and the view model's snippets for the view's lifetime, starts a load coroutine and hooks up
 * three buttons. Loading and showing a snippet both run as coroutines in the fragment's lifecycle
 * scope.
 */
package com.mivenia.gigatext.snippets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mivenia.gigatext.R;

import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieAdapter;

import core.LogMessage;
import core.Logger;
import core.Providers;

import coroutines.CoroutineBuilders;

import databinding.FragmentSnippetsBinding;

import delegates.ViewBindingDelegate;

import di.Services;

import fragment.BaseFragment;

import insets.InsetsExtensions;

import lazy.LazyValue;

import loader.SnippetsLoader;

import observers.LambdaObserver;

import okhttp3.internal.platform.c_2;

import reflect.PropertyInfo;

import runtime.Checks;
import runtime.ClassLookup;
import runtime.PropertyReference;

import snippets.BindingInflaters;
import snippets.LoadSnippetsTask;
import snippets.LoaderPartFactory;
import snippets.ShowSnippetTask;
import snippets.SnippetsClickListener;
import snippets.SnippetsFragmentCallback;
import snippets.SnippetsListAdapter;
import snippets.SnippetsObserver;
import snippets.SnippetsViewModel;
import snippets.ViewModelProducer;

import state.AppState;

import ui.Colors;
import ui.InsetSides;

import util.Layouts;

public final class SnippetsFragment extends BaseFragment {
    // Metadata of the delegated "binding" property.
    public static final PropertyInfo[] propertyDelegates = new PropertyInfo[]{
            new PropertyReference(SnippetsFragment.class,
                    "binding",
                    "getBinding()Lcom/mivenia/gigatext/databinding/FragmentSnippetsBinding;")
    };
    /**
     * Resolved on first getValue; by ViewModelLazy's argument order, producer 0 supplies the
     * store, 2 the factory and 1 the creation extras.
     */
    public final ViewModelLazy viewModel;
    /**
     * Read only through getBinding, which passes the property metadata at propertyDelegates[0].
     */
    public final ViewBindingDelegate binding = new ViewBindingDelegate(this, BindingInflaters.FRAGMENT_SNIPPETS);
    public final SnippetsLoader snippetsLoader;
    /**
     * Both sections are created once per fragment instance and reused by every adapter built in
     * onViewCreated, so their content outlives a view recreation.
     */
    public final Section headerSection;
    public final Section contentSection;
    public final LazyValue lazyAdapter = new LazyValue(new Providers(7));
    public final LazyValue emptyStateLazy;
    /**
     * Null until onViewCreated assigns it, which happens before it is attached to the
     * RecyclerView.
     */
    public GroupieAdapter groupieAdapter;

    public SnippetsFragment() {
        super(R.layout.fragment_snippets);

        this.viewModel = new ViewModelLazy(
                ClassLookup.kotlinClass(SnippetsViewModel.class),
                new ViewModelProducer(this, 0),
                new ViewModelProducer(this, 2),
                new ViewModelProducer(this, 1)
        );
        this.headerSection = new Section();
        this.contentSection = new Section();
        // Built by callback 1 only when first read.
        this.emptyStateLazy = new LazyValue(new SnippetsFragmentCallback(this, 1));
        SnippetsLoader loader = new SnippetsLoader();
        loader.primaryAction = new SnippetsFragmentCallback(this, 2);
        loader.secondaryAction = new SnippetsFragmentCallback(this, 3);
        loader.tertiaryAction = new SnippetsFragmentCallback(this, 4);
        // Callbacks 0 to 4 let the loader call back into this fragment; each index selects a
        // different action.
        loader.defaultAction = new SnippetsFragmentCallback(this, 0);
        // The loader's parts are created lazily from the loader itself.
        loader.primaryPart = new LazyValue(new LoaderPartFactory(loader, 0));
        loader.secondaryPart = new LazyValue(new LoaderPartFactory(loader, 1));
        loader.tertiaryPart = new LazyValue(new LoaderPartFactory(loader, 2));
        this.snippetsLoader = loader;
    }

    /**
     * Static, so the fragment is passed in; the task runs in the fragment's lifecycle scope and is
     * cancelled when that lifecycle is destroyed.
     */
    public static final void showSnippet(SnippetsFragment fragment, long snippetId) {
        Logger
                .getInstance()
                .log(
                        "SnippetsFragment",
                        "showSnippet",
                        new LogMessage(2, snippetId));
        CoroutineBuilders.launch(
                LifecycleOwnerKt.getLifecycleScope(fragment),
                null,
                null,
                new ShowSnippetTask(fragment, snippetId, null),
                3);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameter(view, "view");
        InsetsExtensions.applyInsets(getBinding().header, InsetSides.TOP_ONLY, 6);

        // The colour lookup can return null, in which case the header keeps its layout background.
        Number appBarColor = c_2.o(requireContext(),
                R.attr.colorSurface);
        if (appBarColor != null) {
            int opacity = appBarColor.intValue();
            // The surface colour is combined with a 0.6 alpha factor so content scrolling under
            // the header shows through.
            getBinding().header.setBackgroundColor(Colors.withAlpha(
                    opacity,
                    0.6f));
        }
        ((AppState) Services.getInstance().get(ClassLookup.kotlinClass(AppState.class)))
                .data
                .changes
                .d(getViewLifecycleOwner(),
                        new LambdaObserver(
                                1,
                                new SnippetsObserver(this, 0)));
        // A new adapter is made for each view; header is added before content, so header items
        // always come first.
        GroupieAdapter adapterInit = new GroupieAdapter();
        adapterInit.add(this.headerSection);
        adapterInit.add(this.contentSection);

        // Stable ids let the RecyclerView keep item identity across updates of the sections.
        adapterInit.setHasStableIds(true);

        this.groupieAdapter = adapterInit;

        RecyclerView recyclerView = getBinding().recyclerView;
        Context context = recyclerView.getContext();
        Checks.checkValue(context, "getContext(...)");
        // The number of grid columns depends on the context, so it is worked out from the view's
        // own context at each view creation.
        int spanCount = Layouts.columnCount(context);
        recyclerView.setLayoutManager(
                new StaggeredGridLayoutManager(
                        spanCount, StaggeredGridLayoutManager.VERTICAL));

        GroupieAdapter adapter = this.groupieAdapter;
        if (adapter == null) {
            Checks.throwUninitialized("groupieAdapter");
            throw null;
        } else {
            recyclerView.setAdapter(adapter);

            // The load is launched before the snippets observer is registered; both observers are
            // bound to the view lifecycle owner, not the fragment.
            loadSnippets();
            ((SnippetsViewModel) this.viewModel.getValue())
                    .snippets
                    .d(getViewLifecycleOwner(),
                            new LambdaObserver(
                                    1,
                                    new SnippetsObserver(this, 2)));
        }

        // Listener indices 0, 1 and 2 map the three buttons to separate actions.
        getBinding().primaryButton.setOnClickListener(new SnippetsClickListener(this, 0));

        getBinding().secondaryButton.setOnClickListener(new SnippetsClickListener(this, 1));

        getBinding().tertiaryButton.setOnClickListener(new SnippetsClickListener(this, 2));
    }

    public final FragmentSnippetsBinding getBinding() {
        PropertyInfo property = propertyDelegates[0];
        return (FragmentSnippetsBinding) this.binding.getValue(this, property);
    }

    /**
     * Casts the value made by the provider on first access; later calls return the same instance.
     */
    public final SnippetsListAdapter getLazyAdapter() {
        return (SnippetsListAdapter) this.lazyAdapter.getValue();
    }

    /**
     * Each call launches a separate LoadSnippetsTask; onViewCreated calls it, so a load starts
     * every time the view is recreated.
     */
    public final void loadSnippets() {
        CoroutineBuilders.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null,
                null,
                new LoadSnippetsTask(this, null),
                3);
    }
}
