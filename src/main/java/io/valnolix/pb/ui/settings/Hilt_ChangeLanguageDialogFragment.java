/*
 * Gives the dialog fragment its component, a context wrapper and its injected preferences.
 * Attaching builds the wrapper once through initializeComponentContext and then injects.
 * getContext and the layout inflater both hand out that wrapper instead of the plain host context.
 * inject casts the component to FragmentCImpl to reach singletonCImpl's preferences provider.
 */
package io.valnolix.pb.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import io.valnolix.pb.DaggerApp_HiltComponents_SingletonC$FragmentCImpl;
import io.valnolix.pb.data.local.SharedPreferences;

/**
 * Hilt base for ChangeLanguageDialogFragment: inject() casts this instance to that class and gives
 * it the shared preferences.
 */
public abstract class Hilt_ChangeLanguageDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set only inside initializeComponentContext, so it can be true only once a wrapper exists.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Checked again under the lock, so two racing threads build only one manager.
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // When unattached with the fix on, this returns null like a plain fragment; with the fix off
    // it returns the wrapper already built.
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

  public final void inject() {
    // Both onAttach overloads call inject; the flag makes sure the preferences are assigned only
    // once.
    if (!injected) {
      injected = true;
      ChangeLanguageDialogFragment_GeneratedInjector injector = (ChangeLanguageDialogFragment_GeneratedInjector) generatedComponent();
      ((ChangeLanguageDialogFragment) this).sharedPreferences = (SharedPreferences) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.generateSharedPreferencesProvider.get();
    }
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Reattaching to an activity other than the one the wrapper holds throws
    // IllegalStateException, for example a retained fragment moved to a recreated activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    // super.onAttach(context) may already pass through onAttach(Activity); the null check in
    // initializeComponentContext and the injected flag turn the repeat calls into no-ops.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone inflates views with the wrapper as their context, so views made by this fragment
    // can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
