package com.google.android.apps.edu.nfcprogrammer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;

import java.util.UUID;

/**
 * The application object. Gives classes that have no Context of their own (the Clearcut logger,
 * the network checks) the application context, the app version, the app instance id and the one
 * Volley queue shared by the whole process.
 */
public class NfcProgrammerApplication extends Application {

    /** Private preferences file that keeps the app instance id across runs. */
    private static final String INSTANCE_PREFERENCES = "NfcProgrammerApplication";

    private static final String KEY_APP_INSTANCE_ID = "app_instance_id";

    /** Set in onCreate, before any activity, service or receiver of the app is created. */
    private static volatile NfcProgrammerApplication sApplication;

    private static RequestQueue sRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }

    /** @return the application context */
    public static Context getContext() {
        // Null if called before onCreate has run.
        return sApplication;
    }

    /** @return the versionName of this package */
    public static String getAppVersion() {
        try {
            return sApplication.getPackageManager()
                    .getPackageInfo(sApplication.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app always finds its own package.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the packed app instance id: a random UUID made the first time the app runs, its 128
     * bits packed into 64 by folding the two halves together. It stays the same for this
     * installation, while a flow id (see ClearcutWrapper) lasts for one process.
     */
    public static synchronized long getAppInstanceId() {
        // Synchronized so two first calls cannot each store a different id.
        SharedPreferences preferences =
                sApplication.getSharedPreferences(INSTANCE_PREFERENCES, Context.MODE_PRIVATE);
        if (!preferences.contains(KEY_APP_INSTANCE_ID)) {
            UUID uuid = UUID.randomUUID();
            preferences.edit().putLong(KEY_APP_INSTANCE_ID,
                    uuid.getMostSignificantBits() ^ uuid.getLeastSignificantBits()).apply();
        }
        // The default 0 is not reached after the put above, because apply() updates the in-memory
        // preferences at once.
        return preferences.getLong(KEY_APP_INSTANCE_ID, 0);
    }

    /** @return the Volley queue shared by every request of the app, created on first use */
    public static synchronized RequestQueue getRequestQueue() {
        // The method is synchronized, so only one queue is ever created, even when the first calls
        // come from several threads.
        if (sRequestQueue == null) {
            sRequestQueue = new RequestQueue();
        }
        return sRequestQueue;
    }
}
