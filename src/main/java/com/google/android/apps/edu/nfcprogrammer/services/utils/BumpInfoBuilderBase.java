/*
 * Turns a user into an NFC message for the device being provisioned. buildBumpInfoMessage first
 * gathers settings into a BumpPacket through BumpPacketFactory. The subclass then lays the packet
 * out as Properties, which are written in Properties text form with the MIME type as the header
 * comment and wrapped as bytes in one MIME record. Subclasses supply only the MIME type and the
 * key layout.
 */
package com.google.android.apps.edu.nfcprogrammer.services.utils;

import android.content.Context;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.text.TextUtils;

import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Properties;

/**
 * Builds a set of information about this programmer that ends up on the device being provisioned.
 * This information is stored in an NFC Ndef message.
 */
public abstract class BumpInfoBuilderBase implements BumpInfoBuilder {

    @Override
    public NdefMessage buildBumpInfoMessage(Context context, User user) {
        String ndefMimeType = getNdefRecordMimeType();
        BumpPacket packet = new BumpPacketFactory(context).create(user);
        Properties bumpProperties = buildBumpInfoProperties(packet);

        try {
            StringWriter writer = new StringWriter();
            bumpProperties.store(writer, ndefMimeType);
            NdefRecord ndefRecord = NdefRecord.createMime(ndefMimeType, writer.toString().getBytes());
            return new NdefMessage(new NdefRecord[] { ndefRecord });
        } catch (IOException e) {
            ProgrammerLogger.loge("Unable to create payload", e);
            throw new RuntimeException(e);
        }
    }

    protected abstract Properties buildBumpInfoProperties(BumpPacket packet);
    protected abstract String getNdefRecordMimeType();

    /**
     * Skips null and empty values, so the key is simply absent; a plain Properties.put would throw
     * on a null value.
     */
    protected final void put(Properties prop, String key, String value) {
        if (!TextUtils.isEmpty(value)){
            prop.put(key, value);
        }
    }
}
