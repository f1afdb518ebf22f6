// Stand-in for Firebase Remote Config's RemoteConfigRegistrar: a real firebase-components
// ComponentRegistrar that registers RemoteConfigComponent, built from the app's Context and FirebaseApp.
// The manifest lists it under com.google.firebase.components.ComponentDiscoveryService.
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import java.util.Collections;
import java.util.List;

public final class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(RemoteConfigComponent.class)
                        .add(Dependency.required(Context.class))
                        .add(Dependency.required(FirebaseApp.class))
                        .factory(container -> new RemoteConfigComponent(
                                container.get(Context.class), container.get(FirebaseApp.class)))
                        .build());
    }
}
