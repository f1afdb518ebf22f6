/*
 * Dependency-injection root component and the builders for its child scopes. Hilt_App calls
 * builder(), supplies an ApplicationContextModule and builds the singleton implementation. Each
 * child builder gets its parent component objects through its constructor and receives the runtime
 * value Hilt hands it: saved state holder, activity, fragment, view model state or service. It
 * then checks that value was set and creates the child implementation from the parent objects
 * alone.
 */
package io.valnolix.pb

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Preconditions
import io.valnolix.pb.di.AppModule

/**
 * Root of the app's Hilt components. Hilt_App builds the singleton component through builder();
 * the builders below create the child components that Hilt's runtime asks the entry points for.
 */
class DaggerApp_HiltComponents_SingletonC private constructor() {
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder {
        /**
         * Optional, because build() falls back to a new AppModule when none was given.
         */
        private var appModule: AppModule? = null
        /**
         * Required, because build() throws if it was never set.
         */
        private var applicationContextModule: ApplicationContextModule? = null

        /**
         * Each setter returns the same builder so calls chain; a later call replaces an earlier
         * value.
         */
        fun appModule(appModule: AppModule): Builder = apply {
            this.appModule = Preconditions.checkNotNull(appModule)
        }

        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder = apply {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
        }

        fun build(): `DaggerApp_HiltComponents_SingletonC$SingletonCImpl` {
            // Throws IllegalStateException naming ApplicationContextModule when it was not
            // supplied.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
            // The !! cannot fail here, because the check above has already thrown on null.
            return `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`(appModule ?: AppModule(), applicationContextModule!!)
        }
    }
}

/**
 * Builds the component that lives across configuration changes of one activity; its only parent is
 * the singleton.
 */
class `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder`(
    private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
) : ActivityRetainedComponentBuilder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder) = apply {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
    }

    override fun build(): `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl` {
        // The holder must have been set, or build() throws; it is checked but not handed to the
        // component.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
        return `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
    }
}

/**
 * Builds a per-activity component that hangs under both the singleton and the retained component.
 */
class `DaggerApp_HiltComponents_SingletonC$ActivityCBuilder`(
    private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    private val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ActivityComponentBuilder {
    private var activity: Activity? = null

    override fun activity(activity: Activity) = apply { this.activity = Preconditions.checkNotNull(activity) }

    override fun build(): `DaggerApp_HiltComponents_SingletonC$ActivityCImpl` {
        // build() throws unless activity() was called first.
        Preconditions.checkBuilderRequirement(activity, Activity::class.java)
        return `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl, activityRetainedCImpl)
    }
}

/**
 * Builds a per-fragment component whose parents are the singleton and the activity component.
 */
class `DaggerApp_HiltComponents_SingletonC$FragmentCBuilder`(
    private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    private val activityCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`
) : FragmentComponentBuilder {
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment) = apply { this.fragment = Preconditions.checkNotNull(fragment) }

    override fun build(): `DaggerApp_HiltComponents_SingletonC$FragmentCImpl` {
        Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
        return `DaggerApp_HiltComponents_SingletonC$FragmentCImpl`(singletonCImpl, activityCImpl)
    }
}

/**
 * Builds a view-model component; build() throws if either the saved state handle or the lifecycle
 * is missing.
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder`(
    private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    private val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = Preconditions.checkNotNull(handle) }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = apply {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
    }

    override fun build(): `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl` {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
        return `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl, activityRetainedCImpl)
    }
}

/**
 * Builds a per-service component whose only parent is the singleton.
 */
class `DaggerApp_HiltComponents_SingletonC$ServiceCBuilder`(
    private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
) : ServiceComponentBuilder {
    private var service: Service? = null

    override fun service(service: Service) = apply { this.service = Preconditions.checkNotNull(service) }

    override fun build(): `DaggerApp_HiltComponents_SingletonC$ServiceCImpl` {
        Preconditions.checkBuilderRequirement(service, Service::class.java)
        return `DaggerApp_HiltComponents_SingletonC$ServiceCImpl`(singletonCImpl)
    }
}
