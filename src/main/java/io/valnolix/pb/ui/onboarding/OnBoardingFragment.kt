/*
 * Builds the onboarding screen around a ViewPager2 with a zoom-out page transformer and a dots
 * indicator. A page-change callback and the Go button's click listener each receive the binding
 * and this fragment, so both can read and drive the pager and its views.
 */
package io.valnolix.pb.ui.onboarding

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import io.valnolix.pb.core.base.BaseFragment
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.databinding.FragmentOnboardingBinding

import javax.inject.Inject

import unnamed.ZoomOutPageTransformer

@AndroidEntryPoint
class OnBoardingFragment : Hilt_OnBoardingFragment<FragmentOnboardingBinding, OnBoardingViewModel>() {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val viewModel: OnBoardingViewModel by viewModels()

    override fun initView() {
        val pageTransformer = ZoomOutPageTransformer()
        binding.vpOnBoarding.setPageTransformer(pageTransformer)

        binding.vpOnBoarding.apply {
            // Giving the adapter the child fragment manager and the view lifecycle makes the page
            // fragments belong to this fragment and follow its view.
            adapter =
                OnBoardingAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            binding.dotsPager.setViewPager2(this)
            registerOnPageChangeCallback(OnBoardingPageChangeCallback(binding, this@OnBoardingFragment))
        }
    }

    override fun initListeners() {
        GoButtonClickListener(4, binding, this)
            .also { binding.mbtnGo.setOnClickListener(it) }
    }

    override fun inflateViewBinding(): FragmentOnboardingBinding =
        FragmentOnboardingBinding.inflate(layoutInflater)
}
