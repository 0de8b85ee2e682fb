package com.google.android.apps.edu.nfcprogrammer.services.utils;

import android.content.Context;
import android.nfc.NdefMessage;

import com.google.android.apps.edu.nfcprogrammer.model.User;

/**
 * Builds a set of information about this programmer that ends up on the device being provisioned.
 */
public interface BumpInfoBuilder {
    /**
     * Builds the single NDEF message written to the device being provisioned for the given user.
     */
    NdefMessage buildBumpInfoMessage(Context context, User user);
}
