package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holder for a server row: state icon, flag, country name, IP address and the premium-or-free
 * label.
 */
public final class ItemServerBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ImageView ivServerState;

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

    /**
     * Three TextView parameters and two MaterialCardView ones are passed by position. A misordered
     * call compiles and puts text in the wrong field.
     */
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
}
