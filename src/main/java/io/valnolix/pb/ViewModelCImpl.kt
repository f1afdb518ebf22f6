/*
 * Acts as the view-model component: it gives Hilt a map from view model class to provider, and
 * Hilt builds a requested view model from it. Six entries are uncached SwitchingProviders with
 * classId 1, so each get builds a new instance through the view model branch of SingletonCImpl's
 * SwitchingProvider. MainViewModel instead comes from the singleton's cached provider. The key set
 * has to stay in step with the one ActivityCImpl lists.
 */
package io.valnolix.pb

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import javax.inject.Provider

class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`   (
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
)  :ViewModelFactoriesEntryPoint, GeneratedComponent,
    ViewModelComponent {
    /**
     * The middle argument is the view model id: 0 builds HomeViewModel, and the ids run in
     * declaration order up to 5 for WebsiteViewModel.
     */
    @JvmField val homeViewModelProvider = `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(singletonCImpl, 0, 1)

    @JvmField val onBoardingViewModelProvider = `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(singletonCImpl, 1, 1)

    @JvmField val searchViewModelProvider = `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(singletonCImpl, 2, 1)

    @JvmField val splashViewModelProvider = `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(singletonCImpl, 3, 1)

    @JvmField val tabsViewModelProvider = `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(singletonCImpl, 4, 1)

    @JvmField val websiteViewModelProvider = `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(singletonCImpl, 5, 1)


    /**
     * MainViewModel maps to the cached singleton of SingletonCImpl id 6, so the activity and every
     * fragment share one instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
        MapBuilder.newMapBuilder<String, Provider<ViewModel>>(7)
            .put("io.valnolix.pb.ui.home.HomeViewModel", homeViewModelProvider as Provider<ViewModel>)
            .put("io.valnolix.pb.ui.MainViewModel", singletonCImpl.provideMainViewModelProvider as Provider<ViewModel>)
            .put("io.valnolix.pb.ui.onboarding.OnBoardingViewModel", onBoardingViewModelProvider as Provider<ViewModel>)
            .put("io.valnolix.pb.ui.search.SearchViewModel", searchViewModelProvider as Provider<ViewModel>)
            .put("io.valnolix.pb.ui.splash.SplashViewModel", splashViewModelProvider as Provider<ViewModel>)
            .put("io.valnolix.pb.ui.tab.TabsViewModel", tabsViewModelProvider as Provider<ViewModel>)
            .put("io.valnolix.pb.ui.website.WebsiteViewModel", websiteViewModelProvider as Provider<ViewModel>)
            .build()
    )

    /**
     * No view model here uses assisted injection, so the assisted map is empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
