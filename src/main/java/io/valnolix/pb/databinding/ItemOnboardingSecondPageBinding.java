package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Onboarding page holder with a single poster image. getRoot always returns the ConstraintLayout,
 * never ivPoster.
 */
public final class ItemOnboardingSecondPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPoster;

    public ItemOnboardingSecondPageBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivPoster) {
        this.rootView = rootView;
        this.ivPoster = ivPoster;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
