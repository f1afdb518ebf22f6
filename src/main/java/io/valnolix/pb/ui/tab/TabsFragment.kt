/*
 * Shows the browser's open tabs in a list where the user can open one, close one or close them
 * all. The view model supplies the tab list and the current tab as observable data. Observers
 * refill the adapter, highlight the current tab by its id, and update the count label and the
 * close-all button. Opening a tab marks it current and moves to the website screen; the back
 * button moves there without changing the current tab.
 */
package io.valnolix.pb.ui.tab

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import io.valnolix.pb.R
import dagger.hilt.android.AndroidEntryPoint
import io.valnolix.pb.data.model.TabModel
import io.valnolix.pb.databinding.FragmentTabsBinding

@AndroidEntryPoint
class TabsFragment : Hilt_TabsFragment<FragmentTabsBinding, TabsViewModel>() {

    ///////// PROPERTIES /////////
    val viewModel: TabsViewModel by viewModels()
    /**
     * The adapter is built on first use and gets openTab and removeTab as its row callbacks, so
     * clicks in the list come back into this fragment.
     */
    val tabAdapter by lazy { TabsAdapter(::openTab, ::removeTab) }


    ///////// FRAGMENT /////////
    override fun inflateViewBinding() = FragmentTabsBinding.inflate(layoutInflater)

    override fun initListeners() {
        binding.ibGoHome.setOnClickListener { navigateClearStack() }
        // After every tab is deleted, the reloaded list goes to the adapter and the counter is set
        // to "(0)" directly instead of being worked out from the list.
        binding.tvCloseAllTabs.setOnClickListener {
            viewModel.deleteAllTabs()
            viewModel.getAllTabs().observe(viewLifecycleOwner) {
                tabAdapter.addData(it)
                binding.tvCloseAllTabs.visibility = View.GONE
                binding.tvTabsCount.text = "(0)"
            }
        }
    }

    // Subscribers
    override fun initSubscribers() {
        viewModel.getCurrentTab().observe(viewLifecycleOwner) {
            it?.id?.let { id ->
                tabAdapter.currentTabId = id
                tabAdapter.notifyDataSetChanged()
            }
        }
        viewModel.getAllTabs().observe(viewLifecycleOwner) {
            if (!it.isEmpty()) binding.tvCloseAllTabs.visibility = View.VISIBLE
            tabAdapter.addData(it)
        }
        viewModel.getAllTabs().observe(viewLifecycleOwner) {
            // The label shows one less than the number of tabs, with a cap: 5 tabs show "(4)", 100
            // show "(99)" and 101 or more show "(99+)".
            val itemCount = it.count() - 1
            val newItemCount = if (itemCount > 99) 99 else itemCount
            val text = if (it.count() - 1 > 99) "(99+)" else "($newItemCount)"
            binding.tvTabsCount.text = text
        }
    }

    override fun initView() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        binding.rvTabs.adapter = tabAdapter
    }


    ///////// HELPER FUNCTIONS /////////
    private fun openTab(tab: TabModel) {
        // The tab is marked current before navigating, so the current tab is already set when the
        // website screen opens.
        viewModel.setCurrentTab(tab)
        navigateBack()
    }

    private fun removeTab(tab: TabModel) {
        tab.id?.let { viewModel.deleteTabById(it) }
        viewModel.getAllTabs().observe(viewLifecycleOwner) {
            var itemCount = it.count() - 1
            if (itemCount > 99) itemCount = 99
            // The close-all button is hidden when the count shown is zero, which is when exactly
            // one tab is left.
            if (itemCount == 0) binding.tvCloseAllTabs.visibility = View.GONE
            val text = if (it.count() - 1 > 99) "(99+)" else "($itemCount)"
            binding.tvTabsCount.text = text
        }
        viewModel.getCurrentTab().observe(viewLifecycleOwner) {
            it?.id?.let { id ->
                tabAdapter.currentTabId = id
                tabAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Leaves the tab list for the browser, which shows the current tab.
     */
    private fun navigateBack() {
        navigateSafe(ActionOnlyNavDirections(R.id.action_tabsFragment_to_websiteFragment))
    }


    ///////// CLICK LISTENERS /////////
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

}
