/*
 * Runs one of two setup steps when an activity's context becomes available; classId, fixed at
 * construction, picks which. With 0 it reaches the singleton component through
 * MainActivity.generatedComponent and assigns the shared preferences; any other value starts the
 * host's AppCompat delegate. Hilt_MainActivity registers it with 0, so in that case the host must
 * be a MainActivity or the cast throws ClassCastException.
 */
package io.valnolix.pb.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import io.valnolix.pb.DaggerApp_HiltComponents_SingletonC$ActivityCImpl;
import io.valnolix.pb.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import io.valnolix.pb.data.local.SharedPreferences;

/**
 * Context-available callback whose work depends on classId.
 */
public final class MainActivityContextListener implements OnContextAvailableListener {
  // 0: inject MainActivity's members; otherwise: set up the AppCompat delegate
  public final int classId;
  public final AppCompatActivity hostActivity;

  public MainActivityContextListener(AppCompatActivity hostActivity, int classId) {
    this.classId = classId;
    this.hostActivity = hostActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    switch (classId) {
      case 0: {
        MainActivity mainActivity = (MainActivity) hostActivity;
        // The injected flag limits injection to once per activity instance, even if this callback
        // fires again.
        if (!mainActivity.injected) {
          mainActivity.injected = true;
          // The component returned by generatedComponent must be an ActivityCImpl; its
          // singletonCImpl field leads to the application-wide providers.
          DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl =
              ((DaggerApp_HiltComponents_SingletonC$ActivityCImpl) mainActivity.generatedComponent()).singletonCImpl;
          mainActivity.sharedPreferences = (SharedPreferences) singletonCImpl.generateSharedPreferencesProvider.get();
          singletonCImpl.provideSubscriptionManagerProvider.get();
        }
        return;
      }
      default: {
        AppCompatDelegate delegate = hostActivity.getDelegate();
        // The view factory has to be installed before any view is inflated, so it comes before
        // delegate.onCreate.
        delegate.installViewFactory();
        // Reads the state AppCompat saved under its own key. It is null on a first start, and a
        // second consume also gets null.
        Bundle savedState = hostActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        // Passing the consumed bundle lets the delegate restore its own earlier state.
        delegate.onCreate(savedState);
        return;
      }
    }
  }
}
