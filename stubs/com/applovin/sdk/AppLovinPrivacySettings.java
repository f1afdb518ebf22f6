// Stand-in for AppLovin's AppLovinPrivacySettings: no ad network here; the consent choices the app
// makes are kept in memory for the process.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static volatile boolean hasUserConsent;
    private static volatile boolean doNotSell;

    private AppLovinPrivacySettings() {}

    /**
     * Nothing in this stub reads the value back, unlike AppLovin's class, which also offers
     * hasUserConsent(context).
     */
    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }
}
