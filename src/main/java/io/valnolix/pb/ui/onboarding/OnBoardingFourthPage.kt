/*
 * Lists the search engines from the view model's home repository and ticks the stored one; a tap
 * writes the choice to shared preferences and refreshes the list.
 */
package io.valnolix.pb.ui.onboarding

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.data.model.SearchEngineModel
import io.valnolix.pb.databinding.ItemOnboardingFourthPageBinding
import javax.inject.Inject

/**
 * Last onboarding page: picks the default search engine.
 */
@AndroidEntryPoint
class OnBoardingFourthPage : Hilt_OnBoardingFourthPage<ItemOnboardingFourthPageBinding, OnBoardingViewModel>() {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val viewModel: OnBoardingViewModel by viewModels()

    /**
     * lazy delays reading sharedPreferences until initView, after injection; reading the lateinit
     * earlier would throw UninitializedPropertyAccessException.
     */
    private val searchEnginesAdapter by lazy {
        BoardingSearchEnginesAdapter(::onSearchEngineClick, sharedPreferences.searchEngine)
    }

    override fun inflateViewBinding(): ItemOnboardingFourthPageBinding =
        ItemOnboardingFourthPageBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvSearchEngines.adapter = searchEnginesAdapter
        searchEnginesAdapter.addData(viewModel.homeRepository.getSearchEngines())
    }

    /**
     * Stores the engine's search URL and moves the tick to it.
     */
    fun onSearchEngineClick(searchEngine: SearchEngineModel) {
        sharedPreferences.searchEngine = searchEngine.url
        searchEnginesAdapter.selectedSearchEngine = searchEngine.url
        // Rebinds every row, so the old tick clears and the new one appears.
        searchEnginesAdapter.notifyDataSetChanged()
    }
}
