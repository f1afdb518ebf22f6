/*
 * Binds R.layout.item_onboarding_fourth_page, a ConstraintLayout root holding one RecyclerView.
 * bind requires that single child, and inflate builds the tree before binding it.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemOnboardingFourthPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by ID below the root in bind; bind sets neither an adapter nor a layout manager on it.
     */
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

    @NonNull
    public static ItemOnboardingFourthPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnboardingFourthPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // false keeps the inflater from attaching; the addView below is the only attach step and
        // needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_onboarding_fourth_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnboardingFourthPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // With a single required view the labelled block has one exit: if rvSearchEngines is
            // absent, id is already R.id.rvSearchEngines and the message names it.
            id = R.id.rvSearchEngines;
            RecyclerView rvSearchEngines = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchEngines == null) {
                break missingId;
            }

            return new ItemOnboardingFourthPageBinding((ConstraintLayout) rootView, rvSearchEngines);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
