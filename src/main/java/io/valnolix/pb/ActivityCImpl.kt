package io.valnolix.pb

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import io.valnolix.pb.ui.MainActivity_GeneratedInjector
import dagger.internal.MapBuilder

/**
 * Activity-level component. It keeps the singleton and retained components it was created from,
 * and serves the key map used for MainActivity's view models.
 */
class `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`  (
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,

    @JvmField val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`

)  :MainActivity_GeneratedInjector, ActivityEntryPoint, FragmentComponentBuilderEntryPoint, GeneratedComponent,
    ActivityComponent {

    @JvmField val activityCImpl = this

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        // Keys of the view models that Hilt can create
        require(7 >= 0) { "expectedSize" }
        // The builder is sized for seven entries to match the seven puts below. Adding or removing
        // a view model key means changing both this size and the check above.
        val entry = MapBuilder.newMapBuilder<String, Boolean>(7)
        val b = true
        entry.put("io.valnolix.pb.ui.home.HomeViewModel", b)
        // ViewModelCImpl maps MainViewModel to the shared singleton built by SingletonCImpl id 6.
        entry.put("io.valnolix.pb.ui.MainViewModel", b)
        entry.put("io.valnolix.pb.ui.onboarding.OnBoardingViewModel", b)
        entry.put("io.valnolix.pb.ui.search.SearchViewModel", b)
        entry.put("io.valnolix.pb.ui.splash.SplashViewModel", b)
        entry.put("io.valnolix.pb.ui.tab.TabsViewModel", b)
        entry.put("io.valnolix.pb.ui.website.WebsiteViewModel", b)
        // The key map is bundled with an object built from both parent components. Both references
        // must be non-null when this is called.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            LazyClassKeyMap.of(entry.build()),
            `DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl)

        )
    }

    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        `DaggerApp_HiltComponents_SingletonC$FragmentCBuilder`(singletonCImpl, activityCImpl)
}
