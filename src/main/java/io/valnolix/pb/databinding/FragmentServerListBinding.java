/*
 * Holds typed references to the server list screen's back control and servers list. bind resolves
 * both children beneath the root in order and throws NullPointerException with the resource name
 * of the first one missing. inflate builds fragment_server_list and attaches it only when asked.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentServerListBinding implements ViewBinding {
    /**
     * Typed as ImageView, so any ImageView subclass, ImageButton included, passes the cast in
     * bind.
     */
    public final ImageView ibtnBack;
    public final ConstraintLayout rootView;
    public final RecyclerView rvServers;

    public FragmentServerListBinding(ConstraintLayout rootView, ImageView ibtnBack, RecyclerView rvServers) {
        this.rootView = rootView;
        this.ibtnBack = ibtnBack;
        this.rvServers = rvServers;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated against the parent to get layout params, but not attached; attaching is the
        // separate step below.
        View root = inflater.inflate(R.layout.fragment_server_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServerListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ibtnBack;
            // findChildViewById returns null rather than throwing when no descendant has this id,
            // and the null check relies on that.
            ImageView ibtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtnBack == null) {
                break missingId;
            }

            id = R.id.rvServers;
            RecyclerView rvServers = ViewBindings.findChildViewById(rootView, id);
            if (rvServers == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // after both lookups pass.
            return new FragmentServerListBinding((ConstraintLayout) rootView, ibtnBack, rvServers);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
