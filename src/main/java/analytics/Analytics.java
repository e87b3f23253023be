package analytics;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import prefs.Payload;

/**
 * The app's usage counters: when the local trial started and how often the app was launched.
 * PROPERTIES[0] is the trial start, PROPERTIES[1] the launch count.
 */
public final class Analytics {
  public static final Analytics INSTANCE = new Analytics();
  public static final Payload trialStartedAt = new Payload("trial_started_at_ms", 17);
  public static final Payload launchCount = new Payload("launch_count", 17);
  public static final Payload introCardClicks = new Payload("intro_card_clicks", 17);
  /**
   * Indices 0, 1 and 2 pair each Payload with its property below, so this order must match the
   * field order.
   */
  public static final KProperty[] PROPERTIES = {
      new MutablePropertyReference1Impl(Analytics.class, "trialStartedAt", "getTrialStartedAt()J", 0),
      new MutablePropertyReference1Impl(Analytics.class, "launchCount", "getLaunchCount()J", 0),
      new MutablePropertyReference1Impl(Analytics.class, "introCardClicks", "getIntroCardClicks()J", 0)};

  /** The trial's start time; the first call (the app's first use) starts it. */
  public final Long currentState() {
    long start = trialStartedAt.getValue(this, PROPERTIES[0]);
    // A stored 0 counts as not started, so the start time is written once and later calls return
    // it unchanged.
    if (start == 0L) {
      start = System.currentTimeMillis();
      trialStartedAt.setValue(this, PROPERTIES[0], start);
    }
    return start;
  }

  public final void onIntroCardClicked() {
    // Read and write go through the same PROPERTIES[2] reference; each click adds one.
    introCardClicks.setValue(this, PROPERTIES[2], introCardClicks.getValue(this, PROPERTIES[2]) + 1L);
  }
}
