package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holder for a tab entry: close button, ivWebScreen image, link text, and the two cards mcvTab and
 * mcvPlus.
 */
public final class ItemTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageButton ibnClose;

    @NonNull
    public final ImageView ivWebScreen;

    @NonNull
    public final MaterialCardView mcvPlus;

    @NonNull
    public final MaterialCardView mcvTab;

    @NonNull
    public final TextView tvLink;

    /**
     * mcvPlus and mcvTab share a type, so only the order of these two arguments tells the cards
     * apart.
     */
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
}
