/*
 * Activity and view helpers for the browser screens: a status bar colour fade, a short vibration,
 * system bar padding, a display host name and the address field's favicon. loadFavicon loads the
 * icon through Glide at the text's line height. On success or failure it posts a
 * CompoundDrawablesSetter that sets the start icon and, while the field is focused, the clear
 * icon.
 */
package io.valnolix.pb.core.extentions

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Fades the status bar from its current colour to the given one.
 */
fun Activity.setStatusBarColor(@ColorRes color: Int) {
    // The animator yields fractions from 0 to 1 over its default duration, and
    // StatusBarColorListener gets each update with the target colour already resolved.
    ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener(StatusBarColorListener(this@setStatusBarColor, ContextCompat.getColor(this@setStatusBarColor, color)))
        start()
    }
}

fun vibrate(context: Context?) {
    // Does nothing for a null context; otherwise it gives one 30 ms pulse at the default strength.
    context?.getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE))
}

/**
 * Pads the view for the system bars, or with false takes that padding away (full screen video).
 */
fun View.applyInsets(apply: Boolean = true) {
    // Returns the insets unconsumed, so child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (apply) view.setPadding(bars.left, bars.top, bars.right, bars.bottom) else view.setPadding(0, 0, 0, 0)
        insets
    }
    // Requests a new insets pass, so the padding applies even when insets were dispatched earlier.
    ViewCompat.requestApplyInsets(this)
}

/**
 * The host without "www.", e.g. "https://www.example.com/a?b" gives "example.com"; text that is
 * no URL comes back as it is.
 */
fun extractDomain(url: String?): String {
    // A null url returns an empty string.
    val host = url?.let { Uri.parse(it).host } ?: return url.orEmpty()
    return host.removePrefix("www.")
}

/**
 * Shows the page's favicon at the start of the address field, and while it is focused the clear
 * icon at the end. No icon URL ("" or the text null) shows the search icon.
 */
fun EditText.loadFavicon(url: String, focused: Boolean = false) {
    val editText = this
    val clear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)
    val noIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search)
    if (url.isEmpty() || url == "null") {
        post(CompoundDrawablesSetter(focused, editText, noIcon, clear, 0))
        return
    }
    // The icon is requested square at the line height, so it matches the text size.
    val size = lineHeight
    Glide.with(this).load(url).into(object : CustomTarget<Drawable>(size, size) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Posted, like the other two branches, so the drawables are set on the view's thread
            // after the current pass.
            editText.post(CompoundDrawablesSetter(focused, editText, resource, clear, 0))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            editText.post(CompoundDrawablesSetter(focused, editText, noIcon, clear, 0))
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}
