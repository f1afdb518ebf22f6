/*
 * ViewModel for the home screen that exposes the repository's search engines as LiveData.
 */
package io.valnolix.pb.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.valnolix.pb.core.base.BaseViewModel;
import io.valnolix.pb.data.local.HomeRepository;
import io.valnolix.pb.data.model.SearchEngineModel;

public final class HomeViewModel extends BaseViewModel {
    public final HomeRepository homeRepository;
    public HomeViewModel(HomeRepository homeRepository) {
        this.homeRepository = homeRepository;
    }

    public final LiveData<List<SearchEngineModel>> getSearchEngines() {
        // Each call makes a new LiveData that is seeded once with the repository's current list;
        // nothing here updates it afterwards.
        return new MutableLiveData<>(homeRepository.getSearchEngines());
    }


}
