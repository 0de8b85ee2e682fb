package com.google.android.apps.edu.nfcprogrammer.util;

import java.util.Locale;

/**
 * Represents the available types of wifi security models.
 */
public enum WifiSecurity {
    NONE, WPA, WEP, EAP;

    /**
     * Parses the string into a wifi security type.
     */
    public static WifiSecurity fromPreferenceString(String string)
            throws IllegalArgumentException {
        // An empty string, as for a network with no security set, maps to NONE; unknown names
        // throw IllegalArgumentException.
        if (string.isEmpty()) {
            return NONE;
        }

        return WifiSecurity.valueOf(string.toUpperCase(Locale.US));
    }
}
