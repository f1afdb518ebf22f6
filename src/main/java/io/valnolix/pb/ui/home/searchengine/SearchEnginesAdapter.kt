/*
 * Binds each SearchEngineModel to a row with its icon and title, marks the row whose url equals
 * selectedSearchEngine with a check and a green card stroke, and passes row taps to onItemClick.
 */
package io.valnolix.pb.ui.home.searchengine

import android.view.View
import androidx.core.view.isVisible
import io.valnolix.pb.R
import io.valnolix.pb.core.base.BaseAdapter
import io.valnolix.pb.data.model.SearchEngineModel
import io.valnolix.pb.databinding.ItemSearchEngineBinding

class SearchEnginesAdapter(
    val onItemClick: (SearchEngineModel) -> Unit,
    var selectedSearchEngine: String?,
) : BaseAdapter<SearchEngineModel, ItemSearchEngineBinding>(ItemSearchEngineBinding::inflate) {

    override fun bindData(model: SearchEngineModel, binding: ItemSearchEngineBinding, position: Int, itemView: View) {
        binding.run {
            // Icon and title
            ivSearchEngineIcon.setImageResource(model.icon)
            tvSearchEngineTitle.text = model.title

            // Check icon
            val isSelected = model.url == selectedSearchEngine
            ivCheck.isVisible = isSelected
            // Highlight the card stroke of the selected engine
            mcvSearchEngine.strokeColor = if (isSelected) {
                itemView.context.getColor(R.color.colorGoogleGreen)
            } else {
                itemView.context.getColor(R.color.colorSeparator)
            }
        }
        itemView.setOnClickListener {
            onItemClick(model)
        }
    }
}
