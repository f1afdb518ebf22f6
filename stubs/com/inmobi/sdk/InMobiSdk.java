// Stand-in for InMobi's InMobiSdk: no ad network here. Nothing in the app initializes InMobi (that
// is left to its mediation adapter, which is not here), so it never reports itself initialized;
// the GDPR consent handed to it is kept in memory.
package com.inmobi.sdk;

import org.json.JSONObject;

public final class InMobiSdk {
    /** Key of the consent flag inside the GDPR consent object. */
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

    private static volatile boolean initialized;
    private static volatile JSONObject gdprConsent;

    private InMobiSdk() {}

    public static boolean isSDKInitialized() {
        return initialized;
    }

    public static void updateGDPRConsent(JSONObject consent) {
        gdprConsent = consent;
    }
}
