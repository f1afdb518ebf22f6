/*
 * Binds R.layout.item_onboarding_second_page, a ConstraintLayout root with one poster image.
 * inflate creates the tree, and bind checks that the image exists before constructing the binding.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemOnboardingSecondPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The only child exposed; bind fails with NullPointerException if the layout has no view with
     * this ID below the root.
     */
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

    @NonNull
    public static ItemOnboardingSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnboardingSecondPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater is told not to attach, so attaching is controlled by attachToParent alone;
        // a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.item_onboarding_second_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnboardingSecondPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ivPoster;
            ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            // The root cast is done last, so a missing ivPoster is reported before a wrong root
            // type would raise ClassCastException.
            return new ItemOnboardingSecondPageBinding((ConstraintLayout) rootView, ivPoster);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
