/*
 * Shows each suggestion string in a row and hands the tapped string to the constructor callback.
 */
package io.valnolix.pb.ui.search.suggestions

import android.view.View

import io.valnolix.pb.core.base.BaseAdapter
import io.valnolix.pb.databinding.ItemSearchSuggestionBinding

class SearchSuggestionAdapter(private val onItemClick: (String) -> Unit) : BaseAdapter<String, ItemSearchSuggestionBinding>(ItemSearchSuggestionBinding::inflate) {

    override fun bindData(
        model: String,
        binding: ItemSearchSuggestionBinding,
        position: Int,
        itemView: View
    ) {
        binding.tvSearchSuggestions.text = model
        // Captures the string bound now, so a recycled row reports its latest suggestion.
        itemView.setOnClickListener { onItemClick(model) }
    }

}
