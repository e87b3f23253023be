package app.cache;

import continuations.ContinuationImpl;
import sync.Mutex;

/**
 * Holds the locals of CachedTextFile.fetch across suspension, so fetch can resume where it
 * stopped.
 */
public final class SuspendCacheContinuation extends ContinuationImpl {

  public final CachedTextFile owner;
  public Object savedInput;
  public int stateBits;
  public Object savedResult;
  public Mutex source;
  public int savedOffset;
  public int savedIndex;

  public SuspendCacheContinuation(CachedTextFile entry, ContinuationImpl continuation) {
    super(continuation);
    this.owner = entry;
  }

  @Override
  public final Object invokeSuspend(Object outer) {
    this.savedInput = outer;
    // Only bit 31 is set, so the lower state bits stay intact for fetch.
    this.stateBits |= Integer.MIN_VALUE;
    return this.owner.fetch(this);
  }
}
