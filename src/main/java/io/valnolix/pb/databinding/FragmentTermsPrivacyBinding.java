package io.valnolix.pb.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for the terms and privacy screen. Every field is final and non-null, so it always points
 * at the same four views.
 */
public final class FragmentTermsPrivacyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ibtnBack;

    @NonNull
    public final TextView tvScreenName;

    @NonNull
    public final WebView webView;

    public FragmentTermsPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ibtnBack,
        @NonNull TextView tvScreenName, @NonNull WebView webView) {
        this.rootView = rootView;
        this.ibtnBack = ibtnBack;
        this.tvScreenName = tvScreenName;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
