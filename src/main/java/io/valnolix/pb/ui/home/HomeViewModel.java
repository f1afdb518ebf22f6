package io.valnolix.pb.ui.home;

import io.valnolix.pb.core.base.BaseViewModel;
import io.perfmark.Link;

/**
 * Home screen view model; it only stores the repository passed in.
 */
public final class HomeViewModel extends BaseViewModel {
    public final Link homeRepository;
    public HomeViewModel(Link homeRepository) {
        this.homeRepository = homeRepository;
    }


}
