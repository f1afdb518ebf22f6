package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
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

    /**
     * Inflates item_onboarding_first_page, the layout of classId 0.
     */
    @NonNull
    public static ItemOnboardingFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnboardingFirstPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_onboarding_first_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view inflated from item_onboarding_first_page (classId 0): ivPoster, tvDescription
     * and tvTitle must all be present.
     */
    @NonNull
    public static ItemOnboardingFirstPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ivPoster;
            ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemOnboardingFirstPageBinding((ConstraintLayout) rootView, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
