package io.valnolix.pb.databinding;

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

/**
 * Holder for the website screen: the address field, home button, loading bar, tabs card,
 * pull-to-refresh wrapper, tab counter and page WebView. All fields are final and non-null.
 */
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

    /**
     * Each parameter has its own type, so a misordered call fails to compile. The root is passed
     * apart from its children.
     */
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
}
