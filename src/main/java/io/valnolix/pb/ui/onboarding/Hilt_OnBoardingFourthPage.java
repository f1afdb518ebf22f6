/*
 * Base class for OnBoardingFourthPage that attaches it to a Hilt fragment component and sets its
 * sharedPreferences field on attach. onAttach builds a context wrapper first and then calls
 * inject, which reads one singleton-scoped provider. getContext and the layout inflater return
 * that wrapper, and ViewModels come from a Hilt-wrapped default factory. The component manager is
 * created once, lazily, under componentManagerLock. inject casts this to OnBoardingFourthPage, so
 * it works only as that class's superclass.
 */
package io.valnolix.pb.ui.onboarding;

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

public abstract class Hilt_OnBoardingFourthPage<Binding extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<Binding, VM> implements GeneratedComponentManager {

   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   /**
    * Double-checked in generatedComponent; volatile keeps the unlocked read from seeing a
    * half-built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Guards inject, so repeated attaches keep the values set the first time.
    */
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

   public final void initializeComponentContext() {
      // The body runs once. Later calls keep the first wrapper and flag even if the host context
      // changes.
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = FragmentComponentManager.createContextWrapper(context, this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final Context getContext() {
      // Returns null when detached with the flag clear, as a plain fragment's getContext does
      // after detach.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      } else {
         initializeComponentContext();
         return componentContext;
      }
   }

   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // Rejects a reattach to a different activity. The first attach passes because no wrapper
      // exists yet.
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
         // generatedComponent creates the manager on demand, so inject works even before any other
         // component access.
         OnBoardingFourthPage_GeneratedInjector injector = (OnBoardingFourthPage_GeneratedInjector) generatedComponent();
         ((OnBoardingFourthPage) this).sharedPreferences = (SharedPreferences) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.generateSharedPreferencesProvider.get();
      }
   }


}
