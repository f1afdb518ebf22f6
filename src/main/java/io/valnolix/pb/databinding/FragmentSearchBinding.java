/*
 * Holds typed references to the search screen's text field, home button and suggestions list.
 * inflate builds fragment_search detached, attaches it to the parent only on request, and then
 * bind resolves each required child in turn. A missing child ends binding with a
 * NullPointerException naming its resource; otherwise all three fields are non-null.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchBinding implements ViewBinding {
    public final AppCompatEditText etSearch;
    public final ImageButton ibGoHome;
    public final ConstraintLayout rootView;
    public final RecyclerView rvSuggestions;

    public FragmentSearchBinding(ConstraintLayout rootView, AppCompatEditText etSearch, ImageButton ibGoHome, RecyclerView rvSuggestions) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ibGoHome = ibGoHome;
        this.rvSuggestions = rvSuggestions;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from XML are not applied until some parent
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            // parent must be non-null here, because the nullable parameter is dereferenced when
            // attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.etSearch;
            // The lookup's generic result is cast to AppCompatEditText on assignment, so a view of
            // another class with this id throws ClassCastException.
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ibGoHome;
            ImageButton ibGoHome = ViewBindings.findChildViewById(rootView, id);
            if (ibGoHome == null) {
                break missingId;
            }

            id = R.id.rvSuggestions;
            RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
            if (rvSuggestions == null) {
                break missingId;
            }

            // The root is cast last, after the three children have been found.
            return new FragmentSearchBinding((ConstraintLayout) rootView, etSearch, ibGoHome, rvSuggestions);
        }
        // id still holds the failing lookup's id, because each step sets it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
