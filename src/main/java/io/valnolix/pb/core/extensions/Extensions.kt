/*
 * Small Kotlin extensions that fragments and views use for resources, delayed work, time text,
 * HTML text and image loading.
 */
package io.valnolix.pb.core.extensions

import android.text.Spanned
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Fragment.fetchColor(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)

fun Fragment.stringResource(@StringRes id: Int): String = getString(id)

/**
 * Runs the action on the main thread after the delay, unless the fragment's view is gone by then.
 */
fun Fragment.runAfter(delayMillis: Long, action: () -> Unit) {
    // Runs in the view lifecycle's scope, so the pending delay is cancelled when the view is
    // destroyed. viewLifecycleOwner throws if the fragment has no view at call time.
    viewLifecycleOwner.lifecycleScope.launch {
        delay(delayMillis)
        action()
    }
}

/**
 * Seconds as hours, minutes and seconds: 3599 gives "00:59:59".
 */
fun Long.toTimeString(): String = String.format(Locale.US, "%02d:%02d:%02d", this / 3600, this % 3600 / 60, this % 60)

/**
 * Legacy mode separates block elements with blank lines.
 */
fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun ImageView.load(url: String?) {
    // Glide ties the request to this view, so a newer load into the same view replaces this one.
    Glide.with(this).load(url).into(this)
}
