/*
 * Wraps the view tree of R.layout.fragment_terms_privacy and exposes its back image, screen-name
 * text and web view as final fields. inflate builds the tree and hands it to bind. bind can also
 * be called on a tree that is already inflated. It checks every required child before the
 * constructor runs, so an instance never holds a null view.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentTermsPrivacyBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root view to ConstraintLayout, so a layout with a
     * different root type fails there with ClassCastException.
     */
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

    @NonNull
    public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false so parent only supplies LayoutParams; attaching happens below,
        // and parent must be non-null when attachToParent is true or addView throws.
        View root = inflater.inflate(R.layout.fragment_terms_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTermsPrivacyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it holds the first missing view:
            // if ibtnBack is found but tvScreenName is not, the exception names tvScreenName and
            // webView is never looked up.
            id = R.id.ibtnBack;
            ImageView ibtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtnBack == null) {
                break missingId;
            }

            id = R.id.tvScreenName;
            TextView tvScreenName = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenName == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentTermsPrivacyBinding((ConstraintLayout) rootView, ibtnBack, tvScreenName, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
