/*
 * Base class for HomeFragment that links the fragment to a Hilt fragment component and fills its
 * fields when it attaches. onAttach builds a wrapper around the host context and then calls
 * inject. inject reads SharedPreferences, ShadowSocksManager, AdmobManager and AnalyticsFirebase
 * from singleton-scoped providers into HomeFragment's fields. getContext and the layout inflater
 * hand out that wrapper, and ViewModels come from a Hilt-wrapped default factory. The component
 * manager is created lazily under a lock. inject casts this to HomeFragment, so this class works
 * only as that class's superclass.
 */
package io.valnolix.pb.ui.home;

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
import io.valnolix.pb.services.AdmobManager;
import io.valnolix.pb.services.AnalyticsFirebase;
import io.valnolix.pb.services.ShadowSocksManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HomeFragment<Binding extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<Binding, VM> implements GeneratedComponentManager {

   /**
    * The wrapped host context. It is null until the first attach or getContext call, then created
    * once and reused.
    */
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   /**
    * Marked volatile so the unlocked null check in generatedComponent sees a fully built manager
    * published by another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Set before the providers are read, so a second onAttach through either overload does not
    * inject again.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            // Checked again under the lock, because another thread may have created the manager
            // between the first check and entering the block.
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   public final void initializeComponentContext() {
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = FragmentComponentManager.createContextWrapper(context, this);
         // The flag is read from the host context when the wrapper is built, and it stays fixed
         // after that.
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final Context getContext() {
      // While detached, this returns null unless the flag is set. With the flag set, it returns
      // the wrapper kept from an earlier attach.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      } else {
         initializeComponentContext();
         return componentContext;
      }
   }

   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a wrapper so views inflated by this fragment see the
      // component-aware context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // Throws if a wrapper already exists and belongs to a different activity, which happens when
      // a retained fragment is reattached to a new activity.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }

   public final void inject() {
      if (!injected) {
         injected = true;
         HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) generatedComponent();
         HomeFragment fragment = (HomeFragment) this;
         // The component is treated as the singleton component's fragment implementation so its
         // singleton-scoped providers can be reached.
         DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl;
         fragment.sharedPreferences = (SharedPreferences) singletonCImpl.generateSharedPreferencesProvider.get();
         fragment.vpnManager = (ShadowSocksManager) singletonCImpl.provideShadowSocksManagerProvider.get();
         fragment.admobManager = (AdmobManager) singletonCImpl.provideAdmobManagerProvider.get();
         fragment.analyticsFirebase = (AnalyticsFirebase) singletonCImpl.provideAnalyticsFirebaseProvider.get();
      }
   }


}
