package com.google.android.gms.common.stats;

/**
 * Log level and flag values for {@link ConnectionTracker} logging.
 */
public class LoggingConstants {
    /** Disables logging. */
    public static int LOG_LEVEL_OFF = 0;

    /**
     * Each value is a single bit so levels can combine. ConnectionTracker tests them with a bitwise AND against
     * the configured level.
     */
    public static int zzarh = 1;

    /**
     * zzarh, zzari and zzarj are never tested in ConnectionTracker. None of these fields is final,
     * so reassigning one changes every later check.
     */
    public static int zzari = 2;

    public static int zzarj = 4;

    /** Log information about where service connections are coming from. */
    public static int LOG_CALL_STACK = 8;

    /**
     * Do not log from a service connection whose target process has the
     * same name as the calling package.
     */
    public static int SKIP_CONNECTIONS_TO_SELF = 16;

    /**
     * Log the allocated native heap size with each logged event.
     */
    public static int LOG_NATIVE_HEAP_SIZE = 32;
}
