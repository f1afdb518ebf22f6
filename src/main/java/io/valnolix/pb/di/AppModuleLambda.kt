/*
 * Purchase callback that stores premium together with a formatted purchase time in preferences.
 */
package io.valnolix.pb.di

import com.android.billingclient.api.Purchase
import io.valnolix.pb.data.local.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What AppModule hands SubscriptionManager to run for a completed purchase (classId 0, the only
 * one): premium is stored with the purchase date.
 */
class AppModuleLambda(
    private val preferences: SharedPreferences,
    private val classId: Int
) : (Purchase) -> Unit {
    override fun invoke(purchase: Purchase) {
        // purchaseTime is milliseconds since the epoch. It is formatted in the default time zone
        // with a US locale, so the stored text does not depend on the device language.
        val purchaseDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(purchase.purchaseTime))
        preferences.savePremiumPurchase(purchaseDate)
    }
}
