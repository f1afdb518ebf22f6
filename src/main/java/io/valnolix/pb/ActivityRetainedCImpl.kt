// The retained-component entry points Hilt calls are public interfaces nested in its package-private
// ActivityRetainedComponentManager: the component implements them, as generated components do.
@file:Suppress("INVISIBLE_REFERENCE")

package io.valnolix.pb

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * Retained-scope component that builds activity components sharing this instance and the singleton
 * component, and that supplies the retained lifecycle Hilt asks for.
 */
class `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`  (
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
) : ActivityComponentBuilderEntryPoint,
    ActivityRetainedLifecycleEntryPoint,
    ActivityRetainedComponent,
    GeneratedComponent {
    @JvmField val activityRetainedCImpl = this

    /**
     * DoubleCheck keeps the first RetainedLifecycleImpl, so every getActivityRetainedLifecycle
     * call on this component returns that same object, and a new component gets its own.
     */
    @JvmField val provideActivityRetainedLifecycleProvider: Provider<Any> = DoubleCheck.provider(
        SwitchingProvider()
    )

    /**
     * Each call returns a new builder holding this component.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder =
        `DaggerApp_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl, activityRetainedCImpl)

    /**
     * The cast relies on RetainedLifecycleImpl being an ActivityRetainedLifecycle, since the
     * provider yields nothing else.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        provideActivityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle

    /**
     * Takes no id because it serves one binding, and each get creates a new RetainedLifecycleImpl,
     * which is why it is wrapped in DoubleCheck above.
     */
    class SwitchingProvider: Provider<Any> {

        override fun get(): Any {
            return RetainedLifecycleImpl()
        }
    }
}
