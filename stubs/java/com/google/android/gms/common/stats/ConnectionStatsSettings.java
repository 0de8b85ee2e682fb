// Stands in for a Play services client class: the settings of the connection statistics (log
// level, the packages, clients, processes and services not logged, and how long a connection is
// tracked). Each is read from the Java system property of its name, as the Gservices stand-in
// reads settings, else it has its default.
package com.google.android.gms.common.stats;

import java.util.function.Function;

public final class ConnectionStatsSettings {
    public static final Setting<Integer> LEVEL =
            new Setting<>("connection_stats.level", LoggingConstants.LOG_LEVEL_OFF,
                    Integer::valueOf);
    public static final Setting<String> IGNORED_CALLING_PACKAGES =
            new Setting<>("connection_stats.ignored_calling_packages", null, s -> s);
    public static final Setting<String> IGNORED_CALLING_SERVICES =
            new Setting<>("connection_stats.ignored_calling_services", null, s -> s);
    public static final Setting<String> IGNORED_TARGET_PROCESSES =
            new Setting<>("connection_stats.ignored_target_processes", null, s -> s);
    public static final Setting<String> IGNORED_TARGET_SERVICES =
            new Setting<>("connection_stats.ignored_target_services", null, s -> s);
    public static final Setting<Long> TIME_OUT_DURATION =
            new Setting<>("connection_stats.time_out_duration", 600000L, Long::valueOf);

    private ConnectionStatsSettings() {}

    public static final class Setting<T> {
        private final String mKey;
        private final T mDefault;
        private final Function<String, T> mParse;

        Setting(String key, T defaultValue, Function<String, T> parse) {
            mKey = key;
            mDefault = defaultValue;
            mParse = parse;
        }

        public T get() {
            String value = System.getProperty(mKey);
            return value == null ? mDefault : mParse.apply(value);
        }
    }
}
