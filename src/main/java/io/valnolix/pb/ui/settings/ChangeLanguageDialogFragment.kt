/*
 * Builds a language picker dialog by hand from dialog_change_language. It wires a RecyclerView to
 * ChangeLanguageAdapter and fills it with a fixed list of nine language entries. A tap on a row
 * runs onLanguageClick, which stores the code, closes the dialog and recreates the host activity.
 * The binding lives from onCreateDialog until onDestroyView.
 */
package io.valnolix.pb.ui.settings

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import dagger.hilt.android.AndroidEntryPoint

import io.valnolix.pb.R
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.data.model.LanguageModel
import io.valnolix.pb.databinding.ActivityMainBinding

import javax.inject.Inject

@AndroidEntryPoint
class ChangeLanguageDialogFragment : Hilt_ChangeLanguageDialogFragment() {
    private var _binding: ActivityMainBinding? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    /**
     * lazy delays building the adapter until onCreateDialog, after the injected sharedPreferences
     * has been set. An eager initializer would read the lateinit field while the fragment is being
     * constructed, before injection.
     */
    private val languagesAdapter by lazy {
        ChangeLanguageAdapter(
            onLanguageClick,
            sharedPreferences
        )
    }

    /**
     * Throws a NullPointerException if read before onCreateDialog sets _binding or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_change_language, null, false)
        // The RecyclerView is required: if rvLanguages is absent from the inflated layout,
        // creation fails at once with the resource name in the message.
        val rvLanguages = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvLanguages)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rvLanguages)
            )
        // The result is discarded; this call only checks that tvTitle exists and throws the same
        // kind of error if it does not.
        ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle)
            )
        _binding = ActivityMainBinding(view as ConstraintLayout, rvLanguages, 1)
        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.rootView)

        // Set the dialog's background to transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))


        // The size is taken from the screen width for both sides. For example, a 1080 px wide
        // screen gives a dialog 972 px wide and 1512 px tall.
        dialog.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(), // 90% of screen width
            (resources.displayMetrics.widthPixels * 1.4).toInt() // 140% of screen width
        )

        (binding.layoutNavHost as RecyclerView).adapter = languagesAdapter
        val context = requireContext()
        // Each entry pairs a localized label, the code that is saved on selection, and a flag
        // drawable. The list order is the display order.
        languagesAdapter.addData(
            listOf(
                LanguageModel(
                    context.getString(R.string.text_language_en),
                    "en",
                    context.getDrawable(R.drawable.ic_flag_en)
                ),
                LanguageModel(
                    context.getString(R.string.text_language_ru),
                    "ru",
                    context.getDrawable(R.drawable.ic_flag_ru)
                ),
                LanguageModel(
                    context.getString(R.string.text_language_es),
                    "es",
                    context.getDrawable(R.drawable.ic_flag_es)
                ),
                LanguageModel(
                    context.getString(R.string.text_language_pt),
                    "pt",
                    context.getDrawable(R.drawable.ic_flag_pt)
                ),
                LanguageModel(
                    context.getString(R.string.text_language_tr),
                    "tr",
                    context.getDrawable(R.drawable.ic_flag_tr)
                ),
                LanguageModel(
                    context.getString(R.string.text_language_uk),
                    "uk",
                    context.getDrawable(R.drawable.ic_flag_uk)
                ),
                LanguageModel(
                    context.getString(R.string.text_language_hi),
                    "hi",
                    context.getDrawable(R.drawable.ic_flag_hi)
                ),
                LanguageModel(
                    context.getString(R.string.text_language_ar),
                    "ar",
                    context.getDrawable(R.drawable.ic_flag_ar)
                ),
                LanguageModel(
                    context.getString(R.string.text_language_ur),
                    "ur",
                    context.getDrawable(R.drawable.ic_flag_ur)
                ),
            )
        )


        return dialog
    }

    /**
     * Clearing _binding after the view is gone makes any later access through binding fail instead
     * of touching stale views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The code is saved before recreate() so the rebuilt activity reads the new value.
     * activity?.recreate() does nothing when the fragment is no longer attached.
     */
    private var onLanguageClick: (languageCode: String) -> Unit = { languageCode ->
        sharedPreferences.saveAppLanguage(languageCode)
        dismiss()
        activity?.recreate()
    }
}
