/*
 * Empty abstract base that adds nothing to the androidx ViewModel.
 */
package io.valnolix.pb.core.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
