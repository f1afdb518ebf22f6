// Stand-in for the InMobi mediation adapter's InMobiConsent: keeps the consent object the adapter
// would hand to InMobi when it starts it (no adapter runs here).
package com.google.ads.mediation.inmobi;

import org.json.JSONObject;

public final class InMobiConsent {
    private static volatile JSONObject consentObj;

    private InMobiConsent() {}

    public static void setConsentObj(JSONObject consent) {
        consentObj = consent;
    }
}
