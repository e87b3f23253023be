package com.mivenia.gigatext;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import activityresult.LogEvent;
import app.cards.CardsRepository;
import app.cards.work.SuspendTask;
import app.services.ServiceLocator;
import app.status.BaseActivity;
import deeplinks.RouteTable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import navigation.PreferenceDelegates;
import prefs.PrefDefault;

/**
 * The app's only activity: hosts the navigation graph (home, large text, settings, debug) and turns
 * text shared to the app into a card shown large.
 */
public final class MainActivity extends BaseActivity {
  public static final PreferenceDelegates Companion = new PreferenceDelegates();
  public static final PrefDefault keepLineBreaksPref = new PrefDefault("keep_line_breaks", false);
  public static final Lazy navOptionsLazy = LazyKt.lazy(new LogEvent(14));
  /**
   * Lazy because the NavHostFragment exists only after setContentView.
   */
  public final Lazy navControllerLazy = LazyKt.lazy(() -> NavHostFragment.findNavController(
      getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)));
  /**
   * Looked up at construction. That works because Application.onCreate, which registers it, runs
   * before any activity is created.
   */
  public final CardsRepository cardRepository =
      (CardsRepository) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(CardsRepository.class));

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // The graph is an XML resource (res/xml), so it is set here rather than in the layout.
    ((NavController) navControllerLazy.getValue()).setGraph(R.xml.nav_graph);
    // Only a fresh start handles the launch intent. After a restore it was already handled and
    // would be handled again.
    if (savedInstanceState == null) {
      onNewIntent(getIntent());
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Both action and type must match exactly, so any other MIME type is ignored.
    if (Intent.ACTION_SEND.equals(intent.getAction()) && "text/plain".equals(intent.getType())) {
      String text = intent.getStringExtra(Intent.EXTRA_TEXT);
      if (text != null) {
        // Runs in the activity's lifecycle scope, so it is cancelled if the activity is destroyed
        // first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT, new SuspendTask(this, text, null, 10));
      }
    } else if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
      // An app link (see the manifest) runs the handler of its path.
      ((RouteTable) ServiceLocator.getInstance().get(Reflection.getOrCreateKotlinClass(RouteTable.class)))
          .open(intent.getData().getPath(), this);
    }
  }
}
