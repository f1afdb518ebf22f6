/*
 * Restyles MainActivity on every navigation destination change. gameFragment may rotate freely,
 * and every other destination is locked to portrait. appsFragment gets light status bar icons, and
 * other destinations get dark icons over white. On API 33 and above this goes through
 * enableEdgeToEdge plus a decor view inset listener that sets the background. Older versions use
 * the setStatusBarColor extension and systemUiVisibility flags.
 */
package io.valnolix.pb.ui

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import io.valnolix.pb.R
import io.valnolix.pb.core.extentions.setStatusBarColor

class NavDestinationListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        // Evaluated on each change, so leaving gameFragment returns the screen to portrait.
        activity.requestedOrientation =
            if (destination.id == R.id.gameFragment) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // TIRAMISU is API 33; the else branch covers every lower version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (destination.id == R.id.appsFragment) {
                // The dark style gives light status bar icons.
                activity.enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.dark(Color.WHITE)
                )
                // Setting a new listener replaces the previous one, so only the current
                // destination's background is applied on each insets pass.
                activity.window.decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
                    view.setBackgroundResource(R.drawable.background)
                    windowInsets
                }
            } else {
                // The light style gives dark icons over a white bar.
                activity.enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.light(
                        Color.WHITE,
                        Color.WHITE
                    )
                )
                // Paints the decor view white on each insets pass.
                activity.window.decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
                    view.setBackgroundColor(Color.WHITE)
                    windowInsets
                }
            }
        } else
            if (destination.id == R.id.appsFragment) {
                activity.setStatusBarColor(R.color.yellow)
                // Assigning the flags replaces all of them. VISIBLE clears the light-status-bar
                // flag, so the icons are light.
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_VISIBLE // clear the window flag
            } else {
                activity.setStatusBarColor(R.color.server_edit_button_background)
                // Assigning replaces all flags; the light-status-bar flag makes the icons dark.
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // set the window flag
            }


    }
}
