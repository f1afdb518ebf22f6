// Stand-in for Unity Ads' UnityAds: no ad network here; initialize checks its arguments and reports
// the outcome to the listener on the main looper.
package com.unity3d.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private UnityAds() {}

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        AD_BLOCKER_DETECTED
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        // A null listener means nothing happens at all; the real SDK treats the listener as
        // optional and still initializes.
        if (listener == null) return;
        boolean valid = context != null && gameId != null && !gameId.trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) listener.onInitializationComplete();
            else listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Unity Ads needs a context and a game id");
        });
    }
}
