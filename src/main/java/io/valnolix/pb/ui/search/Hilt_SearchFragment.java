/*
 * Connects the search fragment to Hilt and injects its single SharedPreferences field once per
 * instance. On attach it builds a context wrapper for this fragment and then injects it. The
 * component manager is created lazily under double-checked locking. getContext, the inflater and
 * the ViewModel factory are all routed through Hilt helpers, so everything the fragment creates
 * sees the wrapped context.
 */
package io.valnolix.pb.ui.search;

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
import io.valnolix.pb.core.base.BaseFragment;
import io.valnolix.pb.core.base.BaseViewModel;
import io.valnolix.pb.data.local.SharedPreferences;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

/**
 * Abstract because SearchFragment extends it; inject casts this to SearchFragment.
 */
public abstract class Hilt_SearchFragment<Binding extends ViewBinding, ViewModel extends BaseViewModel> extends BaseFragment<Binding, ViewModel> implements GeneratedComponentManager<Object> {

    @Override
    public final Object generatedComponent() {
        // Checking for null again inside the lock ensures only one manager is created; the
        // volatile field makes the result visible to threads that do not take the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Built once and kept; later attaches reuse it, and onAttach(Activity) confirms that the
        // activity has not changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // The flag is false until the wrapper exists, so a fragment that has never been attached
        // returns null here instead of a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // The first attach has no stored wrapper and passes; a re-attach to a different activity
        // fails the check.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }

        // Throws IllegalStateException before injection runs.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Can run alongside the Activity overload for the same attach; the guards in both callees
        // make the second run a no-op.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the provider runs, so a failure is not retried.
            this.injected = true;
            // The injector object is the fragment component implementation, whose singletonCImpl
            // supplies the app-wide SharedPreferences provider.
            SearchFragment_GeneratedInjector injector = (SearchFragment_GeneratedInjector) generatedComponent();
            ((SearchFragment) this).sharedPreferences = (SharedPreferences) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.generateSharedPreferencesProvider
                    .get();
        }
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels known to Hilt are built by Hilt; any others use the factory from super.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the fragment's Hilt-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
