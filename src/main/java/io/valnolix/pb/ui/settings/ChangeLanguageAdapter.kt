/*
 * Renders each language row: its name with the flag drawn at the start, highlighted when its code
 * equals the language stored in sharedPreferences. A tap passes the row's code to the owner's
 * callback.
 */
package io.valnolix.pb.ui.settings

import android.view.View

import io.valnolix.pb.R
import io.valnolix.pb.core.base.BaseAdapter
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.data.model.LanguageModel
import io.valnolix.pb.databinding.ItemLanguageBinding

class ChangeLanguageAdapter(
    private val onLanguageClick: (String) -> Unit,
    private val sharedPreferences: SharedPreferences
) : BaseAdapter<LanguageModel, ItemLanguageBinding>(ItemLanguageBinding::inflate) {
    override fun bindData(
        language: LanguageModel,
        binding: ItemLanguageBinding,
        position: Int,
        view: View
    ) {
        binding.apply {
            with(binding) {
                tvLanguage.text = language.language
                tvLanguage.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    language.flag,
                    null,
                    null,
                    null
                )

                // The stored language is read on every bind, so rows rebound after a change show
                // the new choice without the adapter keeping its own state.
                val appLanguage = sharedPreferences.getAppLanguage()
                val isCurrent = language.languageCode == appLanguage
                // Both branches set the stroke and icon because row views are reused, so a view
                // that was highlighted must be reset to stroke 0 when it shows another language.
                if(isCurrent){
                    clLanguage.strokeWidth = 2
                    ivServerState.setImageResource(R.drawable.ic_active)
                }else{
                    clLanguage.strokeWidth = 0
                    ivServerState.setImageResource(R.drawable.ic_deactive)
                }
            }

            view.setOnClickListener {
                onLanguageClick.invoke(language.languageCode)
            }
        }
    }
}
