/*
 * Acts as the activity-level component. It keeps the singleton and retained components it was
 * built from, answers Hilt's activity entry points, and hands out builders for fragment
 * components. getHiltInternalFactoryFactory pairs a set of view model class names with a new
 * ViewModelCBuilder tied to those same two components, so view models requested through this
 * activity draw their dependencies from them. Fragment components built here keep a reference back
 * to this activity component.
 */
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

class `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`  (
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,

    @JvmField val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`

)  :MainActivity_GeneratedInjector, ActivityEntryPoint, FragmentComponentBuilderEntryPoint, GeneratedComponent,
    ActivityComponent {

    @JvmField val activityCImpl = this

    /**
     * Nothing is cached on this component: each call builds a new key map and a new view model
     * builder.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        // Keys of the view models that Hilt can create
        // The builder is sized for seven entries to match the seven puts below. Adding or removing
        // a view model key means changing this size.
        val entry = MapBuilder.newMapBuilder<String, Boolean>(7)
        entry.put("io.valnolix.pb.ui.home.HomeViewModel", true)
        // ViewModelCImpl maps MainViewModel to the shared singleton built by SingletonCImpl id 6.
        entry.put("io.valnolix.pb.ui.MainViewModel", true)
        entry.put("io.valnolix.pb.ui.onboarding.OnBoardingViewModel", true)
        entry.put("io.valnolix.pb.ui.search.SearchViewModel", true)
        entry.put("io.valnolix.pb.ui.splash.SplashViewModel", true)
        entry.put("io.valnolix.pb.ui.tab.TabsViewModel", true)
        entry.put("io.valnolix.pb.ui.website.WebsiteViewModel", true)
        // The string keys must stay identical to those in ViewModelCImpl.getHiltViewModelMap,
        // because the builder passed here leads to that map.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            LazyClassKeyMap.of(entry.build()),
            `DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl)

        )
    }

    /**
     * Each call returns a new builder, and the fragment component it builds sends its view model
     * factory requests back to this activity component.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        `DaggerApp_HiltComponents_SingletonC$FragmentCBuilder`(singletonCImpl, activityCImpl)
}
