/*
 * Records each uncaught throwable through its Telemetry owner, then hands the same thread and
 * throwable to the owner's previousHandler so that handler still runs.
 */
package telemetry;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	public final Telemetry owner;

	public CrashHandler(Telemetry telemetry) {
		super();
		this.owner = telemetry;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		Telemetry.recordError$default(this.owner, "Telemetry", "uncaughtException", throwable, null, 16);
		this.owner.previousHandler.uncaughtException(thread, throwable);
	}
}
