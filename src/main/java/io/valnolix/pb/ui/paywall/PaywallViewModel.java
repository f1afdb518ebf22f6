/*
 * The paywall screen's ViewModel, which adds nothing beyond what BaseViewModel provides.
 */
package io.valnolix.pb.ui.paywall;

import io.valnolix.pb.core.base.BaseViewModel;

public final class PaywallViewModel extends BaseViewModel {
}
