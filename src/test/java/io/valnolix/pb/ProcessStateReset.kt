/*
 * Runs as a Robolectric hook before each test sets up its application.
 */
package io.valnolix.pb

import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import timber.log.Timber

/**
 * Robolectric runs every test in one JVM, but the app expects a fresh process for each App: it
 * names its Firebase app once per process. Before each test's App is created, this clears what
 * libraries keep in static fields.
 */
class ProcessStateReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        FirebaseApp.clearInstancesForTest()
        Glide.tearDown()
        // Removes the logging trees planted by earlier tests, so each App plants its own without
        // doubling the log output.
        Timber.uprootAll()
    }
}
