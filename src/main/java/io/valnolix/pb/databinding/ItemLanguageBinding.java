package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holder for one language row, rooted in a MaterialCardView.
 */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView clLanguage;

    @NonNull
    public final ImageView ivServerState;

    @NonNull
    public final TextView tvLanguage;

    /**
     * rootView and clLanguage share the type MaterialCardView, so swapping them still compiles but
     * binds the wrong card.
     */
    public ItemLanguageBinding(@NonNull MaterialCardView rootView,
        @NonNull MaterialCardView clLanguage, @NonNull ImageView ivServerState,
        @NonNull TextView tvLanguage) {
        this.rootView = rootView;
        this.clLanguage = clLanguage;
        this.ivServerState = ivServerState;
        this.tvLanguage = tvLanguage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
