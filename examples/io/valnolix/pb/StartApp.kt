/*
 * Launches the app's launcher activity under Robolectric and reports what it shows at two moments.
 * start() resolves the launch intent and drives the main looper by hand. It calls show() right
 * after launch and again after seven simulated seconds. show() walks the window's view tree
 * through printTexts() and renders the decor view into a PNG under target/.
 */
package io.valnolix.pb

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in its host, Robolectric, the way a launcher does: the manifest's launcher
 * activity under the real App. Prints the texts on screen (the splash, then the screen it leads to
 * after 7 s) and saves a screenshot of each under target/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The !! throws if the manifest declares no launcher activity for this package, so the run
        // fails before anything is launched.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launch).use { scenario ->
            val looper = shadowOf(Looper.getMainLooper())
            // idle() runs the main-thread tasks that are due now, so the first screen has been
            // laid out before it is read.
            looper.idle()
            scenario.onActivity { show(it, "splash") }
            // Advances the looper's clock by seven seconds and runs every task due within that
            // span, so work the splash posted with a delay runs as if the time had passed.
            looper.idleFor(Duration.ofSeconds(7))
            scenario.onActivity { show(it, "after-splash") }
        }
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("== $name ==")
        printTexts(root)
        // The bitmap takes the decor view's laid-out size; createBitmap throws if that width or
        // height is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A hidden view ends the walk for its whole subtree, so only visible texts are printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
