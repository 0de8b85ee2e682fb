// Stand-in for the Gservices settings reader: each key is read from the Java system property of
// the same name, falling back to the default when it is unset (or, for numbers and booleans,
// unreadable).
package com.google.android.gsf;

import android.content.ContentResolver;

public final class Gservices {
    private Gservices() {}

    /**
     * Resolver ignored; the real class queries the Gservices content provider through it.
     */
    public static String getString(ContentResolver resolver, String key, String defValue) {
        String value = System.getProperty(key);
        return value != null ? value : defValue;
    }

    /** "true" and "1" are true, "false" and "0" false. */
    public static boolean getBoolean(ContentResolver resolver, String key, boolean defValue) {
        String value = System.getProperty(key);
        if ("true".equals(value) || "1".equals(value)) {
            return true;
        } else if ("false".equals(value) || "0".equals(value)) {
            return false;
        }
        return defValue;
    }

    public static int getInt(ContentResolver resolver, String key, int defValue) {
        try {
            return Integer.parseInt(System.getProperty(key));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static long getLong(ContentResolver resolver, String key, long defValue) {
        try {
            return Long.parseLong(System.getProperty(key));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
