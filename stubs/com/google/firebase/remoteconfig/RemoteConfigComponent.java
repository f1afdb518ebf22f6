// Stand-in for Firebase Remote Config's RemoteConfigComponent: the per-FirebaseApp holder of the
// app's single FirebaseRemoteConfig (registered by RemoteConfigRegistrar).
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.firebase.FirebaseApp;

public final class RemoteConfigComponent {
    private final Context context;
    private FirebaseRemoteConfig config;

    /** One component per FirebaseApp; the app itself is not needed without a server. */
    RemoteConfigComponent(Context context, FirebaseApp app) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig get() {
        if (config == null) config = new FirebaseRemoteConfig(context);
        return config;
    }
}
