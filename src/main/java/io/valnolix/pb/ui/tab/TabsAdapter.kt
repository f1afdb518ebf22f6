/*
 * Binds tab items into ItemTabBinding rows, showing either an add-tab card or a tab card with its
 * screenshot and URL. Row taps and close taps go to the two callbacks, and a close tap first
 * removes the item from the adapter's data.
 */
package io.valnolix.pb.ui.tab

import android.view.View
import io.valnolix.pb.R
import io.valnolix.pb.core.base.BaseAdapter
import io.valnolix.pb.data.model.TabModel
import io.valnolix.pb.databinding.ItemTabBinding

class TabsAdapter(
    val onItemClick: (TabModel) -> Unit,
    val onItemCloseClick: (TabModel) -> Unit
) : BaseAdapter<TabModel, ItemTabBinding>({ inflater, viewGroup, attachToParent ->
    ItemTabBinding.inflate(inflater, viewGroup, attachToParent)
}) {

    // Rows whose id matches get the full stroke width and all others the spacing width, so null
    // highlights no row.
    var currentTabId: Int? = null

    override fun bindData(model: TabModel, binding: ItemTabBinding, position: Int, itemView: View) {
        val mcvPLus = binding.mcvPlus
        val mcvTab = binding.mcvTab
        // Id 0 marks the "add tab" item
        when (model.id) {
            0 -> {
                mcvPLus.visibility = View.VISIBLE
                mcvTab.visibility = View.GONE
            }

            else -> {
                mcvPLus.visibility = View.GONE
                mcvTab.visibility = View.VISIBLE
            }
        }
        binding.ivWebScreen.setImageBitmap(model.screenshot)
        binding.tvLink.text = model.url
        binding.ibnClose.setOnClickListener {
            // The item is found by equality when clicked, not by its bind position, because
            // earlier removals shift the indexes after binding.
            val index = data.indexOf(model)
            if (index != -1) {
                data.removeAt(index)
                notifyItemRemoved(index)
            }

            onItemCloseClick.invoke(model)
        }
        itemView.setOnClickListener {
            onItemClick.invoke(model)
        }
        mcvTab.strokeWidth = itemView.context.resources.getDimensionPixelSize(
            if (model.id == currentTabId) R.dimen.card_stroke_width else R.dimen.card_stroke_width_space
        )
    }
}
