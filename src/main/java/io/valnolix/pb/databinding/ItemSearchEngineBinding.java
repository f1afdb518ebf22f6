package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Search engine row. Unlike ItemBoardingSearchEngineBinding, its root is a ConstraintLayout and
 * the card is a MaterialCardView field.
 */
public final class ItemSearchEngineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivSearchEngineIcon;

    @NonNull
    public final MaterialCardView mcvSearchEngine;

    @NonNull
    public final TextView tvSearchEngineTitle;

    /**
     * ivCheck and ivSearchEngineIcon are both ImageView. If their order differs from the layout,
     * the check mark and icon swap without any error.
     */
    public ItemSearchEngineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
        @NonNull ImageView ivSearchEngineIcon, @NonNull MaterialCardView mcvSearchEngine,
        @NonNull TextView tvSearchEngineTitle) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivSearchEngineIcon = ivSearchEngineIcon;
        this.mcvSearchEngine = mcvSearchEngine;
        this.tvSearchEngineTitle = tvSearchEngineTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
