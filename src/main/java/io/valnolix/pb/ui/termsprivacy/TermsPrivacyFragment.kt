/*
 * Shows a legal page in a WebView. The navigation argument's destination text is used both as the
 * screen title and to pick which link resource to load. The back button pops the navigation stack.
 */
package io.valnolix.pb.ui.termsprivacy

import android.webkit.WebSettings

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import io.valnolix.pb.R
import io.valnolix.pb.core.base.BaseFragment
import io.valnolix.pb.databinding.FragmentTermsPrivacyBinding
import io.valnolix.pb.ui.home.HomeViewModel

import kotlin.Lazy

@AndroidEntryPoint
class TermsPrivacyFragment :
    Hilt_TermsPrivacyFragment<FragmentTermsPrivacyBinding, HomeViewModel>() {
    val viewModel: HomeViewModel by viewModels()
    private val navArgsDelegate: Lazy<TermsPrivacyFragmentArgs> = navArgs()

    override fun inflateViewBinding(): FragmentTermsPrivacyBinding {
        return FragmentTermsPrivacyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // navArgs() builds the args lazily through TermsPrivacyFragmentArgs.fromBundle, so a
        // missing or null destination throws here, the first time they are read.
        val args = navArgsDelegate.value
        binding.tvScreenName.text = args.destination

        // The destination is compared with localized string resources, so callers must pass
        // exactly that text; any other title falls to the else branch and produces an empty URL.
        val url: String = when (args.destination) {
            getString(R.string.terms_of_service) -> {
                getString(R.string.terms_link)
            }
            getString(R.string.privacy_policy) -> {
                getString(R.string.privacy_link)
            }
            else -> ""
        }

        binding.webView.loadUrl(url)
        //enable javascript.
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
    }
    override fun initListeners() {
        binding.ibtnBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
