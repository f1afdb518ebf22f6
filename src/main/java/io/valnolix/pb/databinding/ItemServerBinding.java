/*
 * Binds R.layout.item_server, a MaterialCardView root holding a state image, a flag image and
 * three texts for country name, IP address and premium-or-free status. bind walks the IDs in field
 * order and reuses the root itself as mcvServer between the first and second lookups. It builds
 * the instance once all five children are found; otherwise it throws naming the first missing ID.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemServerBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ImageView ivServerState;

    /**
     * Alias of rootView: both fields hold the same MaterialCardView.
     */
    @NonNull
    public final MaterialCardView mcvServer;

    @NonNull
    public final ShapeableImageView sivFlag;

    @NonNull
    public final TextView tvCountryName;

    @NonNull
    public final TextView tvIPAddress;

    @NonNull
    public final TextView tvServerPremiumOrFree;

    public ItemServerBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivServerState,
        @NonNull MaterialCardView mcvServer, @NonNull ShapeableImageView sivFlag,
        @NonNull TextView tvCountryName, @NonNull TextView tvIPAddress,
        @NonNull TextView tvServerPremiumOrFree) {
        this.rootView = rootView;
        this.ivServerState = ivServerState;
        this.mcvServer = mcvServer;
        this.sivFlag = sivFlag;
        this.tvCountryName = tvCountryName;
        this.tvIPAddress = tvIPAddress;
        this.tvServerPremiumOrFree = tvServerPremiumOrFree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false so that only the addView below attaches the view; that call needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ivServerState;
            ImageView ivServerState = ViewBindings.findChildViewById(rootView, id);
            if (ivServerState == null) {
                break missingId;
            }

            // The card is the root, which findChildViewById cannot return because it searches only
            // the children, so it is cast instead. This step cannot break out, and a root that is
            // not a MaterialCardView throws ClassCastException here.
            MaterialCardView mcvServer = (MaterialCardView) rootView;

            id = R.id.sivFlag;
            ShapeableImageView sivFlag = ViewBindings.findChildViewById(rootView, id);
            if (sivFlag == null) {
                break missingId;
            }

            id = R.id.tvCountryName;
            TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryName == null) {
                break missingId;
            }

            // If ivServerState, sivFlag and tvCountryName were found but this lookup fails, id is
            // R.id.tvIPAddress at the break and tvServerPremiumOrFree is never searched.
            id = R.id.tvIPAddress;
            TextView tvIPAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvIPAddress == null) {
                break missingId;
            }

            id = R.id.tvServerPremiumOrFree;
            TextView tvServerPremiumOrFree = ViewBindings.findChildViewById(rootView, id);
            if (tvServerPremiumOrFree == null) {
                break missingId;
            }

            return new ItemServerBinding((MaterialCardView) rootView, ivServerState, mcvServer, sivFlag, tvCountryName, tvIPAddress, tvServerPremiumOrFree);
        }
        // Reached only via a break; the message carries the full resource name of the ID that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
