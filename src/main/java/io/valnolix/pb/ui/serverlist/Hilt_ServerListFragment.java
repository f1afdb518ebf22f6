/*
 * Connects the server list fragment to Hilt and injects its SharedPreferences field once per
 * instance. Attaching first builds a context wrapper for this fragment, then injects it. A
 * FragmentComponentManager is created lazily under double-checked locking and supplies the
 * component. getContext, layout inflation and the default ViewModel factory all go through Hilt
 * helpers, so views and ViewModels see the wrapped context.
 */
package io.valnolix.pb.ui.serverlist;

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
 * Abstract because ServerListFragment extends it; inject casts this to ServerListFragment, so
 * other subclasses would fail there.
 */
public abstract class Hilt_ServerListFragment<Binding extends ViewBinding, ViewModel extends BaseViewModel> extends BaseFragment<Binding, ViewModel> implements GeneratedComponentManager<Object> {

    @Override
    public final Object generatedComponent() {
        // The double check under the lock yields one shared manager, and volatile publishes it
        // safely to threads that skip the lock.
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
        // Only the first call builds the wrapper; later attaches reuse it, which
        // onAttach(Activity) guards by comparing activities.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach, because the flag defaults to false and the host
        // has no context yet.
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
        // With no stored wrapper the check passes; otherwise the activity found behind the wrapper
        // must be this exact activity.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }

        // Throws IllegalStateException on a mismatch, before injection.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Both overloads may fire for a single attach; repeat calls to the two methods below
        // return early.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final void inject() {
        if (!this.injected) {
            // Marked before resolving the provider, so a failed injection is not attempted again.
            this.injected = true;
            // Cast to the fragment component implementation to reach the singleton component's
            // SharedPreferences provider.
            ServerListFragment_GeneratedInjector injector = (ServerListFragment_GeneratedInjector) generatedComponent();
            ((ServerListFragment) this).sharedPreferences = (SharedPreferences) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.generateSharedPreferencesProvider
                    .get();
        }
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt builds the ViewModels it knows about; all others fall back to super's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the fragment's wrapper, so inflated views can reach Hilt's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
