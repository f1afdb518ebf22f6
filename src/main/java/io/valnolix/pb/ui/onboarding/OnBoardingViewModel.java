package io.valnolix.pb.ui.onboarding;

import io.valnolix.pb.core.base.BaseViewModel;
import io.perfmark.Link;

/**
 * Onboarding view model; it only stores the repository passed in.
 */
public final class OnBoardingViewModel extends BaseViewModel {
    public final Link homeRepository;
    public OnBoardingViewModel(Link homeRepository) {
        this.homeRepository = homeRepository;
    }


}
