package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTabsBinding implements ViewBinding {
    public final ImageButton ibGoHome;
    public final RecyclerView rvTabs;
    public final ConstraintLayout rootView;
    public final TextView tvCloseAllTabs;
    public final TextView tvTabsCount;

    /**
     * Takes the root first, then the views alphabetically. The two TextViews share a type, so
     * swapping them still compiles.
     */
    public FragmentTabsBinding(ConstraintLayout rootView, ImageButton ibGoHome, RecyclerView rvTabs, TextView tvCloseAllTabs, TextView tvTabsCount) {
        this.rootView = rootView;
        this.ibGoHome = ibGoHome;
        this.rvTabs = rvTabs;
        this.tvCloseAllTabs = tvCloseAllTabs;
        this.tvTabsCount = tvTabsCount;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
