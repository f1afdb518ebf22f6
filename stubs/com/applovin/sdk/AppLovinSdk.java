// Stand-in for AppLovin's AppLovinSdk: no ad network here; initialize has nothing to contact and
// reports success to its listener on the main looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        if (listener == null) return;
        AppLovinSdkConfiguration result = new AppLovinSdkConfiguration() {};
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(result));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
