/*
 * Gives ViewPager2 a new page fragment for each position; OnBoardingPageChangeCallback reads this
 * count of 4 to find the last page.
 */
package io.valnolix.pb.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The four onboarding pages, in order; the last one picks the search engine.
 */
class OnBoardingAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 4

    /**
     * Position 3, and any position past it, gets the fourth page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> OnBoardingFirstPage()
        1 -> OnBoardingSecondPage()
        2 -> OnBoardingThirdPage()
        else -> OnBoardingFourthPage()
    }
}
