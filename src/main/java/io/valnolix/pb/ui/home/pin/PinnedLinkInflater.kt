/*
 * Inflates an item_pin_link row and returns its binding; BaseAdapter receives it as the inflater
 * function.
 */
package io.valnolix.pb.ui.home.pin

import android.view.LayoutInflater
import android.view.ViewGroup

import io.valnolix.pb.R
import io.valnolix.pb.databinding.ItemPinLinkBinding

object PinnedLinkInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemPinLinkBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): ItemPinLinkBinding {
        // The row is never attached by inflate itself. It is added to the parent only when
        // attachToParent is true and a parent exists.
        val itemView = layoutInflater.inflate(R.layout.item_pin_link, viewGroup, false)
        if (attachToParent) {
            viewGroup?.addView(itemView)
        }
        return ItemPinLinkBinding.bind(itemView)
    }


}
