/*
 * Binds and unbinds services for a caller and then records each step as a ConnectionEvent sent to
 * a stats service. Every public method ends in logEvent with a type: 2 for a successful bind, 1
 * for unbind, 3 from zza and 4 from zzb. logEvent asks shouldLog, which applies the log level, the
 * ignore lists and a single-handler lookup of the intent. shouldLog also records keys in
 * trackedKeys for types 2 and 3 and lets types 1 and 4 through only if untrack accepts their key.
 * A lazily created singleton holds the lists and keys, while the log level is cached statically.
 */
package com.google.android.gms.common.stats;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Debug;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.util.CallerInfo;
import com.google.android.gms.common.util.PackageState;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Binds and unbinds services and reports the connection events to the GMS core stats service.
 */
public class ConnectionTracker {

    /**
     * Guards only the creation of instance in getInstance.
     */
    private static final Object instanceLock = new Object();
    /**
     * Every logged event is sent to this component through startService.
     */
    private static final ComponentName statsService = new ComponentName("com.google.android.gms",
            "com.google.android.gms.common.stats.GmsCoreStatsService");
    /**
     * Filled by getLogLevel on first use and then reused for the rest of the process; null means
     * not read yet.
     */
    private static Integer logLevel;
    private static ConnectionTracker instance;
    private final List<String> ignoredPackages;
    private final List<String> ignoredClients;
    private final List<String> ignoredProcesses;
    private final List<String> ignoredServices;
    /**
     * Receives keys from shouldLog for types 2 and 3 and gives them up for types 1 and 4.
     */
    private TrackedKeys trackedKeys;

    private ConnectionTracker() {
        // With logging off the settings are never read, the lists stay empty and trackedKeys stays
        // null.
        if (getLogLevel() != LoggingConstants.LOG_LEVEL_OFF) {
            // Each setting is split on commas as is, with no trimming, so "a, b" gives "a" and "
            // b"; a null setting gives an empty list.
            String ignoredPackagesString = ConnectionStatsSettings.IGNORED_CALLING_PACKAGES.get();
            ignoredPackages = ignoredPackagesString != null
                    ? Arrays.asList(ignoredPackagesString.split(",")) : Collections.EMPTY_LIST;

            String ignoredClientsString = ConnectionStatsSettings.IGNORED_CALLING_SERVICES.get();
            ignoredClients = ignoredClientsString != null
                    ? Arrays.asList(ignoredClientsString.split(",")) : Collections.EMPTY_LIST;

            String ignoredProcessesString = ConnectionStatsSettings.IGNORED_TARGET_PROCESSES.get();
            ignoredProcesses = ignoredProcessesString != null
                    ? Arrays.asList(ignoredProcessesString.split(",")) : Collections.EMPTY_LIST;

            String ignoredServicesString = ConnectionStatsSettings.IGNORED_TARGET_SERVICES.get();
            ignoredServices = ignoredServicesString != null
                    ? Arrays.asList(ignoredServicesString.split(",")) : Collections.EMPTY_LIST;

            // Built from 1024 and the TIME_OUT_DURATION setting, both read once here.
            trackedKeys = new TrackedKeys(1024, ConnectionStatsSettings.TIME_OUT_DURATION.get());
        } else {
            ignoredPackages = Collections.EMPTY_LIST;
            ignoredClients = Collections.EMPTY_LIST;
            ignoredProcesses = Collections.EMPTY_LIST;
            ignoredServices = Collections.EMPTY_LIST;
        }
    }

    private static int getLogLevel() {
        if (logLevel == null) {
            try {
                // Outside the package side the level is OFF and the LEVEL setting is never read.
                logLevel = !PackageState.isPackageSide()
                        ? LoggingConstants.LOG_LEVEL_OFF : ConnectionStatsSettings.LEVEL.get();
            } catch (SecurityException e) {
                // We might not be entitled to do this on this implementation of Android.
                // In this case, set up to never log, instead of crashing the application!
                logLevel = LoggingConstants.LOG_LEVEL_OFF;
            }
        }
        return logLevel;
    }

    private void logEvent(Context context, ServiceConnection conn, String componentName,
                          Intent intent, int type) {
        // Checked first, so off the package side no key is computed and nothing is sent.
        if (!com.google.android.gms.common.internal.PackageSide.IS_PACKAGE_SIDE) {
            return;
        }

        String key = connectionKey(conn);
        if (shouldLog(context, componentName, intent, key, type)) {
            long millis = System.currentTimeMillis();
            String stackTrace = null;
            // Flags are tested bit by bit: a level of 40 is 32 plus 8, so it records both the call
            // stack and the native heap size.
            if ((getLogLevel() & LoggingConstants.LOG_CALL_STACK) != 0) {
                stackTrace = CallerInfo.callStack(3, 5);
            }
            long nativeHeapSize = 0;
            if ((getLogLevel() & LoggingConstants.LOG_NATIVE_HEAP_SIZE) != 0) {
                nativeHeapSize = Debug.getNativeHeapAllocatedSize();
            }

            ConnectionEvent event;
            // Types 2 and 3 carry the caller's package, the client component name and the target's
            // process and service names. Types 1 and 4 have only the key, stack and timings, since
            // their calls pass no intent.
            if (type != 1 && type != 4) {
                // The shouldLog check above already returned false when this same lookup gave null.
                ServiceInfo serviceInfo = getServiceInfo(context, intent);
                event = new ConnectionEvent(millis,
                                            type,
                                            CallerInfo.packageName(context),
                                            componentName,
                                            serviceInfo.processName,
                                            serviceInfo.name,
                                            stackTrace,
                                            key,
                                            SystemClock.elapsedRealtime(),
                                            nativeHeapSize);
            } else {
                event = new ConnectionEvent(millis,
                                            type,
                                            null,
                                            null,
                                            null,
                                            null,
                                            stackTrace,
                                            key,
                                            SystemClock.elapsedRealtime(),
                                            nativeHeapSize);
            }
            // The event goes into an Intent extra handed to startService, and nothing here waits
            // for a result.
            context.startService(new Intent().setComponent(statsService).putExtra(
                    "com.google.android.gms.common.stats.EXTRA_LOG_EVENT", event));
        }
    }

    private boolean shouldLog(Context context, String componentName, Intent intent, String key,
                              int type) {
        int logLevelFlags = getLogLevel();
        // trackedKeys stays null when the constructor saw logging off, so that case also logs
        // nothing.
        if (logLevelFlags == LoggingConstants.LOG_LEVEL_OFF || trackedKeys == null) {
            return false;
        }

        // Types 1 and 4 skip the filters and the ServiceInfo lookup. They are logged only when
        // trackedKeys.untrack accepts the key.
        if (type == 4 || type == 1) {
            if (!trackedKeys.untrack(key)) {
                return false;
            }
            return true;
        }

        // Null here means the intent resolved to zero or several services. logEvent repeats this
        // lookup for the same intent.
        ServiceInfo serviceInfo = getServiceInfo(context, intent);
        if (serviceInfo == null) {
            Log.w("ConnectionTracker", String.format("Client %s made an invalid request %s",
                                                     componentName,
                                                     intent.toUri(0)));
            return false;
        }

        String selfPackageName = CallerInfo.packageName(context);
        // The target's process name stands in for its package in the self comparison below, so a
        // service in a process such as "pkg:remote" does not match "pkg".
        String targetPackageName = serviceInfo.processName;
        String serviceName = serviceInfo.name;

        // If a Filter is set for this intent, or the intent is going to self,
        //  block.
        if (ignoredPackages.contains(selfPackageName)
            || ignoredClients.contains(componentName)
            || ignoredProcesses.contains(targetPackageName)
            || ignoredServices.contains(serviceName)
            || (targetPackageName.equals(selfPackageName)
                && (logLevelFlags & LoggingConstants.SKIP_CONNECTIONS_TO_SELF) != 0)) {
            return false;
        }

        // Only events that pass every filter have their key handed to track.
        trackedKeys.track(key);
        return true;
    }

    /**
     * For pid 1234 and an identity hash of -1, the masked low half is 4294967295 and the key is
     * 1234 * 2^32 + 4294967295 = "5304284610559". Without the mask a negative hash would
     * sign-extend and overwrite the pid bits. The same ServiceConnection in the same process
     * always yields the same key, which is how a later type 1 or 4 event lines up with its bind.
     */
    private String connectionKey(ServiceConnection conn) {
        // Process id in the high 32 bits, connection identity in the low 32 bits.
        return String.valueOf(((long) android.os.Process.myPid() << 32)
                | (System.identityHashCode(conn) & 0xFFFFFFFFL));
    }

    /**
     * @return true if the targeted package is stopped and, on the package side, is not
     *         com.google.android.gms
     */
    private boolean isStoppedPackage(Context context, Intent intent) {
        // An intent without an explicit component never counts as stopped, so the bind goes ahead.
        ComponentName componentName = intent.getComponent();
        return componentName != null
               && !(com.google.android.gms.common.internal.PackageSide.IS_PACKAGE_SIDE
                    && "com.google.android.gms".equals(componentName.getPackageName()))
               && PackageState.isPackageStopped(context, componentName.getPackageName());
    }

    /**
     * Resolves the intent with GET_META_DATA: zero handlers gives null and a warning, exactly one
     * gives its ServiceInfo.
     */
    private static ServiceInfo getServiceInfo(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentServices(intent,
                PackageManager.GET_META_DATA);

        if (resolveInfo == null || resolveInfo.size() == 0) {
            Log.w("ConnectionTracker",
                  String.format("There are no handler of this intent: %s\n Stack trace: %s",
                                intent.toUri(0),
                                CallerInfo.callStack(3, 20)));
            return null;
        }

        // With more than one handler, the first one's name is logged and null is returned, because
        // the iterator always has an element here.
        if (resolveInfo.size() > 1) {
            Log.w("ConnectionTracker",
                  String.format("Multiple handlers found for this intent: %s\n Stack trace: %s",
                                intent.toUri(0),
                                CallerInfo.callStack(3, 20)));
            Iterator<ResolveInfo> iterator = resolveInfo.iterator();
            if (iterator.hasNext()) {
                Log.w("ConnectionTracker", iterator.next().serviceInfo.name);
                return null;
            }
        }

        return resolveInfo.get(0).serviceInfo;
    }

    /**
     * Creates the single tracker under instanceLock on first call; the constructor reads the log
     * level and settings at that moment.
     */
    public static ConnectionTracker getInstance() {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new ConnectionTracker();
            }
        }
        return instance;
    }

    public void unbindService(Context context, ServiceConnection conn) {
        // Unbinds first and logs afterwards, with no component name or intent, which type 1 never
        // uses.
        context.unbindService(conn);
        logEvent(context, conn, null, null, 1);
    }

    public void zza(Context context, ServiceConnection conn, String componentName,
                    Intent intent) {
        // Logs type 3 for the given intent without binding or unbinding anything.
        logEvent(context, conn, componentName, intent, 3);
    }

    public boolean bindService(Context context, String componentName, Intent intent,
                               ServiceConnection conn, int bindingFlags) {
        // A stopped target package short-circuits: bindService is not called and nothing is
        // logged.
        if (isStoppedPackage(context, intent)) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }

        boolean bound = context.bindService(intent, conn, bindingFlags);
        // Only a successful bind is logged, as type 2, which is when shouldLog can hand the key to
        // trackedKeys.
        if (bound) {
            logEvent(context, conn, componentName, intent, 2);
        }
        return bound;
    }

    public void zzb(Context context, ServiceConnection conn) {
        // Logs type 4 without calling any Context method.
        logEvent(context, conn, null, null, 4);
    }
}
