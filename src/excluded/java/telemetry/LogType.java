package telemetry;

public enum LogType {
    EVENT,
    FEEDBACK,
    ERROR,
    CRASH;

    public static final LogTypeCompanion Companion = new LogTypeCompanion();
    /**
     * Built on first use by LazyInitializer branch 2.
     */
    public static final Object lazySerializer = h9.a_2.c(h9.e_2.PUBLICATION, new LazyInitializer(2));
}
