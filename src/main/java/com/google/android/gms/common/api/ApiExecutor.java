/*
 * Hands out one shared pool of two threads, created when the class initializes.
 */
package com.google.android.gms.common.api;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ApiExecutor {
    private static final ExecutorService zzald = Executors.newFixedThreadPool(2);

    public static ExecutorService zznl() {
        return zzald;
    }
}
