/*
 * ViewModel used by the onboarding pages. It only stores the HomeRepository passed to its
 * constructor and adds no behavior of its own.
 */
package io.valnolix.pb.ui.onboarding;

import io.valnolix.pb.core.base.BaseViewModel;
import io.valnolix.pb.data.local.HomeRepository;

public final class OnBoardingViewModel extends BaseViewModel {
    public final HomeRepository homeRepository;
    public OnBoardingViewModel(HomeRepository homeRepository) {
        this.homeRepository = homeRepository;
    }


}
