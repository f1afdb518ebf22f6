package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsBinding implements ViewBinding {
    public final ConstraintLayout clChangeLanguage;
    public final ImageView ibtnBack;
    public final ConstraintLayout rootView;
    public final TextView tvLanguage;

    /**
     * Takes the root first, then the views in alphabetical order. Every field is set once here.
     */
    public FragmentSettingsBinding(ConstraintLayout rootView, ConstraintLayout clChangeLanguage, ImageView ibtnBack, TextView tvLanguage) {
        this.rootView = rootView;
        this.clChangeLanguage = clChangeLanguage;
        this.ibtnBack = ibtnBack;
        this.tvLanguage = tvLanguage;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
