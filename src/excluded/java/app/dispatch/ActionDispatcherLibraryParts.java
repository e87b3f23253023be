package app.dispatch;

/**
 * Library code inlined into ActionDispatcher. The build calls the real library instead, so these
 * lines stay out of the build.
 */
final class ActionDispatcherLibraryParts {
  // AppUpdateManager.startUpdateFlow internals (options check, -4/-6 install errors, PlayCoreDialogWrapperActivity), inlined into kind 0


            if (pendingIntent != null) {
              int priority = ((Boolean) verboseTelemetry.verboseLogging.getValue()).booleanValue() ? 6 : 4;
              if (info.e) {
                v5.a_2.u(new InstallException(-4));
              if (pendingIntent != null) {
                info.e = true;
                Intent intent2 = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent2.putExtra("confirmation_intent", pendingIntent);

                c6.b_2 resultTask = new c6.b_2();
                // The wrapper activity reports its outcome through this receiver, which is tied to
                // the manager and the new task.
                intent2.putExtra("result_receiver", new e_2(manager.c, resultTask, 0));

                activity.startActivity(intent2);
              v5.a_2.u(new InstallException(-6));
}
