/*
 * Renders server rows with title, IP, flag and a free or premium tag, and marks one row as
 * selected with a stroke, a connected icon and a disabled card. The selected row comes from the
 * stored active server id, which is read again on each bind. A click moves the selection locally,
 * rebinds the affected rows and then tells the caller.
 */
package io.valnolix.pb.ui.serverlist

import android.view.View

import androidx.core.content.ContextCompat

import io.valnolix.pb.R
import io.valnolix.pb.core.base.BaseAdapter
import io.valnolix.pb.core.extensions.load
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.data.model.ShadowSocksServer
import io.valnolix.pb.databinding.ItemServerBinding

class ServerListAdapter(
    private val onServerClick: (ShadowSocksServer) -> Unit,
    private val sharedPreferences: SharedPreferences
) : BaseAdapter<ShadowSocksServer, ItemServerBinding>(
    ItemServerBinding::inflate
) {
    /**
     * Adapter-wide index of the highlighted row, shared by every bind and click; it is -1 until
     * one of them sets it.
     */
    private var selectedPosition: Int = -1

    override fun bindData(
        model: ShadowSocksServer,
        binding: ItemServerBinding,
        position: Int,
        itemView: View
    ) {
        binding.apply {
            tvCountryName.text = model.title
            // An empty address shows nothing instead of a bare "IP " label.
            tvIPAddress.text = if (model.ipAddress == "") "" else "IP ${model.ipAddress}"
            sivFlag.load(model.flagUrl)

            // Highlight the active server, or the first item when no server is active yet
            if (model.id.equals(sharedPreferences.getActiveServerId())) {
                selectedPosition = position
            } else if (sharedPreferences.getActiveServerId().isEmpty() && position == 0) {
                selectedPosition = 0
            }

            // Example: the active id matches the row at position 3, so selectedPosition becomes 3
            // and only that row gets the 1sdp stroke, while the other rows get 0sdp.
            val newWidth = if (selectedPosition == position) {
                itemView.context.resources.getDimensionPixelSize(R.dimen._1sdp)
            } else {
                itemView.context.resources.getDimensionPixelSize(R.dimen._0sdp)
            }

            mcvServer.strokeWidth = newWidth
            // The selected card is disabled and every other card is enabled, using the same
            // comparison as the stroke and the icon.
            mcvServer.isEnabled = selectedPosition != position

            val serverImage = if (selectedPosition == position) {
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_server_connected)
            } else {
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_server_disconnected)
            }

            ivServerState.setImageDrawable(serverImage)

            if (model.premium) {
                tvServerPremiumOrFree.text = itemView.context.getString(R.string.premium)
                tvServerPremiumOrFree.background = itemView.context.getDrawable(R.drawable.card_bg_attention_tag)
            } else {
                tvServerPremiumOrFree.text = itemView.context.getString(R.string.free)
                tvServerPremiumOrFree.background = itemView.context.getDrawable(R.drawable.card_bg_tag)
            }

            // Rebinds the old and new selected rows so their stroke and icon swap, then passes the
            // server on.
            itemView.setOnClickListener {
                val previousPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)

                onServerClick(model)
            }
        }
    }
}
