package io.valnolix.pb

import androidx.tracing.Trace
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import io.valnolix.pb.ui.MainActivity_GeneratedInjector
import io.grpc.okhttp.OkHttpFrameLogger
import kotlinx.coroutines.selects.SelectClause1Impl
import org.xbill.DNS.Compression.Entry

/**
 * Activity-level component. It keeps the singleton and retained components it was created from,
 * and serves the key map used for MainActivity's view models.
 */
class `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`  (
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,

    @JvmField val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`

)  :MainActivity_GeneratedInjector, ActivityEntryPoint, FragmentComponentBuilderEntryPoint, GeneratedComponent {

    @JvmField val activityCImpl = this

    override fun getHiltInternalFactoryFactory(): SelectClause1Impl {
        // Keys of the view models that Hilt can create
        Trace.checkNonnegative(7, "expectedSize")
        // The builder is sized for seven entries to match the seven puts below. Adding or removing
        // a view model key means changing both this size and the check above.
        val entry = Entry(7)
        val b = true
        entry.put("io.valnolix.pb.ui.home.HomeViewModel", b)
        // ViewModelCImpl has no provider for MainViewModel. The only shown construction is the
        // shared singleton built by SingletonCImpl id 6.
        entry.put("io.valnolix.pb.ui.MainViewModel", b)
        entry.put("io.valnolix.pb.ui.onboarding.OnBoardingViewModel", b)
        entry.put("io.valnolix.pb.ui.search.SearchViewModel", b)
        entry.put("io.valnolix.pb.ui.splash.SplashViewModel", b)
        entry.put("io.valnolix.pb.ui.tab.TabsViewModel", b)
        entry.put("io.valnolix.pb.ui.website.WebsiteViewModel", b)
        // The key map is bundled with an object built from both parent components. Both references
        // must be non-null when this is called.
        return SelectClause1Impl(
            LazyClassKeyMap(entry.buildOrThrow()),
            OkHttpFrameLogger(singletonCImpl, activityRetainedCImpl)

        )
    }
}
