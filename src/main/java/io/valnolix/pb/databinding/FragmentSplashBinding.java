package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvVersion;

    /**
     * The root is what getRoot returns; tvVersion is the only other view.
     */
    public FragmentSplashBinding(ConstraintLayout rootView, TextView tvVersion) {
        this.rootView = rootView;
        this.tvVersion = tvVersion;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
