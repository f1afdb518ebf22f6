/*
 * Shows pinned links in a list through BaseAdapter, with a logo and a title on each row. A click
 * on a row passes that row's model to onItemClick.
 */
package io.valnolix.pb.ui.home.pin

import android.view.View

import androidx.viewbinding.ViewBinding

import io.valnolix.pb.core.base.BaseAdapter
import io.valnolix.pb.data.model.PinnedLinkModel
import io.valnolix.pb.databinding.ItemPinLinkBinding

class PinnedLinksAdapter(private val onItemClick: (PinnedLinkModel) -> Unit) : BaseAdapter<PinnedLinkModel, ItemPinLinkBinding>(PinnedLinkInflater){

    /**
     * Holds the binding most recently bound at position 0, and stays null until that position is
     * bound.
     */
    var croxyProxyBinding : ItemPinLinkBinding?=null
    override fun bindData(
        item: PinnedLinkModel,
        binding: ItemPinLinkBinding,
        position: Int,
        itemView: View
    ) {
        // When position 0 is bound again, the new binding replaces the stored one.
        if (position == 0){
            croxyProxyBinding = binding
        }
        binding.apply {
            ivPinLogo.setImageResource(item.icon)
            tvWebsiteName.setText(item.title)
        }
        // A new listener replaces the old one on each bind, so a reused view always reports its
        // current item.
        itemView.setOnClickListener {

            onItemClick(item)
        }
    }

}
