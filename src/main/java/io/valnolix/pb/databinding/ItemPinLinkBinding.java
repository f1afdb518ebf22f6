package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for a pinned link tile, holding a logo image and the site name text. Both are non-null
 * and fixed once constructed.
 */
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
}
