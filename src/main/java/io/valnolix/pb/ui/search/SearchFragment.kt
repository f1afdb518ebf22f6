/*
 * Fetches suggestions through SearchViewModel on each edit and shows what its searchSuggestions
 * emit. The chosen text goes into the activity-scoped WebsiteViewModel, which the browser screen
 * shares, so the navigation itself carries no arguments.
 */
package io.valnolix.pb.ui.search

import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.AndroidEntryPoint
import io.valnolix.pb.R
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.databinding.FragmentSearchBinding
import io.valnolix.pb.ui.search.suggestions.SearchSuggestionAdapter
import io.valnolix.pb.ui.website.WebsiteViewModel
import javax.inject.Inject

/**
 * Search screen: typing fetches suggestions; a suggestion or the keyboard's search action opens
 * the browser on a new tab, which turns the text into a search with the stored engine.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding, SearchViewModel>() {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val viewModel: SearchViewModel by viewModels()
    /**
     * activityViewModels gives the instance the activity owns, so a tab added here outlives this
     * fragment.
     */
    private val tabsViewModel: WebsiteViewModel by activityViewModels()
    /**
     * Suggestion taps and the keyboard's search action both end in onSuggestionClick.
     */
    private val suggestionAdapter by lazy { SearchSuggestionAdapter(::onSuggestionClick) }

    override fun inflateViewBinding(): FragmentSearchBinding = FragmentSearchBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvSuggestions.adapter = suggestionAdapter
        binding.etSearch.requestFocus()
    }

    override fun initListeners() {
        // Fires on every edit, deletions included; a null Editable is sent as an empty string.
        binding.etSearch.doAfterTextChanged { viewModel.fetchCompletions(it?.toString().orEmpty()) }
        binding.etSearch.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSuggestionClick(textView.text.toString())
                // true consumes the search action; other actions return false and keep their
                // default handling.
                true
            } else {
                false
            }
        }
        binding.ibGoHome.setOnClickListener {
            navigateSafe(ActionOnlyNavDirections(R.id.action_searchFragment_to_homeFragment))
        }
    }

    override fun initSubscribers() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.searchSuggestions.observe(viewLifecycleOwner) { suggestionAdapter.addData(it) }
    }

    fun onSuggestionClick(suggestion: String) {
        tabsViewModel.createTab(suggestion)
        navigateSafe(ActionOnlyNavDirections(R.id.action_searchFragment_to_websiteFragment))
    }
}
