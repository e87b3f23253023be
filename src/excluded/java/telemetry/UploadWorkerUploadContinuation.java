/*
 * Resume object for UploadWorker.doWork. p keeps the resumed value in result, flags label and
 * calls doWork(this) again. startedAt is public state that this class never touches.
 */
package telemetry;

import core.telemetry.UploadWorker;

public final class UploadWorkerUploadContinuation extends n9.c_2 {
  public long startedAt;
  public Object result;
  public int label;
  public final UploadWorker worker;

  public UploadWorkerUploadContinuation(UploadWorker uploadWorker, n9.c_2 continuation) {
    super(continuation);
    this.worker = uploadWorker;
  }

  @Override
  public final Object p(Object obj) {
    this.result = obj;
    // Marks the continuation as resumed.
    this.label |= Integer.MIN_VALUE;
    return this.worker.doWork(this);
  }
}
