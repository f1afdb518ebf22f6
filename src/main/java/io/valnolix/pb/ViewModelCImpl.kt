package io.valnolix.pb

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * Component that supplies view model providers. It builds them from the singleton component only.
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`   (
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
)  :ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * These providers are not DoubleCheck-wrapped, so each get() returns a new view model. Any
     * non-zero classId selects the view model branch, and the id must match a case there or get()
     * throws.
     */
    @JvmField val homeViewModelProvider = `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(singletonCImpl, 0, 1)

    @JvmField val onBoardingViewModelProvider = `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(singletonCImpl, 1, 1)

    @JvmField val searchViewModelProvider = `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(singletonCImpl, 2, 1)

    @JvmField val splashViewModelProvider = `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(singletonCImpl, 3, 1)

    @JvmField val tabsViewModelProvider = `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(singletonCImpl, 4, 1)

    @JvmField val websiteViewModelProvider = `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(singletonCImpl, 5, 1)

}
