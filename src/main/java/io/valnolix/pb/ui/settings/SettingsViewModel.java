package io.valnolix.pb.ui.settings;

import io.valnolix.pb.core.base.BaseViewModel;

/**
 * Settings page view model
 */
public final class SettingsViewModel extends BaseViewModel {
}
