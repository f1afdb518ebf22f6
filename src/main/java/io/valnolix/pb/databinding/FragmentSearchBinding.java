package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchBinding implements ViewBinding {
    public final AppCompatEditText etSearch;
    public final ImageButton ibGoHome;
    public final ConstraintLayout rootView;
    public final RecyclerView rvSuggestions;

    /**
     * Takes the root first, then the views in alphabetical order. getRoot returns that root.
     */
    public FragmentSearchBinding(ConstraintLayout rootView, AppCompatEditText etSearch, ImageButton ibGoHome, RecyclerView rvSuggestions) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ibGoHome = ibGoHome;
        this.rvSuggestions = rvSuggestions;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
