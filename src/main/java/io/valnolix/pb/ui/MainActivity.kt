/*
 * Hosts the navigation graph, binds to the Shadowsocks background service and forwards each
 * service state change to MainViewModel as the state's name. On creation it picks the app language
 * and applies it, and may ask for an in-app review. While the activity is resumed,
 * NavDestinationListener restyles the screen for each destination. One ReviewResultHandler class
 * serves both the VPN start result and the review flow completion. onCreate must run before
 * onResume, because it sets navController.
 */
package io.valnolix.pb.ui

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment

import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.utils.StartService
import com.google.android.play.core.review.ReviewManagerFactory

import dagger.hilt.android.AndroidEntryPoint

import io.valnolix.pb.R
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.databinding.ActivityMainBinding

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ShadowsocksConnection.Callback {

    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavHostController
    val viewModel: MainViewModel by viewModels()
    /**
     * Added in onResume and removed in onPause, so it reacts to navigation only while the activity
     * is in the foreground.
     */
    private val navListener = NavDestinationListener(this)
    /**
     * Connected in onCreate with this activity as the callback, and disconnected in onDestroy.
     */
    private val connection = ShadowsocksConnection()

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so it is done
     * in a property initializer. A true result makes ReviewResultHandler set the state to
     * "Stopped".
     */
    val vpnConnect =
        registerForActivityResult(StartService(), ReviewResultHandler(this))

    /**
     * Passes the enum constant's name, which is the same string form that ReviewResultHandler
     * writes directly.
     */
    fun changeState(state: BaseService.State) {
        Timber.tag("MainActivity").d("changeState ${state.name}")
        viewModel.updateVPNState(state.name)
    }

    /**
     * profileName and msg are ignored; only the state reaches the view model.
     */
    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) = changeState(state)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // lateinit, so it must be assigned here before onResume adds the listener.
        navController = navHostFragment.navController as NavHostController

        connection.connect(this, this)

        val appLanguage = sharedPreferences.appLanguage
        // Only the device's language code is compared. For example, "fr" is not listed and falls
        // back to R.string.default_language.
        val acceptedLanguages = arrayOf("en", "ru", "ar", "es", "es-rMX", "hi", "ur", "uk", "tr", "pt")

        if (appLanguage.isEmpty()) {
            // If the app language is not set in Shared Preferences, fetch it from Android settings.
            var deviceLanguage = Locale.getDefault().language
            if (deviceLanguage !in acceptedLanguages) {
                // Device language is not in the list, use the default language
                deviceLanguage = getString(R.string.default_language)
            }
            // Saved so that later launches take the else branch and keep this choice.
            sharedPreferences.appLanguage = deviceLanguage
            sharedPreferences.setLocale(this, deviceLanguage)
        } else {
            // App language is already set in Shared Preferences, use it.
            sharedPreferences.setLocale(this, appLanguage)
        }

        // Ask for an in-app review once, after the first launch
        if (!sharedPreferences.isFirstLaunch && !sharedPreferences.isReviewDialogShown) {
            // Only runs when this is not the first launch and the dialog has not yet been recorded
            // as shown.
            val reviewManager = ReviewManagerFactory.create(this)
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Launched only if the request succeeded. Its completion goes to
                    // ReviewResultHandler.onComplete, which saves the shown flag, so later
                    // launches skip this block.
                    reviewManager.launchReviewFlow(this, task.result)
                        .addOnCompleteListener(ReviewResultHandler(this))
                }
            }
        }

        // Returns the insets unchanged, so no padding is applied to the root here.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root
        ) { view, insets ->
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored language every time the activity comes back to the foreground.
        sharedPreferences.setLocale(this, sharedPreferences.appLanguage)
        navController.addOnDestinationChangedListener(navListener)
    }

    override fun onPause() {
        super.onPause()
        navController.removeOnDestinationChangedListener(navListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        connection.disconnect(this)
    }
}
