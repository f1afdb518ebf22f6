/*
 * Binds R.layout.item_tab, a FrameLayout root holding a close button, a web-screen image, a link
 * text and two MaterialCardViews, mcvTab and mcvPlus. inflate creates the tree, and bind finds all
 * five children by ID in order, constructing the binding only when each exists.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageButton ibnClose;

    @NonNull
    public final ImageView ivWebScreen;

    /**
     * Looked up by its own ID, separate from mcvTab; neither card is the root.
     */
    @NonNull
    public final MaterialCardView mcvPlus;

    @NonNull
    public final MaterialCardView mcvTab;

    @NonNull
    public final TextView tvLink;

    public ItemTabBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibnClose,
        @NonNull ImageView ivWebScreen, @NonNull MaterialCardView mcvPlus,
        @NonNull MaterialCardView mcvTab, @NonNull TextView tvLink) {
        this.rootView = rootView;
        this.ibnClose = ibnClose;
        this.ivWebScreen = ivWebScreen;
        this.mcvPlus = mcvPlus;
        this.mcvTab = mcvTab;
        this.tvLink = tvLink;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater is not asked to attach; the addView below does it when attachToParent is
        // true and then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ibnClose;
            ImageButton ibnClose = ViewBindings.findChildViewById(rootView, id);
            if (ibnClose == null) {
                break missingId;
            }

            id = R.id.ivWebScreen;
            ImageView ivWebScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivWebScreen == null) {
                break missingId;
            }

            // Both cards are required: a layout containing mcvTab but not mcvPlus still fails,
            // with id left at R.id.mcvPlus and mcvTab never searched, since mcvPlus is checked
            // first.
            id = R.id.mcvPlus;
            MaterialCardView mcvPlus = ViewBindings.findChildViewById(rootView, id);
            if (mcvPlus == null) {
                break missingId;
            }

            id = R.id.mcvTab;
            MaterialCardView mcvTab = ViewBindings.findChildViewById(rootView, id);
            if (mcvTab == null) {
                break missingId;
            }

            id = R.id.tvLink;
            TextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all five lookups pass, so a missing child
            // is reported before a wrong root type raises ClassCastException.
            return new ItemTabBinding((FrameLayout) rootView, ibnClose, ivWebScreen, mcvPlus, mcvTab, tvLink);
        }
        // getResourceName expands the failed ID into its package:type/entry form for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
