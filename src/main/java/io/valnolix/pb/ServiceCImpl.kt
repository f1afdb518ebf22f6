/*
 * Acts as the service component and member injector for the messaging service; it only keeps the
 * singleton component it was built from.
 */
package io.valnolix.pb

import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.components.ServiceComponent
import io.valnolix.pb.services.MyFirebaseMessagingService_GeneratedInjector

class `DaggerApp_HiltComponents_SingletonC$ServiceCImpl`  (
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
) : MyFirebaseMessagingService_GeneratedInjector,
    ServiceComponent,
    GeneratedComponent {
}
