/*
 * Holds the activity's component and hands it to injection and to view-model creation. The
 * constructor registers a MainActivityContextListener with classId 0, which later calls
 * generatedComponent and reads the injected flag. componentManager is built on first request and
 * then reused, so every caller gets one component per activity instance.
 */
package io.valnolix.pb.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of MainActivity: owns the activity component, and injects MainActivity through
 * MainActivityContextListener as soon as its context is available.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile makes the manager written under the lock visible to threads that read it before
     * taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        super();
        // Registered in the constructor, before any context exists, so injection runs as soon as
        // the activity dispatches context availability.
        addOnContextAvailableListener(new MainActivityContextListener(this, 0));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock, so two threads that both saw null build only one
                // manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
