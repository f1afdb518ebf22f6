/*
 * Lists the servers from the activity-scoped view model and sends a tapped server either back to
 * home as the new active server or to the paywall. The adapter reads the injected preferences to
 * highlight the active row. The server list arrives through an observer tied to the view
 * lifecycle.
 */
package io.valnolix.pb.ui.serverlist

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import io.valnolix.pb.R
import io.valnolix.pb.core.base.BaseFragment
import io.valnolix.pb.core.base.BaseViewModel
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.data.model.ShadowSocksServer
import io.valnolix.pb.databinding.FragmentServerListBinding
import io.valnolix.pb.ui.MainViewModel

import javax.inject.Inject

@AndroidEntryPoint
class ServerListFragment :
    Hilt_ServerListFragment<FragmentServerListBinding, BaseViewModel>() {

    private val mainViewModel: MainViewModel by activityViewModels()

    private val viewModel: BaseViewModel by viewModels()

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * This is lazy because the injected preferences are set only after injection, so the adapter
     * is built on its first use in initView or initSubscribers.
     */
    private val serversAdapter: ServerListAdapter by lazy {
        ServerListAdapter(::onServerClick, sharedPreferences)
    }

    /**
     * A free server, or any server for a premium user, becomes active: home is told to stop the
     * running connection and the list returns to home, keeping it on the stack. A premium server
     * without premium opens the paywall with its key.
     */
    fun onServerClick(server: ShadowSocksServer) {
        if (!server.premium || sharedPreferences.premiumPurchased) {
            mainViewModel.setActiveServer(server.id)
            // Home must listen on this request key and read the id under this bundle key.
            setFragmentResult("serverListRequest", bundleOf("serverListBundle" to server.id))
            findNavController().popBackStack(R.id.homeFragment, false)
        } else {
            navigateSafe(`ServerListFragmentDirections$ActionServerListFragmentToPaywallFragment`(server.id))
        }
    }

    override fun inflateViewBinding(
    ): FragmentServerListBinding =
        FragmentServerListBinding.inflate(layoutInflater)

    override fun initSubscribers() {
        // Tied to the view lifecycle, so each emitted list reaches the adapter only while the view
        // exists.
        mainViewModel.getServerList().observe(viewLifecycleOwner) { serverList ->
            serversAdapter.addData(serverList)
        }
    }

    override fun initView() {
        binding.apply {
            rvServers.adapter = serversAdapter
        }
    }

    override fun initListeners() {
        // Returns one step without setting a result, so no new active server is chosen.
        binding.ibtnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

}
