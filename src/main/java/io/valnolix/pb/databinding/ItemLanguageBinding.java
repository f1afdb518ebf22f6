/*
 * Binds R.layout.item_language, a MaterialCardView root with a state image and a language text.
 * bind reuses the root as clLanguage and then looks up the two children in order, so a constructed
 * instance has both. A missing child raises NullPointerException naming it.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * Refers to the same MaterialCardView as rootView, not to a separate child view.
     */
    @NonNull
    public final MaterialCardView clLanguage;

    @NonNull
    public final ImageView ivServerState;

    @NonNull
    public final TextView tvLanguage;

    public ItemLanguageBinding(@NonNull MaterialCardView rootView,
        @NonNull MaterialCardView clLanguage, @NonNull ImageView ivServerState,
        @NonNull TextView tvLanguage) {
        this.rootView = rootView;
        this.clLanguage = clLanguage;
        this.ivServerState = ivServerState;
        this.tvLanguage = tvLanguage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflation never attaches by itself; attachToParent triggers addView afterwards, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The card is the root, which findChildViewById never matches, so it is taken by cast;
            // a root that is not a MaterialCardView throws ClassCastException before any ID is
            // checked.
            MaterialCardView clLanguage = (MaterialCardView) rootView;

            id = R.id.ivServerState;
            ImageView ivServerState = ViewBindings.findChildViewById(rootView, id);
            if (ivServerState == null) {
                break missingId;
            }

            // Checked after ivServerState, so when both are missing the message names
            // ivServerState and this lookup never runs.
            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            return new ItemLanguageBinding((MaterialCardView) rootView, clLanguage, ivServerState, tvLanguage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
