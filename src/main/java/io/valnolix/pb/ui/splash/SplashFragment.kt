/*
 * Shows the splash screen with a fixed version label and, after a delay, moves the user on
 * according to stored preference flags. initSubscribers schedules next(), which reads the
 * onboarding flag and the last paywall timestamp from the injected preferences and navigates to
 * onboarding, the paywall or the main screen. Opening the paywall also stores the current time, so
 * another check within a day goes to the main screen instead. onPause reapplies the saved app
 * language to the activity.
 */
package io.valnolix.pb.ui.splash

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.databinding.FragmentSplashBinding
import io.valnolix.pb.services.AdmobManager
import io.valnolix.pb.ui.MainViewModel
import javax.inject.Inject
import io.valnolix.pb.core.extensions.runAfter

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding, SplashViewModel>() {

    // region Class Components
    val viewModel by viewModels<SplashViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var admobManager: AdmobManager
    // endregion

    // region Class Override Methods
    override fun inflateViewBinding(): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(layoutInflater)
    }

    override fun initSubscribers() {
        mainViewModel.getServerList().observe(viewLifecycleOwner) {
        }

        // Fallback navigation if nothing else has moved on from the splash screen
        runAfter(7000) {
            next()
        }
    }

    override fun initView() {
        binding.tvVersion.text = "1.3.7(46)"
    }

    fun next() {
        if (sharedPreferences.sharedPreferences.getBoolean("OnBoardingShown", false)) {
            // The limit is 24*60*60*1000 = 86,400,000 ms. A missing timestamp reads as 0, so the
            // first check after onboarding always exceeds it and opens the paywall.
            if (System.currentTimeMillis() - sharedPreferences.sharedPreferences.getLong("LastPaywallScreenShow", 0L) > 24 * 60 * 60 * 1000) {
                sharedPreferences.sharedPreferences.edit().putLong("LastPaywallScreenShow", System.currentTimeMillis()).apply()
                navigateSafe(SplashFragmentDirections.actionSplashFragmentToPaywallFragment("boarding", null))
            } else {
                navigateSafe(SplashFragmentDirections.actionSplashFragmentToMainFragment())
            }
        } else {
            navigateSafe(SplashFragmentDirections.actionSplashFragmentToOnBoardingFragment())
        }
    }

    override fun onPause() {
        super.onPause()

        sharedPreferences.setLocale(requireActivity(), sharedPreferences.appLanguage)
    }
    // endregion
}
