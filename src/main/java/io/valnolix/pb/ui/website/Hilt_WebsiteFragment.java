/*
 * Base class for the website fragment. Like the terms base, it lazily creates one
 * FragmentComponentManager, wraps the host context and layout inflater around it, and routes
 * default ViewModel creation through Hilt's fragment factory. Unlike that base, inject() fills the
 * fragment's sharedPreferences from the singleton component. Either onAttach overload builds the
 * context wrapper first and then calls inject(), and the injected flag limits injection to one run
 * per instance.
 */
package io.valnolix.pb.ui.website;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.valnolix.pb.DaggerApp_HiltComponents_SingletonC$FragmentCImpl;
import io.valnolix.pb.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import io.valnolix.pb.core.base.BaseFragment;
import io.valnolix.pb.core.base.BaseViewModel;
import io.valnolix.pb.data.local.SharedPreferences;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WebsiteFragment<Binding extends ViewBinding, ViewModel extends BaseViewModel> extends BaseFragment<Binding, ViewModel> implements GeneratedComponentManager {
    public boolean disableGetContextFix;
    public ContextWrapper componentContext;
    /**
     * Volatile for the double-checked lock in generatedComponent, so a non-null read sees a
     * finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports null unless the fix flag is disabled, in which case the
        // first wrapper keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before the casts, so if a cast throws, a later attach will not retry
     * injection.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            WebsiteFragment_GeneratedInjector generatedInjector = (WebsiteFragment_GeneratedInjector) generatedComponent();
            WebsiteFragment fragment = (WebsiteFragment) this;
            // Requires the component built for this fragment to be the fragment-level
            // implementation, which holds the singleton component that owns the providers.
            DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerApp_HiltComponents_SingletonC$FragmentCImpl) generatedInjector;
            DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = fragmentCImpl.singletonCImpl;
            // Assigned during attach, so fragment code that reads this field should run after
            // onAttach.
            fragment.sharedPreferences = (SharedPreferences) singletonCImpl.generateSharedPreferencesProvider.get();
            // The analytics instance is created but not kept.
            singletonCImpl.provideAnalyticsFirebaseProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning leaves the original inflater unchanged, while views inflated by this fragment
        // get a context that wraps its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when the fragment is reattached to a different activity than the one its stored
        // wrapper belongs to; a first attach has no wrapper and passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
