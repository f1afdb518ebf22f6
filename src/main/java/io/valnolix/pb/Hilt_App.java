/*
 * Base class of the application that holds the dependency graph for the process. Its component
 * manager gets a factory that builds the singleton component with this application as the context
 * module, and generatedComponent() hands that component out. onCreate asks for the component once,
 * guarded by injected, before the subclass's own startup runs.
 */
package io.valnolix.pb;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of App: owns the singleton component, which is created on the first call to
 * generatedComponent() and kept for the life of the process.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerApp_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                    .build());

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // App declares no @Inject members, so injecting it only creates the singleton component,
        // before App.onCreate sets up the SDKs.
        if (!injected) {
            // Set before the lookup, so a repeated onCreate skips it.
            injected = true;
            // The cast throws ClassCastException if the component does not implement
            // App_GeneratedInjector.
            App_GeneratedInjector injector = (App_GeneratedInjector) generatedComponent();
        }
        super.onCreate();
    }
}
