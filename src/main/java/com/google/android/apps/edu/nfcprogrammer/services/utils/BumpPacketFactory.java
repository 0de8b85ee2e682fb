/*
 * Reads programmer preferences and G values to fill a BumpPacket for one tap. create builds the
 * three groups independently. The account depends on the current mode, Wi-Fi depends on whether it
 * was configured, and cart-model data depends on both the preference and a user being present. The
 * package-private constructor accepts a supplied ProgrammerPreferences instead of creating one,
 * and the protected getters can be overridden.
 */
package com.google.android.apps.edu.nfcprogrammer.services.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.apps.edu.nfcprogrammer.common.AccountVerificationUtil;
import com.google.android.apps.edu.nfcprogrammer.common.G;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.model.User;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Factory for creating bump packet objects.
 */
class BumpPacketFactory {

    private final Context mContext;
    private final ProgrammerPreferences mSettings;

    public BumpPacketFactory(Context context) {
        this(context, new ProgrammerPreferences(context));
    }

    BumpPacketFactory(Context context, ProgrammerPreferences settings) {
        mContext = context;
        mSettings = settings;
    }

    public BumpPacket create(User user) {
        return new BumpPacket(createAccount(user), createWifi(), createEdu(user));
    }

    private BumpPacket.AccountData createAccount(User user) {
        // A null user, or mode 0 or -1, yields null, which BumpPacket turns into empty
        // credentials, so no account keys are sent.
        int mode = mSettings.getCurrentMode();
        // Modes 0 and -1 send no account
        return user != null && mode != 0 && mode != -1
                ? new BumpPacket.AccountData(user.username, user.password)
                : null;
    }

    private BumpPacket.WifiData createWifi() {
        // When Wi-Fi is not configured this returns null, and BumpPacket substitutes an empty SSID
        // that makes the builders omit all Wi-Fi keys.
        return mSettings.getWifiConfigured()
                ? new BumpPacket.WifiData(mSettings.getWifiSsid(), mSettings.getWifiPassword(), mSettings.getWifiSecurity(),
                mSettings.getWifiHidden(), mSettings.getWifiProxyHost(), mSettings.getProxyPortNumber(),
                mSettings.getWifiProxyBypass(), mSettings.getPacFileUrl())
                : null;
    }

    private BumpPacket.EduData createEdu(User user) {
        // The same domain fills both primaryDomain and institutionName.
        String domainName = getDomainName();
        String restrictionsPin = getRestrictionsPin();

        boolean cartModelEnabled = false;
        int additionalUsers = 0;
        String primaryUserPin = "";
        // Cart model needs a user because the primary PIN is that user's pin; otherwise the
        // defaults of false, 0 and an empty PIN are kept.
        if (mSettings.getCartModelEnabled() && user != null) {
            cartModelEnabled = true;
            additionalUsers = mSettings.getAdditionalUsers();
            primaryUserPin = user.pin;
        }

        return new BumpPacket.EduData(domainName, getCustomerDomainList(), domainName, getProvisionDeviceUrl(),
                cartModelEnabled, additionalUsers, primaryUserPin, restrictionsPin);
    }

    protected String getCustomerDomainList() {
        return TextUtils.join(",", mSettings.getCompleteCustomerDomainList());
    }

    protected String getDomainName() {
        String active = mSettings.getActiveAccount();
        // With no active account the domain is empty; otherwise it is taken from the account name
        // by AccountVerificationUtil.
        if (active == null) {
          return "";
        }
        return AccountVerificationUtil.getAccountDomain(active);
    }

    protected String getProvisionDeviceUrl() {
        return G.PROVISION_DEVICE_URL.get(mContext);
    }

    protected String getRestrictionsPin() {
        String pin = G.RESTRICTIONS_PIN.get(mContext);
        // A null or empty G value is replaced by a fresh 10-digit random PIN on each call, so two
        // taps would carry different PINs.
        if (TextUtils.isEmpty(pin)) {
            pin = generateStringOfRandomDigits(10);
        }
        return pin;
    }

    protected String generateStringOfRandomDigits(int numOfDigits) {
        Random rand = new SecureRandom();

        StringBuilder pinBuilder = new StringBuilder(numOfDigits);

        // Each digit is nextInt(10) from SecureRandom and appended as text, so leading zeros are
        // kept; three digits might give "047", and zero digits give an empty string.
        for (int i = 0; i < numOfDigits; i++) {
            pinBuilder.append(rand.nextInt(10));
        }
        return pinBuilder.toString();
    }
}
