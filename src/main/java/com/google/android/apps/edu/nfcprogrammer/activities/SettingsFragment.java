/*
 * Builds the settings screen from an XML preference resource and stores its values in the
 * "NfcProgrammer" shared-preferences file. It fills the build-version entry with the app version
 * and makes the license entry open a dialog that shows an HTML licenses resource in a WebView.
 * When NfcEventBridge reports the LLCP version as supported, the "pre_mnc_device_group" category
 * is removed from the root screen.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.webkit.WebView;

import com.google.android.apps.edu.nfcprogrammer.NfcProgrammerApplication;
import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.util.NfcEventBridge;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Settings fragment for the NFC Programmer.
 */
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file name has to be set before preferences are inflated, so the inflated entries
        // read and write "NfcProgrammer" instead of the default shared-preferences file.
        getPreferenceManager().setSharedPreferencesName("NfcProgrammer");
        addPreferencesFromResource(R.xml.settings_preferences);

        Preference buildVersion = findPreference("build_version");
        buildVersion.setSummary(NfcProgrammerApplication.getAppVersion());

        Preference licenceKey = findPreference("license_key");
        licenceKey.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                WebView webView = new WebView(getActivity());
                InputStream in = getResources().openRawResource(R.raw.licenses);
                // Closing the Scanner at the end of the block also closes the raw resource stream
                // it wraps.
                try (Scanner scan = new Scanner(in);) {
                    // "\A" matches only at the start of input, so the next token is the whole file
                    // as one string.
                    scan.useDelimiter("\\A");
                    webView.loadDataWithBaseURL(null, scan.next(), "text/html", "UTF8", null);
                }
                new AlertDialog.Builder(getActivity()).setTitle(R.string.preferences_license_title)
                        .setView(webView).setPositiveButton(android.R.string.ok, null).create()
                        .show();
                // Returning true marks the click as handled.
                return true;
            }
        });

        if (NfcEventBridge.isLlcpVersionSupported()) {
            PreferenceScreen root =
                (PreferenceScreen) findPreference("root_preference_screen");
            PreferenceCategory preMncGroup =
                (PreferenceCategory) findPreference("pre_mnc_device_group");
            root.removePreference(preMncGroup);
        }
    }
}
