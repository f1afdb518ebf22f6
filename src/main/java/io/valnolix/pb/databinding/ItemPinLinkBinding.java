/*
 * Binds R.layout.item_pin_link, a ConstraintLayout root with a logo image and a website-name text.
 * bind finds both by ID, logo first, and only then constructs the instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPinLinkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPinLogo;

    @NonNull
    public final TextView tvWebsiteName;

    public ItemPinLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPinLogo,
        @NonNull TextView tvWebsiteName) {
        this.rootView = rootView;
        this.ivPinLogo = ivPinLogo;
        this.tvWebsiteName = tvWebsiteName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPinLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container LayoutParams and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPinLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attachment is never left to the inflater; the addView below attaches when asked, so
        // parent cannot be null in that case.
        View root = inflater.inflate(R.layout.item_pin_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPinLinkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Order matters only for the error: if both views are missing, id still holds
            // R.id.ivPinLogo at the break, so the message names the logo and tvWebsiteName is not
            // searched.
            id = R.id.ivPinLogo;
            ImageView ivPinLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivPinLogo == null) {
                break missingId;
            }

            id = R.id.tvWebsiteName;
            TextView tvWebsiteName = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsiteName == null) {
                break missingId;
            }

            return new ItemPinLinkBinding((ConstraintLayout) rootView, ivPinLogo, tvWebsiteName);
        }
        // getResourceName maps the ID back to its package:type/entry name so the exception message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
