/*
 * Shows a fixed layout and keeps the caller's callback for its single button.
 */
package io.valnolix.pb.ui.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import io.valnolix.pb.R

/**
 * Thanks the user after a purchase; its button closes it and runs the callback, which decides
 * where the user lands (PaywallFragmentPostPurchase).
 */
class PostPurchaseDialog(private val callback: () -> Unit) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_post_purchase, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Not cancelable, so back presses and outside taps cannot close it; the button is the only
        // way out and the only path to the callback.
        isCancelable = false
        view.findViewById<View>(R.id.btnContinue).setOnClickListener {
            dismiss()
            callback()
        }
    }
}
