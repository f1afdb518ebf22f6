package io.valnolix.pb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Onboarding page holder whose only child reference is the search engine list. getRoot returns the
 * ConstraintLayout itself.
 */
public final class ItemOnboardingFourthPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSearchEngines;

    public ItemOnboardingFourthPageBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView rvSearchEngines) {
        this.rootView = rootView;
        this.rvSearchEngines = rvSearchEngines;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
