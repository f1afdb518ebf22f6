/*
 * Holds typed references to the tabs screen's home button, tabs list, close-all label and count
 * label. inflate builds fragment_tabs, attaches it to the parent only on request, and hands it to
 * bind. bind checks the four required children in order and throws NullPointerException naming the
 * first missing one.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTabsBinding implements ViewBinding {
    public final ImageButton ibGoHome;
    public final RecyclerView rvTabs;
    public final ConstraintLayout rootView;
    public final TextView tvCloseAllTabs;
    public final TextView tvTabsCount;

    /**
     * Parameters are positional and two of them are TextView, so swapping tvCloseAllTabs and
     * tvTabsCount still compiles but binds the wrong labels.
     */
    public FragmentTabsBinding(ConstraintLayout rootView, ImageButton ibGoHome, RecyclerView rvTabs, TextView tvCloseAllTabs, TextView tvTabsCount) {
        this.rootView = rootView;
        this.ibGoHome = ibGoHome;
        this.rvTabs = rvTabs;
        this.tvCloseAllTabs = tvCloseAllTabs;
        this.tvTabsCount = tvTabsCount;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent provides layout params; attaching is left to the step below, so it happens at
        // most once.
        View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is assigned before each lookup, so after a break it holds the failing view's id.
            id = R.id.ibGoHome;
            ImageButton ibGoHome = ViewBindings.findChildViewById(rootView, id);
            if (ibGoHome == null) {
                break missingId;
            }

            id = R.id.rvTabs;
            RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
            if (rvTabs == null) {
                break missingId;
            }

            id = R.id.tvCloseAllTabs;
            TextView tvCloseAllTabs = ViewBindings.findChildViewById(rootView, id);
            if (tvCloseAllTabs == null) {
                break missingId;
            }

            id = R.id.tvTabsCount;
            TextView tvTabsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTabsCount == null) {
                break missingId;
            }

            // Reached only once all four children are found; the root cast to ConstraintLayout can
            // still throw ClassCastException.
            return new FragmentTabsBinding((ConstraintLayout) rootView, ibGoHome, rvTabs, tvCloseAllTabs, tvTabsCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is partially bound: when a child is absent, this exception is the only outcome.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
