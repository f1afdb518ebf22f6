package io.valnolix.pb.ui.splash;

import io.valnolix.pb.core.base.BaseViewModel;

/**
 * Splash page view model
 */
public final class SplashViewModel extends BaseViewModel {
}
