/*
 * Passes a bound service's binder from the connection callback to a waiting worker thread.
 * onServiceConnected puts the binder into a blocking queue, and getService takes it out, blocking
 * until one arrives.
 */
package com.google.android.gms.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class BlockingServiceConnection implements ServiceConnection {
    boolean bound = false;
    private final BlockingQueue<IBinder> connectionQueue = new LinkedBlockingQueue<>();

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Every connection adds a binder, but getService takes at most one.
        this.connectionQueue.add(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }

    // Blocks until a service is connected; may only be called once and never on the main thread.
    public IBinder getService() throws InterruptedException {
        if(Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("BlockingServiceConnection.getService() called on main thread");
        } else if(this.bound) {
            throw new IllegalStateException();
        } else {
            this.bound = true;
            return this.connectionQueue.take();
        }
    }
}
