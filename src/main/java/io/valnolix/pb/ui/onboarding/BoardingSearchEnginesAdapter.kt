/*
 * Binds each SearchEngineModel to an onboarding row with its icon and title, shows a ticked radio
 * icon for the row whose url equals selectedSearchEngine and an empty one elsewhere, and passes
 * card taps to onItemClick.
 */
package io.valnolix.pb.ui.onboarding

import android.view.View
import io.valnolix.pb.R
import io.valnolix.pb.core.base.BaseAdapter
import io.valnolix.pb.data.model.SearchEngineModel
import io.valnolix.pb.databinding.ItemBoardingSearchEngineBinding

class BoardingSearchEnginesAdapter(
    val onItemClick: (SearchEngineModel) -> Unit,
    var selectedSearchEngine: String?,
) : BaseAdapter<SearchEngineModel, ItemBoardingSearchEngineBinding>(ItemBoardingSearchEngineBinding::inflate) {

    override fun bindData(
        model: SearchEngineModel,
        binding: ItemBoardingSearchEngineBinding,
        position: Int,
        itemView: View,
    ) {
        binding.run {
            // Icon and title
            ivSearchEngineIcon.setImageResource(model.icon)
            tvSearchEngineTitle.text = model.title

            // Check icon
            val icon = if (model.url == selectedSearchEngine) {
                R.drawable.ic_radio_tick
            } else {
                R.drawable.ic_radio_button
            }
            ivCheck.setImageResource(icon)
        }
        binding.mcvSearchEngine.setOnClickListener {
            onItemClick(model)
        }
    }
}
