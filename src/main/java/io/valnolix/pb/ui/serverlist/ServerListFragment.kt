package io.valnolix.pb.ui.serverlist

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import io.valnolix.pb.R
import io.valnolix.pb.core.base.BaseFragment
import io.valnolix.pb.core.base.BaseViewModel
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.databinding.FragmentServerListBinding
import io.valnolix.pb.ui.MainViewModel

import javax.inject.Inject

@AndroidEntryPoint
class ServerListFragment :
    BaseFragment<FragmentServerListBinding, BaseViewModel>() {

    private val mainViewModel: MainViewModel by activityViewModels()

    private val viewModel: BaseViewModel by viewModels()

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Lazy so the adapter is built only on first use, after Hilt has injected sharedPreferences.
     */
    private val serversAdapter: ServerListAdapter by lazy {
        ServerListAdapter({
            // Returns to mainFragment, keeping it on the stack, after a server is picked.
            findNavController().popBackStack(R.id.mainFragment, false)
        }, sharedPreferences)
    }

    override fun inflateViewBinding(
    ): FragmentServerListBinding =
        FragmentServerListBinding.inflate(layoutInflater)

    override fun initSubscribers() {
        // Bound to the view lifecycle so the observer stops when the view is destroyed.
        mainViewModel.serverList.observe(viewLifecycleOwner) { serverList ->
            serversAdapter.submitList(serverList)
        }
    }

    override fun initView() {
        binding.apply {
            rvServers.adapter = serversAdapter
        }
    }

    override fun initListeners() {
        binding.ibtnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
