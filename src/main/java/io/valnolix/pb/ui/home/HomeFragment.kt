/*
 * Runs the home screen: the VPN switch and its status text, the active server, the open-tab
 * counter, pinned links, a search engine picker and an app update dialog. For free users, a
 * container click must pass a rewarded ad, whose success callback toggles the switch and so fires
 * HomeCheckListener. VPN states from the shared MainViewModel reach handleVpnState, which switches
 * between the connected and disconnected UI. For free users this waits until isAdReady is true,
 * and loadRewardedAd re-posts the current state to replay it once an ad is available. While a free
 * user is connected, a countdown built from the stored connectionTTL stops the VPN when the free
 * time runs out.
 */
package io.valnolix.pb.ui.home

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import com.github.shadowsocks.preference.DataStore
import com.telsaro.android.ui.showcase.IShowcaseListener
import com.telsaro.android.ui.showcase.MaterialShowcaseView
import dagger.hilt.android.AndroidEntryPoint
import io.valnolix.pb.R
import io.valnolix.pb.core.base.BaseFragment
import io.valnolix.pb.core.extensions.fetchColor
import io.valnolix.pb.core.extensions.load
import io.valnolix.pb.core.extensions.toTimeString
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.data.local.VPNState
import io.valnolix.pb.data.model.PinnedLinkModel
import io.valnolix.pb.data.model.Release
import io.valnolix.pb.data.model.SearchEngineModel
import io.valnolix.pb.data.model.ShadowSocksServer
import io.valnolix.pb.databinding.DialogAppUpdateBinding
import io.valnolix.pb.databinding.FragmentHomeBinding
import io.valnolix.pb.services.AdmobManager
import io.valnolix.pb.services.AnalyticsFirebase
import io.valnolix.pb.services.ShadowSocksManager
import io.valnolix.pb.ui.MainViewModel
import io.valnolix.pb.ui.appupdate.AppUpdateDialog
import io.valnolix.pb.ui.home.pin.PinnedLinksAdapter
import io.valnolix.pb.ui.home.searchengine.SearchEnginesAdapter
import io.valnolix.pb.ui.website.WebsiteViewModel
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding, HomeViewModel>() {
    private val viewModel by viewModels<HomeViewModel>()
    /**
     * Scoped to the activity and public, so HomeCheckListener reads the same VPN state and active
     * server that this fragment observes.
     */
    val mainViewModel by activityViewModels<MainViewModel>()
    private val tabsViewModel by activityViewModels<WebsiteViewModel>()

    /**
     * Lazy, so the injected sharedPreferences is read on first use rather than when the fragment
     * is constructed.
     */
    private val pinnedLinksAdapter by lazy { PinnedLinksAdapter(::onPinClick) }
    private val searchEnginesAdapter by lazy { SearchEnginesAdapter(::onSearchEngineClick, sharedPreferences.searchEngine) }

    @Inject
    lateinit var vpnManager: ShadowSocksManager

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var analyticsFirebase: AnalyticsFirebase

    /**
     * At most one countdown is kept; each replacement cancels the previous one first.
     */
    var countdownTimer: CountDownTimer? = null

    /**
     * Gates UI updates for free users in handleVpnState. It is reset to false at the start of each
     * loadRewardedAd.
     */
    var isAdReady = false

    @Inject
    lateinit var admobManager: AdmobManager

    override fun inflateViewBinding(): FragmentHomeBinding =
        FragmentHomeBinding.inflate(layoutInflater)

    override fun initListeners() = with(binding) {
        ibtnSettings.setOnClickListener {
            navigateSafe(ActionOnlyNavDirections(R.id.action_global_settingsFragment))
        }

        // Swaps the pinned links list for the engine list and back, and the arrow icon shows which
        // one is open.
        ibtnSearchEngine.setOnClickListener {
            if (rvPinnedLinks.isVisible) {
                rvPinnedLinks.isVisible = false
                rvSearchEngines.isVisible = true
                ivSearchEngineTail.setImageResource(R.drawable.ic_triangle_up)
            } else {
                rvPinnedLinks.isVisible = true
                rvSearchEngines.isVisible = false
                ivSearchEngineTail.setImageResource(R.drawable.ic_triangle_bottom)
            }

        }

        mcvTabs.setOnClickListener {
            navigateSafe(ActionOnlyNavDirections(R.id.action_global_tabsFragment))
        }

        tvSearch.setOnClickListener {
            navigateSafe(ActionOnlyNavDirections(R.id.action_global_website))
        }

        clActiveServer.setOnClickListener {
            navigateSafe(ActionOnlyNavDirections(R.id.action_global_serverListFragment))
        }

        // A result carrying a serverListBundle string stops the current connection, so the new
        // server needs a fresh connect.
        parentFragmentManager.setFragmentResultListener("serverListRequest", this@HomeFragment) { _, bundle ->
            if (bundle.getString("serverListBundle") != null) {
                stopVPN()
            }
        }

        // The container is the entry point for connecting. A connected switch is turned off
        // directly. A free user must finish a rewarded ad, whose success callback toggles the
        // switch on; if the ad fails, another ad is loaded and a toast is shown. Premium users
        // toggle straight away.
        switchVpnContainer.setOnClickListener {
            if (switchVpn.isChecked) {
                switchVpn.toggle()
            } else if (!sharedPreferences.premiumPurchased) {
                activity?.let { hostActivity ->
                    admobManager.showRewardedAd(
                        hostActivity,
                        { binding.switchVpn.toggle() },
                        {
                            loadRewardedAd()
                            context?.let {
                                Toast.makeText(
                                    it,
                                    "Please watch the ad until the end to connect to VPN \uD83D\uDE80",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    )
                }
            } else {
                switchVpn.toggle()
            }
        }
        switchVpn.setOnCheckedChangeListener(HomeCheckListener(this@HomeFragment))
    }

    override fun initSubscribers() {
        mainViewModel.lastRelease.observe(viewLifecycleOwner) { handleRelease(it) }

        mainViewModel.vpnState.observe(viewLifecycleOwner) {
            handleVpnState(it)
        }

        tabsViewModel.getAllTabs().observe(viewLifecycleOwner) { handleTabs(it) }

        MutableLiveData<List<PinnedLinkModel>>().apply {
            postValue(
                listOf(
                    PinnedLinkModel(4, "CroxyProxy", R.drawable.ic_croxy_proxy, "https://www.croxyproxy.com/"),
                    PinnedLinkModel(1, "YouTube", R.drawable.ic_youtube, "https://www.youtube.com/"),
                    PinnedLinkModel(2, "Instagram", R.drawable.ic_instagram, "https://www.instagram.com"),
                    PinnedLinkModel(3, "Reddit", R.drawable.ic_reddit, "https://www.reddit.com"),
                    PinnedLinkModel(5, "Chat GPT", R.drawable.ic_chat_gpt, "https://www.chatgpt.com")
                )
            )
        }.observe(viewLifecycleOwner) { pinnedLinksAdapter.addData(it) }
        viewModel.getSearchEngines().observe(viewLifecycleOwner) { searchEnginesAdapter.addData(it) }
    }

    override fun initView() = with(binding) {
        rvPinnedLinks.adapter = pinnedLinksAdapter
        rvSearchEngines.adapter = searchEnginesAdapter

        // Free users start with both controls disabled; the state handlers enable them later.
        if (!sharedPreferences.premiumPurchased) {
            switchVpn.isEnabled = false
            switchVpnContainer.isEnabled = false
        } else {
            switchVpn.isEnabled = true
            switchVpnContainer.isEnabled = true
        }
        searchEnginesAdapter.selectedSearchEngine = sharedPreferences.searchEngine
        searchEnginesAdapter.notifyDataSetChanged()
        // Maps the stored engine URL to its logo; any unknown URL falls back to the Google logo.
        ibtnSearchEngine.setImageResource(mapOf(
            "https://www.google.com/search?q=" to R.drawable.google_logo,
            "https://www.bing.com/search?q=" to R.drawable.bing_logo,
            "https://duckduckgo.com/?q=" to R.drawable.ic_duckduckgo,
            "https://search.yahoo.com/search?p=" to R.drawable.yahoo_search
        ).get(sharedPreferences.searchEngine) ?:  R.drawable.google_logo)
        // Skipped when vpnState has no value yet. For a free user who is not connected, this loads
        // an ad. When already connected, the ad gate is opened so the connected UI and countdown
        // show without a new ad. For premium users, the same state is re-posted so observers
        // receive it again.
        mainViewModel.vpnState.value?.let {
            if (!sharedPreferences.premiumPurchased) {
                if (it != VPNState.Connected) {
                    loadRewardedAd()
                } else {
                    isAdReady = true
                }
            } else {
                mainViewModel._vpnState.postValue(it)
            }

        }

        // Free users see an app-open ad first. Only after its callback, and only if the fragment
        // still has a view, a showcase points at the search engine button under a single-use key.
        if (!sharedPreferences.premiumPurchased) {
            admobManager.showAppOpenAd(requireActivity()) {
                if (isAdded && !isDetached && view != null) {
                    val showcaseView = MaterialShowcaseView.Builder(requireActivity())
                        .setTarget(binding.clSearchEngineButton)
                        .setTitleText(getString(R.string.title_search_engine_showcase))
                        .setBackgroundColor(fetchColor(R.color.shazam))
                        .setDismissBackgroundColor(fetchColor(R.color.neutrals300))
                        .setDismissText("OK")
                        .setSingleUse("select_search_engine")
                        .setDelay(500)
                        .show()
                    showcaseView.addShowcaseListener(object : IShowcaseListener {
                        override fun onShowcaseDisplayed(showcaseView: MaterialShowcaseView) {}

                        override fun onShowcaseDismissed(showcaseView: MaterialShowcaseView) {}
                    })
                }
            }
        }
    }

    /**
     * A pinned link opens as a new tab and then navigates to the website screen.
     */
    private fun onPinClick(pinnedLink: PinnedLinkModel) {
        tabsViewModel.createTab(pinnedLink.url)
        backNavigationToWebFragment()
    }

    private fun backNavigationToWebFragment() {
        navigateSafe(ActionOnlyNavDirections(R.id.action_homeFragment_to_websiteFragment))
    }

    /**
     * Saves the choice, moves the adapter highlight, updates the button icon and collapses the
     * picker back to the pinned links.
     */
    private fun onSearchEngineClick(searchEngine: SearchEngineModel) {
        sharedPreferences.searchEngine = searchEngine.url
        searchEnginesAdapter.selectedSearchEngine = searchEngine.url
        searchEnginesAdapter.notifyDataSetChanged()
        binding.ibtnSearchEngine.setImageResource(searchEngine.icon)
        binding.rvPinnedLinks.isVisible = true
        binding.rvSearchEngines.isVisible = false
        binding.ivSearchEngineTail.setImageResource(R.drawable.ic_triangle_bottom)
    }

    private fun handleRelease(release: Release) {
        Timber.tag("HomeFragment").d(release.toString())
        // Only releases with a versionCode above 46 are handled. For example, 47 can show the
        // dialog and 46 is ignored.
        if (release.versionCode > 46) {
            // The view model flag keeps the dialog to the first qualifying release it sees, even
            // when this fragment's view is recreated.
            if (mainViewModel.lastReleaseDialogShown.value == null) {
                val hostActivity = activity
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    val dialog = AppUpdateDialog(hostActivity)
                    val dialogBinding = DialogAppUpdateBinding.inflate(dialog.layoutInflater)
                    dialog.setContentView(dialogBinding.root)
                    dialog.window?.setBackgroundDrawable(hostActivity.getDrawable(R.drawable.bg_dialog))
                    // A forced update can't be dismissed
                    dialog.setCancelable(!release.force)
                    dialog.setCanceledOnTouchOutside(!release.force)
                    // Uses 90% of the screen width, for example 1080 px gives 972.
                    val width = hostActivity.resources.displayMetrics.widthPixels * 0.9
                    dialog.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    dialogBinding.tvUpdateDescription.text = release.descriptionEn
                    dialogBinding.tvUpdateTitle.text = hostActivity.getString(R.string.update_version, release.versionName)
                    // A forced update dims and disables Cancel, and together with
                    // setCancelable(false) the dialog offers only the store button.
                    if (release.force) {
                        dialogBinding.btnCancel.isEnabled = false
                        dialogBinding.btnCancel.alpha = 0.3f
                    } else {
                        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
                    }
                    dialogBinding.btnUpdate.setOnClickListener {
                        hostActivity.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${hostActivity.packageName}"))
                        )
                    }
                    dialog.show()
                }
            }
            // Set for any qualifying release, even when the activity was finishing and no dialog
            // appeared.
            mainViewModel.lastReleaseDialogShown.postValue(true)
        }
    }

    /**
     * For free users, Connected, Connecting and Disconnected/Stopped change the UI once isAdReady is
     * true. Until then the loading-ad state set by loadRewardedAd stays. Other states are only
     * logged.
     */
    private fun handleVpnState(state: VPNState?) {
        // A null state falls through to the else branch and is only logged.
        when (state) {
            VPNState.Connected, VPNState.Connecting -> {
                if (!sharedPreferences.premiumPurchased && isAdReady) {
                    setStateConnected()
                } else if (sharedPreferences.premiumPurchased) {
                    setStateConnected()
                }
            }

            VPNState.Disconnected, VPNState.Stopped -> {
                if (!sharedPreferences.premiumPurchased && isAdReady) {
                    setStateDisconnected()
                } else if (sharedPreferences.premiumPurchased) {
                    setStateDisconnected()
                }
            }

            else -> Timber.tag("HomeFragment").d("vpnStatus: else $state")
        }
    }

    /**
     * One tab is left out of the count. For example, 1 tab hides the badge, 5 tabs show "4", and
     * 150 tabs show "99+".
     */
    private fun handleTabs(tabs: List<*>) {
        val count = (tabs.size - 1).coerceAtMost(99)
        binding.mcvTabs.isVisible = tabs.size > 1
        binding.tvTabsCount.text = if (tabs.size - 1 > 99) "99+" else count.toString()
    }

    fun loadRewardedAd() {
        // The gate closes first, so free-user state updates wait until an ad is confirmed.
        isAdReady = false
        (admobManager.rewardedAd != null).let { isAdReady ->
            Timber.tag("AdmobManager").d("isRewardedAdReady $isAdReady")
            // An ad already held opens the gate at once, and re-posting the current state makes
            // handleVpnState apply it.
            if (isAdReady) {
                this.isAdReady = true
                mainViewModel.vpnState.value?.let { mainViewModel._vpnState.postValue(it) }
            } else {
                // Without an ad, the free-time countdown is dropped and the UI is forced into a
                // disabled "loading ad" state with a spinner.
                if (!sharedPreferences.premiumPurchased) {
                    countdownTimer?.cancel()
                    countdownTimer = null
                }

                binding.switchVpnContainer.isEnabled = false
                binding.switchVpnContainer.isClickable = false
                binding.switchVpn.isChecked = false
                binding.switchVpn.isEnabled = false
                binding.tvVpnState.text = getString(R.string.vpn_disconnected)
                binding.tvVpnDuration.text = getString(R.string.vpn_loading_ad)
                binding.tvVpnDuration.setTextColor(this.fetchColor(R.color.neutrals700))
                binding.progressBar.isVisible = true
                context?.let {
                    // When loading finishes, the callback opens the gate and re-posts the current
                    // state, which restores the normal connected or disconnected UI.
                    admobManager.loadRewardedAd(it) {
                        this@HomeFragment.isAdReady = true
                        mainViewModel.vpnState.value?.let { state -> mainViewModel._vpnState.postValue(state) }
                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored app language is applied again on every resume, before the server list is
        // observed.
        sharedPreferences.setLocale(requireActivity(), sharedPreferences.appLanguage)
        mainViewModel.getServerList().observe(viewLifecycleOwner) { handleServerList(it) }
    }

    // The countdown outlives the view, so free time still runs out away from home; a new home
    // fragment starts its own from the stored deadline when it shows.
    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
    }

    private fun handleServerList(serverList: List<ShadowSocksServer>) {
        // Each server list emission asks the view model for the active server and shows its title
        // and flag.
        mainViewModel.setActiveServer().observe(viewLifecycleOwner) { server ->
            binding.tvCountryName.text = server?.title
            binding.sivFlag.load(server?.flagUrl)
        }
    }

    /**
     * Time of the last switch change, written and read by HomeCheckListener for its 500 ms
     * debounce.
     */
    var lastSwitchClick: Long = 0

    fun setStateConnected() {
        if (!sharedPreferences.premiumPurchased) {
            countdownTimer?.cancel()
            countdownTimer = null
            // A missing deadline reads as 0, which gives a negative duration. CountDownTimer then
            // calls onFinish right at start, so the VPN is stopped at once, and the same happens
            // for an expired deadline.
            val ttl = DataStore.publicStore.getLong("connectionTTL") ?: 0L
            val timerFree = ttl - System.currentTimeMillis()

            // Ticks once a second. For example, a deadline 3,600,000 ms away shows 3600 s through
            // toTimeString and counts down to 0.
            countdownTimer = object : CountDownTimer(timerFree, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val time = millisUntilFinished / 1000
                    binding.tvVpnDuration.text = getString(R.string.vpn_connected_free, time.toTimeString())
                }

                override fun onFinish() {
                    binding.tvVpnDuration.text = getString(R.string.vpn_connected_free, 0L.toTimeString())
                    // When the free time ends, the same stop path as a manual disconnect runs.
                    stopVPN()
                }
            }
            countdownTimer?.start()
        } else {
            binding.tvVpnDuration.text = getString(R.string.vpn_connected)
        }

        binding.switchVpnContainer.isEnabled = true
        binding.switchVpnContainer.isClickable = true
        // Checking the switch here goes through HomeCheckListener too, but its connect path is
        // skipped because the state is already Connecting or Connected.
        binding.switchVpn.isChecked = true
        binding.switchVpn.isEnabled = true
        binding.tvVpnState.text = getString(R.string.vpn_connected_status)
        binding.tvVpnDuration.setTextColor(this.fetchColor(R.color.primary900))
        binding.progressBar.isVisible = false
    }

    fun setStateDisconnected() {
        if (!sharedPreferences.premiumPurchased) {
            countdownTimer?.cancel()
            countdownTimer = null
        }

        // The switch is left disabled while its container stays clickable, so a new connection
        // starts only through the container's click handler.
        binding.switchVpn.isChecked = false
        binding.switchVpn.isEnabled = false
        binding.switchVpnContainer.isClickable = true
        binding.switchVpnContainer.isEnabled = true
        binding.tvVpnDuration.setTextColor(this.fetchColor(R.color.primary900))
        binding.tvVpnState.text = getString(R.string.vpn_disconnected)
        binding.tvVpnDuration.text = getString(R.string.vpn_connect_tail)
        binding.progressBar.isVisible = false
    }

    fun stopVPN() {
        // Disconnects first, then resets the UI. For free users the next rewarded ad starts
        // loading, so the next connect needs another ad.
        ShadowSocksManager.disconnect()
        setStateDisconnected()
        if (!sharedPreferences.premiumPurchased) loadRewardedAd()
    }
}
