// The retained-component entry points Hilt calls are public interfaces nested in its package-private
// ActivityRetainedComponentManager: the component implements them, as generated components do.
@file:Suppress("INVISIBLE_REFERENCE")

package io.valnolix.pb

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.FirebaseDatabaseComponent
import com.google.firebase.database.core.utilities.Utilities
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import io.valnolix.pb.data.local.HomeRepository
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import io.valnolix.pb.core.base.BaseViewModel
import io.valnolix.pb.data.firebase.RealtimeDatabase
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.data.local.TabRepository
import io.valnolix.pb.di.AppModule
import io.valnolix.pb.di.AppModuleLambda
import io.valnolix.pb.services.AdmobManager
import io.valnolix.pb.services.AnalyticsFirebase
import io.valnolix.pb.services.ShadowSocksManager
import io.valnolix.pb.services.SubscriptionManager
import io.valnolix.pb.ui.MainViewModel
import io.valnolix.pb.ui.home.HomeViewModel
import io.valnolix.pb.ui.onboarding.OnBoardingViewModel
import io.valnolix.pb.ui.search.SearchViewModel
import io.valnolix.pb.ui.splash.SplashViewModel
import io.valnolix.pb.ui.tab.TabsViewModel
import io.valnolix.pb.ui.website.WebsiteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Root component holding the application-wide bindings. Each provider field wraps a
 * SwitchingProvider in DoubleCheck, so a binding's object is built on its first get and returned
 * again afterwards. Nothing is built while the component is being constructed. Retained and
 * service components receive this instance, and activity, fragment and view model components reach
 * it through them, which is how they share these cached objects.
 */
class `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`  (
    @JvmField val appModule: AppModule,
    @JvmField val applicationContextModule: ApplicationContextModule
)  : App_GeneratedInjector,
    FragmentGetContextFixEntryPoint,
    ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentBuilderEntryPoint,
    GeneratedComponent{

    /**
     * Declared before the provider fields because each of them passes it to its SwitchingProvider
     * while the object is being constructed.
     */
    @JvmField val singletonCImpl = this

    /**
     * The id selects the branch in SwitchingProvider.get, and ids do not follow field order:
     * provideSubscriptionManagerProvider is id 1 while provideApplicationScopeProvider is id 2.
     * Changing an id means changing the matching branch as well.
     */
    @JvmField val generateSharedPreferencesProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 0, 0))
    @JvmField val provideApplicationScopeProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 2, 0))
    @JvmField val provideAnalyticsFirebaseProvider: Provider<Any> = DoubleCheck
        .provider(SwitchingProvider(singletonCImpl, 3, 0))
    @JvmField val provideSubscriptionManagerProvider: Provider<Any> = DoubleCheck
        .provider(SwitchingProvider(singletonCImpl, 1, 0))

    @JvmField val provideShadowSocksManagerProvider: Provider<Any> = DoubleCheck
        .provider(SwitchingProvider(singletonCImpl, 4, 0))

    @JvmField val provideAdmobManagerProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 5, 0))

    @JvmField val generateRealtimeDatabaseProvider: Provider<Any> = DoubleCheck.provider(
        SwitchingProvider(singletonCImpl, 7, 0)
    )

    @JvmField val provideRemoteConfigFirebaseProvider: Provider<Any> = DoubleCheck.provider(
        SwitchingProvider(singletonCImpl, 8, 0)
    )

    /**
     * Cached like every other singleton here, unlike the view models that ViewModelCImpl builds
     * with classId 1.
     */
    @JvmField val provideMainViewModelProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 6, 0))

    @JvmField val provideTabRepositoryProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(singletonCImpl, 9, 0))

    // Fragments here always use Hilt's getContext fix.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call returns a new builder; retained components built from it all share this singleton
     * instance.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder`(singletonCImpl)

    /**
     * Each call returns a new builder whose service components share this singleton instance.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        `DaggerApp_HiltComponents_SingletonC$ServiceCBuilder`(singletonCImpl)

    // classId 0 builds the singleton bindings, any other value builds the view models
    class SwitchingProvider(
        @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
        @JvmField val id: Int,
        @JvmField val classId: Int
    ) : Provider<Any> {

        // Builds a new object on every call, and caching comes only from the DoubleCheck wrappers
        // in SingletonCImpl. Dependencies are fetched through those cached providers, so the first
        // get of one binding may build several others first.
        override fun get(): Any {
            when (classId) {
                0 -> {
                    val o: Any
                    when (id) {
                        0 -> {
                            // provideContext yields the application context held by the module,
                            // and checkNotNullFromProvides throws NullPointerException on null
                            // before anything is built on it.
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                            dagger.internal.Preconditions.checkNotNullFromProvides(context)
                            // Every binding that needs preferences
                            // receives this same cached wrapper.
                            val sharedPreferences = context.getSharedPreferences("PRIVATE_VPN_BROWSER", Context.MODE_PRIVATE)!!
                            // The !! above turns a null result from getSharedPreferences into a
                            // NullPointerException, so null is never wrapped.
                            o = SharedPreferences(sharedPreferences)
                        }
                        1 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                            dagger.internal.Preconditions.checkNotNullFromProvides(context)
                            // Fetching scope, preferences and analytics pulls in ids 2, 0 and 3,
                            // so the first SubscriptionManager request also creates any of those
                            // three singletons not built yet.
                            val scope = singletonCImpl.provideApplicationScopeProvider.get() as CoroutineScope
                            val preferences = singletonCImpl.generateSharedPreferencesProvider.get() as SharedPreferences
                            val firebase = singletonCImpl.provideAnalyticsFirebaseProvider.get() as AnalyticsFirebase
                            val string = ContextCompat.getString(context, 2132017668)
                            val lambda = AppModuleLambda(preferences, 0)
                            o = SubscriptionManager(context, string, lambda, scope, firebase, preferences)
                        }
                        2 -> {
                            // SupervisorJob keeps one failing child coroutine from cancelling the
                            // scope or its siblings, and Dispatchers.Main runs launched work on
                            // the main thread unless a caller switches dispatcher.
                            o = CoroutineScope(SupervisorJob() + Dispatchers.Main)
                        }
                        3 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                            dagger.internal.Preconditions.checkNotNullFromProvides(context)
                            // Every AnalyticsFirebase consumer, such as ids 1 and 5, receives this
                            // one cached wrapper.
                            o = AnalyticsFirebase(FirebaseAnalytics.getInstance(context))
                        }
                        4 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                            dagger.internal.Preconditions.checkNotNullFromProvides(context)
                            val preferences = singletonCImpl.generateSharedPreferencesProvider.get() as SharedPreferences
                            o = ShadowSocksManager(context, preferences)
                        }
                        5 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                            dagger.internal.Preconditions.checkNotNullFromProvides(context)
                            val preferences = singletonCImpl.generateSharedPreferencesProvider.get() as SharedPreferences
                            val firebase = singletonCImpl.provideAnalyticsFirebaseProvider.get() as AnalyticsFirebase
                            o = AdmobManager(context, preferences, firebase)
                        }
                        6 -> {
                            // Requesting MainViewModel pulls in ids 7, 8, 4 and 0, so its first
                            // get also initializes the named Firebase app, remote config, the
                            // ShadowSocksManager and preferences if none exist yet.
                            val database = singletonCImpl.generateRealtimeDatabaseProvider.get() as RealtimeDatabase
                            val config = singletonCImpl.provideRemoteConfigFirebaseProvider.get() as FirebaseRemoteConfig
                            val manager = singletonCImpl.provideShadowSocksManagerProvider.get() as ShadowSocksManager
                            val preferences = singletonCImpl.generateSharedPreferencesProvider.get() as SharedPreferences
                            o = MainViewModel(database, config, manager, preferences)
                        }
                        7 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                            dagger.internal.Preconditions.checkNotNullFromProvides(context)
                            // o is set right away, but the object is returned only after its
                            // database field is assigned below. If any step throws, nothing is
                            // returned and DoubleCheck stores nothing, so the next get runs this
                            // branch again.
                            val database = RealtimeDatabase()
                            o = database
                            // The options carry only the application id and database URL from
                            // string resources, and the other FirebaseOptions fields stay unset.
                            val options = FirebaseOptions.Builder()
                                .setApplicationId(context.getString(R.string.google_app_id))
                                .setDatabaseUrl(context.getString(R.string.firebase_database_url)).build()
                            // The app is registered under its own name, separate from the default
                            // app that branch 8 reaches through FirebaseApp.getInstance().
                            val app = FirebaseApp.initializeApp(context, options, "private-browser-vpn-firebase-app")
                            var databaseUrl = app.options.databaseUrl
                            // A null URL falls back to one built from the project id; with neither
                            // there is nothing to derive an address from, so DatabaseException is
                            // thrown.
                            if (databaseUrl == null) {
                                if (app.options.projectId == null) {
                                    throw DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
                                }
                                databaseUrl = "https://" + app.options.projectId + "-default-rtdb.firebaseio.com"
                            }
                            // The lookup runs while holding the FirebaseDatabase class monitor, so
                            // concurrent lookups that take that lock are serialized.
                            val firebaseDatabase = synchronized(FirebaseDatabase::class.java) {
                                // Catches an empty URL that passed the null check above.
                                if (TextUtils.isEmpty(databaseUrl)) {
                                    throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
                                }
                                val component = app.get(FirebaseDatabaseComponent::class.java)
                                Preconditions.checkNotNull(component, "Firebase Database component is not present.")
                                // parseUrl splits the URL into repo info and a path. Only a root
                                // URL, whose path is empty, is accepted, so a URL ending in /users
                                // fails with the message below.
                                val url = Utilities.parseUrl(databaseUrl)
                                if (!url.path.isEmpty()) {
                                    throw DatabaseException(
                                        "Specified Database URL '" + databaseUrl +
                                            "' is invalid. It should point to the root of a Firebase Database but it includes a path: " +
                                            url.path.toString()
                                    )
                                }
                                // The component returns the FirebaseDatabase for this repo, and
                                // that becomes the value of the synchronized block.
                                component.get(url.repoInfo)
                            }
                            database.database = firebaseDatabase
                        }
                        8 -> {
                            // Uses the default FirebaseApp, not the named one created in branch 7.
                            val config = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get()
                            o = config
                            // Minimum fetch interval of one hour
                            val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
                            // The returned Task is not awaited, so the config may be handed out
                            // before these settings have been applied.
                            config.setConfigSettingsAsync(settings)
                        }
                        9 -> {
                            // Cached through provideTabRepositoryProvider, so view model ids 4 and
                            // 5 both receive this same TabRepository object.
                            o = TabRepository()
                        }
                        else -> throw AssertionError(id)
                    }
                    return o
                }
                else -> {
                    // Reached with classId 1 from ViewModelCImpl, where these providers are not
                    // wrapped in DoubleCheck, so every get builds a new view model. Ids 0 to 5
                    // follow the order of the providers declared there.
                    val model: BaseViewModel = when (id) {
                        // HomeViewModel and OnBoardingViewModel each receive their own new
                        // HomeRepository rather than a shared one.
                        0 -> HomeViewModel(HomeRepository())
                        1 -> OnBoardingViewModel(HomeRepository())
                        2 -> SearchViewModel()
                        3 -> SplashViewModel()
                        // TabsViewModel and WebsiteViewModel share one repository object, which is
                        // the cached singleton from id 9.
                        4 -> TabsViewModel(singletonCImpl.provideTabRepositoryProvider.get() as TabRepository)
                        5 -> WebsiteViewModel(singletonCImpl.provideTabRepositoryProvider.get() as TabRepository)
                        else -> throw AssertionError(id)
                    }
                    return model
                }
            }
        }
    }
}
