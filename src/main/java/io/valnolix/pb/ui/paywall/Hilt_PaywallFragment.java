/*
 * Connects the paywall fragment to Hilt injection and fills four app-wide dependencies into its
 * fields once per instance. When the fragment attaches, it first builds a context wrapper bound to
 * this fragment, then injects. The component comes from a FragmentComponentManager that is created
 * lazily under double-checked locking, so concurrent callers share one manager. getContext, the
 * layout inflater and the default ViewModel factory are all routed through Hilt helpers, so views
 * and ViewModels created by the fragment see the wrapped context rather than the bare host.
 */
package io.valnolix.pb.ui.paywall;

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
import io.valnolix.pb.services.AnalyticsFirebase;
import io.valnolix.pb.services.ShadowSocksManager;
import io.valnolix.pb.services.SubscriptionManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

/**
 * Abstract because PaywallFragment extends it; inject casts this to PaywallFragment, so any other
 * subclass would fail there with a ClassCastException.
 */
public abstract class Hilt_PaywallFragment<Binding extends ViewBinding, ViewModel extends BaseViewModel> extends BaseFragment<Binding, ViewModel> implements GeneratedComponentManager<Object> {

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads from each creating a manager,
        // and the volatile field lets a thread that skips the lock see a fully built one.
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
        // The wrapper is created only on the first call and then kept, even across a later
        // re-attach; this is why onAttach(Activity) checks that the activity has not changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so this returns null. After detach,
        // with the flag false it also returns null; with the flag true it keeps returning the
        // wrapper built earlier.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper componentContext;
    /**
     * Read from the host context at the same moment the wrapper is built, so it reflects the first
     * attach only.
     */
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // On the first attach there is no wrapper yet, so the check passes; afterwards the
        // activity behind the stored wrapper must be the same object as the new one.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }

        // A mismatch throws IllegalStateException before any injection happens.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads can run for a single attach, which is safe only because
        // initializeComponentContext and inject return early on repeat calls.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final void inject() {
        // The flag is set before any provider is called, so if one throws, injection is not
        // retried on a later attach.
        if (!this.injected) {
            this.injected = true;
            PaywallFragment_GeneratedInjector injector = (PaywallFragment_GeneratedInjector) generatedComponent();
            PaywallFragment fragment = (PaywallFragment) this;
            // The injector is in fact the fragment component implementation; its singletonCImpl
            // field exposes the application-wide providers used below.
            DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl;
            fragment.sharedPreferences = (SharedPreferences) singletonCImpl.generateSharedPreferencesProvider.get();
            fragment.subscriptionManager = (SubscriptionManager) singletonCImpl.provideSubscriptionManagerProvider.get();
            fragment.analyticsFirebase = (AnalyticsFirebase) singletonCImpl.provideAnalyticsFirebaseProvider.get();
            fragment.shadowSocksManager = (ShadowSocksManager) singletonCImpl.provideShadowSocksManagerProvider.get();
        }
    }

    /**
     * Never reset, so a fragment instance is injected at most once in its lifetime.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels that Hilt knows about are built by Hilt, while
        // the rest fall back to the factory from super.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the fragment's wrapper gives views inflated in this fragment a
        // context through which Hilt can find the component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
