/*
 * Settings screen that shows the name of the stored app language and opens
 * ChangeLanguageDialogFragment to change it. The back button pops the navigation stack. Once the
 * dialog recreates the activity, this screen is built again and initView shows the new label.
 */
package io.valnolix.pb.ui.settings

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import io.valnolix.pb.R
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.databinding.FragmentSettingsBinding

import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding, SettingsViewModel>() {

    private val viewModel by viewModels<SettingsViewModel>()

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    override fun inflateViewBinding(): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Maps the stored code to its display name. The codes match those offered by the dialog,
        // plus "es-rMX". Any other value, including an unset one, falls back to text_language.
        binding.tvLanguage.text = when(sharedPreferences.getAppLanguage()){
            "en" -> getString(R.string.text_language_en)
            "ru" -> getString(R.string.text_language_ru)
            "es" -> getString(R.string.text_language_es)
            "pt" -> getString(R.string.text_language_pt)
            "tr" -> getString(R.string.text_language_tr)
            "uk" -> getString(R.string.text_language_uk)
            "hi" -> getString(R.string.text_language_hi)
            "ar" -> getString(R.string.text_language_ar)
            "es-rMX" -> getString(R.string.text_language_es_mex)
            "ur" -> getString(R.string.text_language_ur)
            else -> getString(R.string.text_language)
        }
    }

    override fun initListeners() {
        binding.clChangeLanguage.setOnClickListener {
            val dialog = ChangeLanguageDialogFragment()
            // The dialog is shown through childFragmentManager under a fixed tag.
            dialog.show(childFragmentManager, "LanguageDialogFragment")

        }
        binding.ibtnBack.setOnClickListener {
            // Does nothing when _navController is null.
            _navController?.popBackStack()
        }
    }

}
