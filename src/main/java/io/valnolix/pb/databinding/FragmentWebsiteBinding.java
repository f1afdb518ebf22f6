/*
 * Wraps the view tree of R.layout.fragment_website: a search field, a home button, a linear
 * loading indicator, a tabs card with its count text, a swipe-refresh container and a web view.
 * inflate creates the tree and passes it to bind. bind finds each of the seven children by ID in a
 * fixed order and builds the instance only when all are present; otherwise it throws naming the
 * first ID not found. The fields are final and set once, so a binding keeps pointing at the same
 * views for its whole life.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentWebsiteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final ImageButton ibGoHome;

    @NonNull
    public final LinearProgressIndicator lpiLoading;

    @NonNull
    public final MaterialCardView mcvTabs;

    @NonNull
    public final SwipeRefreshLayout srlReload;

    @NonNull
    public final TextView tvTabsCount;

    @NonNull
    public final WebView wvSite;

    public FragmentWebsiteBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatEditText etSearch, @NonNull ImageButton ibGoHome,
        @NonNull LinearProgressIndicator lpiLoading, @NonNull MaterialCardView mcvTabs,
        @NonNull SwipeRefreshLayout srlReload, @NonNull TextView tvTabsCount, @NonNull WebView wvSite) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ibGoHome = ibGoHome;
        this.lpiLoading = lpiLoading;
        this.mcvTabs = mcvTabs;
        this.srlReload = srlReload;
        this.tvTabsCount = tvTabsCount;
        this.wvSite = wvSite;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no container supplies LayoutParams for the root, so its
        // layout_ attributes from the XML are not turned into params; the result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater is never asked to attach, so parent, when given, only generates
        // LayoutParams; the explicit addView then attaches, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_website, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebsiteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in field order, and each first stores its ID in id, so a break leaves id
            // on the view that was absent. For example, if etSearch and ibGoHome exist but
            // lpiLoading does not, the message names lpiLoading and the remaining four IDs are not
            // searched.
            id = R.id.etSearch;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ibGoHome;
            ImageButton ibGoHome = ViewBindings.findChildViewById(rootView, id);
            if (ibGoHome == null) {
                break missingId;
            }

            id = R.id.lpiLoading;
            LinearProgressIndicator lpiLoading = ViewBindings.findChildViewById(rootView, id);
            if (lpiLoading == null) {
                break missingId;
            }

            id = R.id.mcvTabs;
            MaterialCardView mcvTabs = ViewBindings.findChildViewById(rootView, id);
            if (mcvTabs == null) {
                break missingId;
            }

            id = R.id.srlReload;
            SwipeRefreshLayout srlReload = ViewBindings.findChildViewById(rootView, id);
            if (srlReload == null) {
                break missingId;
            }

            id = R.id.tvTabsCount;
            TextView tvTabsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTabsCount == null) {
                break missingId;
            }

            id = R.id.wvSite;
            WebView wvSite = ViewBindings.findChildViewById(rootView, id);
            if (wvSite == null) {
                break missingId;
            }

            // rootView is cast, not looked up, so its type must be ConstraintLayout; any other
            // root type throws ClassCastException here, after all lookups have succeeded.
            return new FragmentWebsiteBinding((ConstraintLayout) rootView, etSearch, ibGoHome, lpiLoading, mcvTabs, srlReload, tvTabsCount, wvSite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
