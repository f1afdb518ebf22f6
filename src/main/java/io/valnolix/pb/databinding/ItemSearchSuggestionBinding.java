/*
 * Binds R.layout.item_search_suggestion, a LinearLayout root with one suggestion text, and exposes
 * that text and the root through final fields.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchSuggestionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up below the root; if it is absent, bind throws naming this ID.
     */
    @NonNull
    public final TextView tvSearchSuggestions;

    public ItemSearchSuggestionBinding(@NonNull LinearLayout rootView,
        @NonNull TextView tvSearchSuggestions) {
        this.rootView = rootView;
        this.tvSearchSuggestions = tvSearchSuggestions;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout root typed as View, which satisfies ViewBinding.
        return rootView;
    }

    @NonNull
    public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Omitting parent leaves the root without container LayoutParams and detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater never attaches; parent only supplies LayoutParams, and addView attaches the
        // view when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.tvSearchSuggestions;
            TextView tvSearchSuggestions = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchSuggestions == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after the lookup succeeds; a layout with another
            // root class throws ClassCastException here.
            return new ItemSearchSuggestionBinding((LinearLayout) rootView, tvSearchSuggestions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
