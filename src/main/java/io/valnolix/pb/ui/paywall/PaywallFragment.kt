/*
 * Shows the subscription paywall. It fills two plan cards and a free-trial switch from the offers
 * the subscription manager has loaded, then starts the Play billing flow for the selected offer.
 * getProducts waits for the product list, splits the first product's offers by base plan into
 * yearly, monthly and weekly lists, and wires the cards through setSubscriptionClickListeners. The
 * cards, the switch and onSubscribeClick share three values: currentSubscription is the offer to
 * buy, lastSelectedSubscription is a 1/2/3 plan code, and isFreeTrialNow is the switch position.
 * When the manager calls its listener, the fragment moves on to home or the post-purchase dialog;
 * opening, closing and subscribe taps are logged with the navigation source.
 */
package io.valnolix.pb.ui.paywall

import android.os.Build
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import dagger.hilt.android.AndroidEntryPoint
import io.valnolix.pb.R
import io.valnolix.pb.core.extensions.fetchColor
import io.valnolix.pb.core.extensions.runAfter
import io.valnolix.pb.core.extensions.stringResource
import io.valnolix.pb.core.extensions.toSpanned
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.data.local.VPNState
import io.valnolix.pb.databinding.FragmentPaywallBinding
import io.valnolix.pb.services.AnalyticsFirebase
import io.valnolix.pb.services.ShadowSocksManager
import io.valnolix.pb.services.SubscriptionManager
import io.valnolix.pb.ui.MainActivity
import io.valnolix.pb.ui.MainViewModel
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PaywallFragment :
    Hilt_PaywallFragment<FragmentPaywallBinding, PaywallViewModel>() {

    private val viewModel by viewModels<PaywallViewModel>()
    /**
     * Carries source, which is compared with "boarding" to choose where closing and buying lead,
     * and serverKey; PaywallFragmentPostPurchase reads both, so the property is public.
     */
    val navArgs: PaywallFragmentArgs by navArgs()
    /**
     * Activity-scoped, so the active server, VPN state and purchase success state are shared with
     * home and the other screens.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    @Inject
    lateinit var subscriptionManager: SubscriptionManager
    @Inject
    lateinit var shadowSocksManager: ShadowSocksManager
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var analyticsFirebase: AnalyticsFirebase

    /**
     * Offer whose token is sent to billing. It stays null until getProducts finds offers, and
     * onSubscribeClick retries getProducts instead of buying while it is null.
     */
    var currentSubscription: ProductDetails.SubscriptionOfferDetails? = null
    val mainActivity by lazy { requireActivity() as MainActivity }

    /**
     * Set by any card tap and by the first switch toggle. While it is false, the switch listener
     * swaps lastSelectedSubscription between 2 and 3 before it picks an offer.
     */
    var entrySelectedSubscriptionChanged: Boolean = false
    /**
     * Cleared for 300 ms after each billing attempt, so rapid taps start only one flow.
     */
    var isCanSubscribe: Boolean = true
    var isFreeTrialNow: Boolean = false
    /**
     * Starts at 2, which matches the monthly offer that getProducts makes current by default.
     */
    var lastSelectedSubscription: Int = 2
    /**
     * Day count from convertBillingPeriodToDays, put into the start-free-trial button label.
     */
    var freeTrialDurationTime: String = ""

    override fun inflateViewBinding(): FragmentPaywallBinding =
        FragmentPaywallBinding.inflate(layoutInflater)

    /**
     * Loading the offers comes first. When premium is already bought, the button is relabelled and
     * disabled, and the benefit and restore texts are hidden.
     */
    override fun initView() {
        getProducts()
        if (sharedPreferences.premiumPurchased) {
            binding.btnSubscribe.text = stringResource(R.string.subscribeAlreadyHasPremium)
            binding.tvBenefit.visibility = View.GONE
            binding.btnSubscribe.isEnabled = false
            binding.tvRestore.visibility = View.GONE
        }

        // Android 12 (API 31) and lower get a fixed background image.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            binding.rootView.setBackgroundResource(R.drawable.img_paywall_result_sb)
        }

        val source = navArgs.source
        val bundle = AnalyticsFirebase.getBundle().apply {
            putString("source", source)
        }
        analyticsFirebase.logEvent(bundle, "paywall_open")
        Timber.tag("AnalyticsFirebase").d("paywallOpen: paywall_open $bundle")
    }

    /**
     * Runs when the fragment itself is destroyed, not just its view, so paywall_close is logged
     * once per paywall instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        val source = navArgs.source
        val bundle = AnalyticsFirebase.getBundle().apply {
            putString("source", source)
        }
        analyticsFirebase.logEvent(bundle, "paywall_close")
        Timber.tag("AnalyticsFirebase").d("paywallClose: paywall_close $bundle")
    }

    override fun initListeners() {
        // Coming from boarding, closing ends onboarding: first launch is cleared, home opens with
        // an active server set, and boarding_complete is logged. Any other source simply pops
        // back.
        binding.ibtnClose.setOnClickListener {
            if (navArgs.source == "boarding") {
                sharedPreferences.firstLaunch = false
                navigateSafe(PaywallFragmentDirections.actionPaywallFragmentToHomeFragment())
                mainViewModel.setActiveServer()
                analyticsFirebase.logEvent(AnalyticsFirebase.getBundle(), "boarding_complete")
                Timber.tag("AnalyticsFirebase").d("boardingComplete: boarding_complete")
            } else {
                findNavController().popBackStack()
            }
        }

        // When the VPN is connected to a server whose country is "RU", the ShadowSocks tunnel is
        // dropped first and the purchase waits behind a spinner. When the VPN is connected but
        // getActiveServer returns null, the tap does nothing. In every other case the purchase
        // starts at once.
        binding.btnSubscribe.setOnClickListener {
            val state = mainViewModel.vpnState.value
            if (state == VPNState.Connected) {
                val vpn = mainViewModel.getActiveServer()
                if (vpn != null) {
                    if(vpn.country == "RU") {
                        ShadowSocksManager.disconnect()
                        val btnSubscribe = binding.btnSubscribe
                        // Show a spinner on the button while the VPN is being disconnected
                        val spec = CircularProgressIndicatorSpec(btnSubscribe.context, null, 0, R.style.Widget_App_CircularProgressIndicator_Small)
                        spec.indicatorColors = intArrayOf(fetchColor(R.color.white))
                        btnSubscribe.icon = IndeterminateDrawable.createCircularDrawable(btnSubscribe.context, spec)
                        btnSubscribe.isEnabled = false

                        // After the runAfter delay of 1000, the spinner is cleared and the button
                        // is re-enabled before billing starts, so the button does not stay
                        // disabled if the flow fails.
                        runAfter(1000L) {
                            binding.btnSubscribe.apply {
                                icon = null
                                isEnabled = true
                            }
                            onSubscribeClick()
                        }
                    } else {
                        onSubscribeClick()
                    }
                }
            } else {
                onSubscribeClick()
            }
        }

        // Terms and privacy both open the same in-app page, each with its own URL from string
        // resources.
        binding.tvTermsOfUse.setOnClickListener {
            val url = getString(R.string.terms_of_use)
            val action =
                PaywallFragmentDirections.actionPaywallFragmentToTermsPrivacyFragment(url)
            navigateSafe(action)
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            val url = getString(R.string.url_privacy_policy)
            val action =
                PaywallFragmentDirections.actionPaywallFragmentToTermsPrivacyFragment(url)
            navigateSafe(action)
        }

        // Invoked by the subscription manager, so it first undoes any spinner left on the button.
        // With an active server, a boarding user goes straight home, and other sources get the
        // post-purchase dialog.
        subscriptionManager.listener = {
            binding.btnSubscribe.apply {
                icon = null
                isEnabled = true
            }

            val purchaseSuccess: String? = sharedPreferences.getPlayMarketPurchaseDate()
            val isExistActiveServer = mainViewModel.isExistActiveServer()
            if (isExistActiveServer) {
                if (navArgs.source == "boarding") {
                    findNavController().navigate(PaywallFragmentDirections.actionPaywallFragmentToHomeFragment())
                    mainViewModel.setActiveServer()
                } else {
                    PostPurchaseDialog(PaywallFragmentPostPurchase(this))
                        .show(parentFragmentManager, "post_purchased")
                }
            } else {
                // Without an active server, the code acts only when a Play purchase date is stored
                // and it differs from the text of purchaseSuccessState. It then reloads the
                // servers, sets one active, and after 5 s marks success, tells home to refresh and
                // shows the dialog.
                if (purchaseSuccess != null && purchaseSuccess != mainViewModel.purchaseSuccessState.value.toString()) {
                    mainViewModel.initVpnServers()
                    mainViewModel.setActiveServer()
                    // Runs in the fragment's lifecycleScope, so leaving the screen within the 5 s
                    // cancels the dialog and the success flag.
                    lifecycleScope.launch {
                        delay(5000)
                        mainViewModel._purchaseSuccessState.value = true
                        sendRefreshServerFragment()
                        PostPurchaseDialog(PaywallFragmentPostPurchase(this@PaywallFragment))
                            .show(parentFragmentManager, "post_purchased")
                    }
                }
            }
        }

        // Restore replays a subscribe tap, so it goes through the same VPN check and billing flow.
        binding.tvRestore.setOnClickListener {
            binding.btnSubscribe.performClick()
        }
    }

    /**
     * Tells home that the servers changed after the purchase, so it stops the running connection.
     */
    fun sendRefreshServerFragment() {
        setFragmentResult("serverListRequest", bundleOf("serverListBundle" to "refresh"))
    }

    /**
     * Polls every 300 ms until the product list fills. The retry runs in the view's lifecycle
     * scope, so it stops when the view is destroyed.
     */
    fun getProducts() {
        val productList = subscriptionManager.productDetailList.toList()
        if (productList.isEmpty()) { // in this case products not been added yet
            viewLifecycleOwner.lifecycleScope.launch {
                delay(300)
                getProducts()
            }
            return
        }

        // Only the first product's offers are used. With none, no card listeners are set and
        // currentSubscription stays null.
        val offerDetails = productList.first().subscriptionOfferDetails
        if (offerDetails.isNullOrEmpty()) {
            return
        }

        // One base plan can hold several offers. A list with more than one entry is read below as
        // a trial offer first and the plain offer last.
        val yearlySubscriptions = offerDetails
            .filter { it.basePlanId == stringResource(R.string.year) }

        val monthlySubscriptions = offerDetails
            .filter { it.basePlanId == stringResource(R.string.month) }

        val weeklySubscriptions = offerDetails
            .filter { it.basePlanId == stringResource(R.string.week) }

        // Default wiring: the monthly card sells monthly offers and the weekly card sells weekly
        // offers.
        setSubscriptionClickListeners(
            monthlySubscriptions,
            weeklySubscriptions
        )

        isFreeTrialNow = false
        currentSubscription = monthlySubscriptions.first()

        // Worked example from a fresh screen. Turning the switch on swaps 2 to 3, picks yearly,
        // rewires the cards and swaps back to 2. Turning it off picks monthly from 2 and stores 3.
        // Turning it on again picks yearly from 3 and stores 2. With the weekly card selected (1),
        // no swap changes the value, so the weekly offer stays current.
        binding.switchFreeTrial.setOnCheckedChangeListener { _, isChecked ->
            if (!entrySelectedSubscriptionChanged)
            if (lastSelectedSubscription == 3) {
                lastSelectedSubscription = 2
            } else if (lastSelectedSubscription == 2) {
                lastSelectedSubscription = 3
            }
            // 1 picks the weekly offer, 2 the monthly and 3 the yearly. Until a card or the first
            // toggle, the value is swapped before this pick; after it, it holds the next pick.
            when (lastSelectedSubscription) {
                1 -> {
                    currentSubscription = weeklySubscriptions.first()
                }
                2 -> {
                    currentSubscription = monthlySubscriptions.first()
                }
                3 -> {
                    currentSubscription = yearlySubscriptions.first()
                }
            }
            // Set before the UI update, so every later toggle uses the stored next pick instead of
            // the pre-swap.
            entrySelectedSubscriptionChanged = true
            if (isChecked) {
                setFreeTrialSwitchUI(true)
                isFreeTrialNow = true
                // With the switch on, the monthly card sells the yearly offers; the weekly card is
                // unchanged.
                setSubscriptionClickListeners(
                    yearlySubscriptions,
                    weeklySubscriptions
                )
                // Stores the plan the next toggle (off) should pick: 2 picks monthly.
                if (lastSelectedSubscription == 2) {
                    lastSelectedSubscription = 3
                } else if (lastSelectedSubscription == 3) {
                    lastSelectedSubscription = 2
                }
            } else {
                setFreeTrialSwitchUI(false)
                isFreeTrialNow = false
                // Stores the plan the next toggle (on) should pick: 3 picks yearly.
                if (lastSelectedSubscription == 3) {
                    lastSelectedSubscription = 2
                } else if (lastSelectedSubscription == 2) {
                    lastSelectedSubscription = 3
                }
                setSubscriptionClickListeners(
                    monthlySubscriptions,
                    weeklySubscriptions
                )
            }
        }

        // More than one yearly offer means a trial exists. The trial length comes from the first
        // offer's first phase and the price from the last offer's first phase. Both price texts
        // are filled, so setFreeTrialSwitchUI can show either one.
        if (yearlySubscriptions.size > 1) {
            // Get the billing period of the first trial phase
            val trialPhasePaymentMode = yearlySubscriptions.first().pricingPhases.pricingPhaseList.first()
            val freeTrialPeriod = trialPhasePaymentMode.billingPeriod
            // For example, a trial period of "P3D" gives "3" and "P1W" gives "7".
            val localizedDays = convertBillingPeriodToDays(freeTrialPeriod)
            // Get the formatted price of the first phase of the last offer
            val defaultPricePhases = yearlySubscriptions.last().pricingPhases.pricingPhaseList.first()
            val formattedPrice = defaultPricePhases.formattedPrice
            val outputFormat = getString(R.string.price_after_free_trial, formatPrice(formattedPrice))
            val html = outputFormat.toSpanned()
            binding.tvFreeTrial.visibility = View.VISIBLE
            binding.switchFreeTrial.visibility = View.VISIBLE
            binding.tvMonthlyPriceWithFreeTrial.text = html
            binding.tvMonthlyFreeTrial.text = getString(R.string.trial_with_duration_time, localizedDays)
            binding.tvMonthlyPriceWithFreeTrial.visibility = View.VISIBLE
            binding.tvMonthlyFreeTrial.visibility = View.VISIBLE
            binding.tvMonthlyPrice.visibility = View.GONE
            val monthlyText = getString(R.string.price_per_month, formatPrice(formattedPrice))
            binding.tvMonthlyPrice.text = monthlyText.toSpanned()
            freeTrialDurationTime = localizedDays
        } else {
            val pricingPhase = yearlySubscriptions.first().pricingPhases.pricingPhaseList.first()
            val formattedPrice = pricingPhase.formattedPrice
            binding.tvFreeTrial.visibility = View.GONE
            binding.switchFreeTrial.visibility = View.GONE
            binding.tvMonthlyPrice.text = getString(R.string.price_per_month, formatPrice(formattedPrice)).toSpanned()
            binding.tvMonthlyPriceWithFreeTrial.visibility = View.GONE
            binding.tvMonthlyFreeTrial.visibility = View.GONE
            binding.tvMonthlyPrice.visibility = View.VISIBLE
            binding.btnSubscribe.text = getString(R.string.subscribe)
        }

        // The weekly price comes from the first weekly offer's first phase.
        val weeklyPricePhase = weeklySubscriptions.first().pricingPhases.pricingPhaseList.first()
        val weeklyPriceFormattedPrice = weeklyPricePhase.formattedPrice
        binding.tvWeeklyPrice.text = getString(R.string.price_per_week, formatPrice(weeklyPriceFormattedPrice)).toSpanned()
        binding.tvWeeklyPrice.visibility = View.VISIBLE
        // The screen starts with the trial-off texts and a plain subscribe label.
        setFreeTrialSwitchUI(false)
    }

    companion object {
        /**
         * Reads an ISO 8601 single-unit period and returns whole days as text. "P1W" gives "7",
         * "P1M" gives "30" and "P1Y" gives "365", while an unknown unit gives "0". A middle that
         * is not a plain integer, such as "P1Y2M", makes toInt throw NumberFormatException.
         */
        fun convertBillingPeriodToDays(billingPeriod: String): String {
            // Strip the leading 'P' and the trailing unit letter to get the number
            val value = billingPeriod.substring(1, billingPeriod.length - 1).toInt()
            val unit = billingPeriod.last()

            return when (unit) {
                'M' -> (value * 30).toString() // Assuming 30 days per month
                'W' -> (value * 7).toString()  // 7 days per week
                'D' -> value.toString()        // Days as is
                'Y' -> (value * 365).toString() // Assuming 365 days per year
                else -> "0" // Default return for any unexpected unit
            }
        }

        /**
         * Moves a trailing dollar sign in front of a comma-decimal amount. "12,99 $" matches with
         * groups 12, 99, " " and $, so it becomes "$12,99". Prices in other formats come back
         * unchanged.
         */
        fun formatPrice(price: String):String {
            val pattern = Pattern.compile("(\\d+),(\\d+)(\\s*)(\\$)")
            val matcher = pattern.matcher(price)
            return matcher.replaceAll("$4$1,$2")
        }
    }

    /**
     * The first list backs the monthly card and the second backs the weekly card. Callers pass
     * monthly or yearly offers first and weekly offers second.
     */
    fun setSubscriptionClickListeners(
        monthlyCardSubscriptions: List<ProductDetails.SubscriptionOfferDetails>,
        weeklyCardSubscriptions: List<ProductDetails.SubscriptionOfferDetails>
    ) {
        // If the card's list has more than one offer, the label shows the trial days from the
        // first offer's first phase; otherwise it shows plain subscribe. The first offer becomes
        // current either way.
        binding.mcvMonthlySubscription.setOnClickListener {
            entrySelectedSubscriptionChanged = true
            changeMonthlyAndWeeklyButtonState(isMonthlySelected = true)
            if (monthlyCardSubscriptions.size > 1) {
                val trialPhasePaymentMode = monthlyCardSubscriptions.first().pricingPhases.pricingPhaseList.first()
                val freeTrialPeriod = trialPhasePaymentMode.billingPeriod
                val localizedDays = convertBillingPeriodToDays(freeTrialPeriod)
                freeTrialDurationTime = localizedDays
                binding.btnSubscribe.text =
                    getString(R.string.start_free_trial, localizedDays)
            } else {
                binding.btnSubscribe.text = getString(R.string.subscribe)
            }
            currentSubscription = monthlyCardSubscriptions.first()
            // Stores the plan the next switch flip should pick. With the trial on it stores 2, so
            // turning the switch off gives monthly; with the trial off it stores 3, so turning it
            // on gives yearly.
            lastSelectedSubscription = if (isFreeTrialNow) 2 else 3
        }

        binding.mcvWeeklySubscription.setOnClickListener {
            entrySelectedSubscriptionChanged = true
            changeMonthlyAndWeeklyButtonState(isMonthlySelected = false)
            if (weeklyCardSubscriptions.size > 1) {
                val trialPhasePaymentMode = weeklyCardSubscriptions.first().pricingPhases.pricingPhaseList.first()
                val freeTrialPeriod = trialPhasePaymentMode.billingPeriod
                val localizedDays = convertBillingPeriodToDays(freeTrialPeriod)
                freeTrialDurationTime = localizedDays
                binding.btnSubscribe.text =
                    getString(R.string.start_free_trial, localizedDays)
            } else {
                binding.btnSubscribe.text = getString(R.string.subscribe)
            }
            currentSubscription = weeklyCardSubscriptions.first()
            // Weekly is 1, which the switch listener never swaps, so weekly stays selected through
            // switch flips.
            lastSelectedSubscription = 1
        }
    }

    /**
     * The selected card gets the primary stroke and the check icon, and the other card gets the
     * divider stroke and the empty circle.
     */
    fun changeMonthlyAndWeeklyButtonState(isMonthlySelected: Boolean) {
        if (isMonthlySelected) {
            binding.mcvMonthlySubscription.setStrokeColor(requireContext().getColor(R.color.md_theme_primary))
            binding.mcvWeeklySubscription.setStrokeColor(requireContext().getColor(R.color.revolutions_divider))
            binding.ivCheckMonthlyState.setImageResource(R.drawable.img_circle_check)
            binding.ivCheckWeeklyState.setImageResource(R.drawable.img_circle_uncheck)
        } else {
            binding.mcvWeeklySubscription.setStrokeColor(requireContext().getColor(R.color.md_theme_primary))
            binding.mcvMonthlySubscription.setStrokeColor(requireContext().getColor(R.color.revolutions_divider))
            binding.ivCheckWeeklyState.setImageResource(R.drawable.img_circle_check)
            binding.ivCheckMonthlyState.setImageResource(R.drawable.img_circle_uncheck)
        }
    }

    /**
     * A null offer means the offers are not loaded yet, so the tap retries getProducts instead of
     * buying. The subscribe_click event below is logged on every call, whether or not a flow
     * started.
     */
    fun onSubscribeClick() {
        val currentSubscription = currentSubscription
        if (currentSubscription == null) {
            getProducts()
        } else {
            if (isCanSubscribe) {
                // Launch the purchase flow for the selected offer
                if (subscriptionManager.productDetailList.isEmpty()) {
                    Timber.tag("SubscriptionManager").d("launchBillingFlow: No products available")
                } else {
                    // Billing uses the first product. The selected offer's token is attached only
                    // when that product's id equals subscriptionManager.productId.
                    val productDetails = subscriptionManager.productDetailList.first()
                    val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                    if (productDetails.productId == subscriptionManager.productId) {
                        productDetailsParamsBuilder.setOfferToken(currentSubscription.offerToken)
                    }
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productDetailsParamsBuilder.build()))
                        .build()
                    // When the client is not connected, the failure is sent to analytics and no
                    // flow is launched.
                    if (!subscriptionManager.billingClient.isReady) {
                        subscriptionManager.analyticsFirebase.subscribeFailure("Billing client is not ready")
                        Timber.tag("SubscriptionManager")
                            .d("launchBillingFlow: Billing client is not ready. Please try again")
                    } else {
                        val billingResult =
                            subscriptionManager.billingClient.launchBillingFlow(mainActivity, billingFlowParams)
                        // Only the launch result is handled here, and every code other than OK is
                        // just logged.
                        when (val responseCode = billingResult.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {}
                            BillingClient.BillingResponseCode.USER_CANCELED ->
                                Timber.tag("SubscriptionManager").d("User canceled the operation")
                            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->
                                Timber.tag("SubscriptionManager").e("Billing is unavailable")
                            BillingClient.BillingResponseCode.DEVELOPER_ERROR ->
                                Timber.tag("SubscriptionManager").e("Developer error")
                            BillingClient.BillingResponseCode.ERROR ->
                                Timber.tag("SubscriptionManager").e("An error occurred during the operation")
                            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                                Timber.tag("SubscriptionManager").d("Item is already owned")
                            else ->
                                Timber.tag("SubscriptionManager").e("Unhandled billing error: $responseCode")
                        }
                    }
                }
                // The 300 ms block applies even when no flow was launched. The reset is posted on
                // the button's handler.
                isCanSubscribe = false
                binding.btnSubscribe.postDelayed({ isCanSubscribe = true }, 300)
            }
        }
        val source = navArgs.source
        val bundle = AnalyticsFirebase.getBundle().apply {
            putString("source", source)
        }
        analyticsFirebase.logEvent(bundle, "subscribe_click")
        Timber.tag("AnalyticsFirebase").d("subscribeClick: subscribe_click $bundle")
    }

    /**
     * Sets the switch state and swaps between the trial and plain price texts. With the weekly
     * plan selected (1), the label stays plain subscribe even when the trial is on.
     */
    fun setFreeTrialSwitchUI(isFreeTrialChecked: Boolean) {
        if (isFreeTrialChecked) {
            binding.switchFreeTrial.isChecked = true
            binding.tvFreeTrial.text = getString(R.string.free_trial_32)
            binding.tvMonthlyPriceWithFreeTrial.visibility = View.VISIBLE
            binding.tvMonthlyFreeTrial.visibility = View.VISIBLE
            binding.tvMonthlyPrice.visibility = View.GONE
            if (lastSelectedSubscription != 1) {
                binding.btnSubscribe.text = getString(R.string.start_free_trial, freeTrialDurationTime)
            } else {
                binding.btnSubscribe.text = getString(R.string.subscribe)
            }
        } else {
            binding.switchFreeTrial.isChecked = false
            binding.tvFreeTrial.text = getString(R.string.free_trial)
            binding.tvMonthlyPriceWithFreeTrial.visibility = View.GONE
            binding.tvMonthlyFreeTrial.visibility = View.GONE
            binding.tvMonthlyPrice.visibility = View.VISIBLE
            binding.btnSubscribe.text = getString(R.string.subscribe)
        }
    }
}
