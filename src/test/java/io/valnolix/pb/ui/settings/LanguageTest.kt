/*
 * Robolectric tests of the app's language handling, all run through the shared
 * `AppTestSupport.prefs` and the JVM default `Locale`, which the tests change. The first test
 * clears the preferences and sets a device locale before each launch, so the app takes a
 * first-start path and chooses a language. The second test calls `setLocale` directly on the
 * activity's preferences object. The third test picks a row in the settings dialog, lets the
 * activity recreate, and checks the stored value, the configuration and the settings label
 * together. `restoreLocale` runs after every test so that the next test starts from the device
 * locale again.
 */
package io.valnolix.pb.ui.settings

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import io.valnolix.pb.AppTestSupport
import io.valnolix.pb.AppTestSupport.prefs
import io.valnolix.pb.R
import io.valnolix.pb.ui.MainActivity
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * JUnit builds a new instance for each test method, so this field is read before that test
     * changes the default, and `restoreLocale` can put it back.
     */
    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    private fun firstStartLanguage(device: Locale): String? {
        // Clearing the preferences leaves `AppLanguage` unset, so the launch below is treated as a
        // first start; `apply` updates the in-memory values at once, so the app sees the cleared
        // state.
        prefs.edit().clear().apply()
        Locale.setDefault(device)
        AppTestSupport.launch().use { scenario ->
            val stored = prefs.getString("AppLanguage", null)
            // The stored code must also be the language the activity's configuration actually
            // uses, so a value that is saved but never applied fails here.
            scenario.onActivity { assertEquals(stored, it.resources.configuration.locales[0].language) }
            // Returning from inside the inline `use` block still closes the scenario before
            // `firstStartLanguage` returns.
            return stored
        }
    }

    @Test
    fun firstStartTakesAnAcceptedDeviceLanguageElseTheDefault() {
        // Russian is among the accepted languages, so it is kept; German ("de") is not, so the
        // first start falls back to "en".
        assertEquals("ru", firstStartLanguage(Locale("ru")))
        assertEquals("en", firstStartLanguage(Locale.GERMAN))
    }

    @Test
    fun setLocaleAppliesTheLanguageAndARegionToTheConfiguration() {
        AppTestSupport.launch().use { scenario ->
            scenario.onActivity { activity ->
                val preferences = activity.sharedPreferences
                // The value uses the Android resource-qualifier form, and the expected
                // `Locale("es", "MX")` shows that the part after "-r" becomes the region.
                preferences.setLocale(activity, "es-rMX")
                assertEquals(Locale("es", "MX"), activity.resources.configuration.locales[0])
                assertEquals(Locale("es", "MX"), Locale.getDefault())
                // Whole locales are compared, so this also proves that switching to a code with no
                // region drops the earlier "MX".
                preferences.setLocale(activity, "uk")
                assertEquals(Locale("uk"), activity.resources.configuration.locales[0])
            }
        }
    }

    @Test
    fun aLanguagePickedInTheDialogIsStoredAndShownBySettingsAfterTheRecreate() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<android.view.View>(R.id.ibtnSettings).performClick()
                AppTestSupport.idle()
                // Before anything is picked, the row shows the English label, which matches the
                // "en" default.
                assertEquals(activity.getString(R.string.text_language_en), activity.findViewById<TextView>(R.id.tvLanguage).text.toString())
                activity.findViewById<android.view.View>(R.id.clChangeLanguage).performClick()
                AppTestSupport.idle()
                val settings = AppTestSupport.currentFragment(activity)
                // The dialog is found by its tag in the settings fragment's child manager, so it
                // must have been shown from that fragment under that tag.
                val dialog = settings.childFragmentManager.findFragmentByTag("LanguageDialogFragment") as DialogFragment
                val languages = dialog.dialog!!.findViewById<RecyclerView>(R.id.rvLanguages)
                assertEquals(9, languages.adapter?.itemCount)
                // The second row is Russian.
                languages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            }
            // Idling outside `onActivity` lets the activity recreate after the pick, and the next
            // `onActivity` then runs against the new instance.
            AppTestSupport.idle()
            assertEquals("ru", prefs.getString("AppLanguage", null))
            scenario.onActivity { activity: MainActivity ->
                assertEquals(R.id.settingsFragment, AppTestSupport.navController(activity).currentDestination?.id)
                assertEquals("ru", activity.resources.configuration.locales[0].language)
                assertEquals("Русский", activity.findViewById<TextView>(R.id.tvLanguage).text.toString())
                activity.findViewById<android.view.View>(R.id.ibtnBack).performClick()
                AppTestSupport.idle()
                // Back from settings must still lead home, so the recreate kept the back stack
                // intact.
                assertEquals(R.id.homeFragment, AppTestSupport.navController(activity).currentDestination?.id)
            }
        }
    }
}
