/*
 * Holds the account, Wi-Fi and education values for one tap, in three nested immutable groups
 * under BumpPacket. The constructor replaces any null group with an all-empty placeholder, so
 * builders can read packet.wifi.ssid or packet.account.username without checking the group for
 * null. Fields inside a supplied group are kept as given and are not replaced.
 */
package com.google.android.apps.edu.nfcprogrammer.services.utils;

import javax.annotation.concurrent.Immutable;

/**
 * This is a data holder for the wifi settings and other pieces of information that ends up on the
 * device being provisioned.
 * <p>
 * The exact set of information is formatted on a per-android version basis in {@link
 * BumpInfoBuilderM} and {@link BumpInfoBuilderPreM} but they both pull from this packet of
 * information containing the same data.
 */
@Immutable
final class BumpPacket {
    public final AccountData account;
    public final WifiData wifi;
    public final EduData edu;

    public BumpPacket(AccountData account, WifiData wifi, EduData edu) {
        // A null account becomes an empty username and password, which both builders treat as no
        // account through their isEmpty checks.
        this.account = account == null ? new AccountData("", "") : account;
        // The empty SSID in this placeholder makes both builders skip every Wi-Fi key.
        this.wifi = wifi == null ? new WifiData("", "", "", "", "", "", "", "") : wifi;
        // The placeholder has cart model off and additionalUsers of -1; the -1 is never sent,
        // because both builders write cart keys only when cart model is on.
        this.edu = edu == null ? new EduData("", "", "", "", false, -1, "", "") : edu;
    }

    public static final class AccountData {
        public final String username;
        public final String password;

        public AccountData(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    public static final class WifiData {
        public final String ssid;
        public final String password;
        public final String securityType;
        public final String hidden;
        public final String proxyHost;
        public final String proxyPortNumber;
        public final String proxyExclusionList;
        public final String pacFileUrl;

        /**
         * The last parameter is stored as pacFileUrl. All values are strings, including hidden and
         * the proxy port, because they are copied into Properties as text.
         */
        public WifiData(String ssid, String password, String securityType, String hidden, String proxyHost, String proxyPortNumber, String proxyExclusionList, String proxyPacFileUrl) {
            this.ssid = ssid;
            this.password = password;
            this.securityType = securityType;
            this.hidden = hidden;
            this.proxyHost = proxyHost;
            this.proxyPortNumber = proxyPortNumber;
            this.proxyExclusionList = proxyExclusionList;
            this.pacFileUrl = proxyPacFileUrl;
        }
    }

    public static final class EduData {
        public final String primaryDomain;
        public final String domainList;
        public final String institutionName;
        public final String provisionDeviceUrl;
        public final boolean cartModelEnabled;
        /**
         * Count of extra users to create on the device; the builders send it only when
         * cartModelEnabled is true.
         */
        public final int additionalUsers;
        public final String primaryUserPin;
        public final String restrictionsPin;

        public EduData(String primaryDomain, String domainList, String institutionName,
                String provisionDeviceUrl, boolean cartModelEnabled, int additionalUsers,
                String primaryUserPin, String restrictionsPin) {
            this.primaryDomain = primaryDomain;
            this.domainList = domainList;
            this.institutionName = institutionName;
            this.provisionDeviceUrl = provisionDeviceUrl;
            this.cartModelEnabled = cartModelEnabled;
            this.additionalUsers = additionalUsers;
            this.primaryUserPin = primaryUserPin;
            this.restrictionsPin = restrictionsPin;
        }
    }
}
