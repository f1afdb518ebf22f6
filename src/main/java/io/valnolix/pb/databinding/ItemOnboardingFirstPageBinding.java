package io.valnolix.pb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemOnboardingFirstPageBinding implements ViewBinding {
    // Shared by several single-root layouts; selects which one this instance stands for
    public final int classId;

    @NonNull
    public final ConstraintLayout rootView;

    public ItemOnboardingFirstPageBinding(@NonNull ConstraintLayout rootView, int classId) {
        this.classId = classId;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Every classId, including unknown values, yields the same rootView. A layout sharing this
        // holder needs no new case.
        switch (classId) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
