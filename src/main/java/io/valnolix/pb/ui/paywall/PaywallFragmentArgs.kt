/*
 * Holds the paywall screen's two optional navigation arguments and rebuilds them from a Bundle,
 * where a missing key becomes null instead of an error.
 */
package io.valnolix.pb.ui.paywall

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaywallFragmentArgs(
    val source: String?,
    val serverKey: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaywallFragmentArgs {
            // Sets the class loader before any read so the bundle can unpack its stored values.
            bundle.classLoader = PaywallFragmentArgs::class.java.classLoader
            val source = if (bundle.containsKey("source")) bundle.getString("source") else null
            val serverKey = if (bundle.containsKey("serverKey")) bundle.getString("serverKey") else null
            return PaywallFragmentArgs(source, serverKey)
        }
    }
}
