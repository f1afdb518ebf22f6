/*
 * Acts as the fragment-level component: one object serves as the member injector for each of the
 * fragment screens it implements and as Hilt's fragment entry point. It holds the singleton
 * component and the activity component it was built under. It creates no view model machinery of
 * its own and relies on the activity component for that.
 */
package io.valnolix.pb

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import io.valnolix.pb.ui.home.HomeFragment_GeneratedInjector
import io.valnolix.pb.ui.onboarding.OnBoardingFourthPage_GeneratedInjector
import io.valnolix.pb.ui.onboarding.OnBoardingFragment_GeneratedInjector
import io.valnolix.pb.ui.paywall.PaywallFragment_GeneratedInjector
import io.valnolix.pb.ui.search.SearchFragment_GeneratedInjector
import io.valnolix.pb.ui.serverlist.ServerListFragment_GeneratedInjector
import io.valnolix.pb.ui.settings.ChangeLanguageDialogFragment_GeneratedInjector
import io.valnolix.pb.ui.settings.SettingsFragment_GeneratedInjector
import io.valnolix.pb.ui.splash.SplashFragment_GeneratedInjector
import io.valnolix.pb.ui.tab.TabsFragment_GeneratedInjector
import io.valnolix.pb.ui.termsprivacy.TermsPrivacyFragment_GeneratedInjector
import io.valnolix.pb.ui.website.WebsiteFragment_GeneratedInjector

class `DaggerApp_HiltComponents_SingletonC$FragmentCImpl`  (
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,

    @JvmField val activityCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`
) :HomeFragment_GeneratedInjector, FragmentEntryPoint,  OnBoardingFourthPage_GeneratedInjector,  OnBoardingFragment_GeneratedInjector,  PaywallFragment_GeneratedInjector,  SearchFragment_GeneratedInjector,  ServerListFragment_GeneratedInjector,  ChangeLanguageDialogFragment_GeneratedInjector,  SettingsFragment_GeneratedInjector,  SplashFragment_GeneratedInjector,  TabsFragment_GeneratedInjector,  TermsPrivacyFragment_GeneratedInjector,  WebsiteFragment_GeneratedInjector, GeneratedComponent,
    FragmentComponent {
    /**
     * Delegates to the owning activity component, so a fragment sees the same view model keys as
     * its activity and a builder tied to the same retained component. Because the activity side
     * builds one per call, each call still yields a new factory factory.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

}
