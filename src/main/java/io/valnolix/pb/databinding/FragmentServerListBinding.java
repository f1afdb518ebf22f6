package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentServerListBinding implements ViewBinding {
    public final ImageView ibtnBack;
    public final ConstraintLayout rootView;
    public final RecyclerView rvServers;

    /**
     * Takes the root first, then the views in alphabetical order. getRoot returns that root.
     */
    public FragmentServerListBinding(ConstraintLayout rootView, ImageView ibtnBack, RecyclerView rvServers) {
        this.rootView = rootView;
        this.ibtnBack = ibtnBack;
        this.rvServers = rvServers;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
