package files;

import java.io.File;

import app.ui.ActivityActionJob;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Creates a directory with its parents (the media folder): ActivityActionJob mode 0. */
public final class FileSetupTask implements Function2 {
  public final File dir;

  public FileSetupTask(File dir, Continuation continuation, int kind) {
    this.dir = dir;
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    return new ActivityActionJob(dir, null, 0).invoke(scope, continuation);
  }
}
