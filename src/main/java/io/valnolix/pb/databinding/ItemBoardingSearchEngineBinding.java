package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for an onboarding search engine row. Its root is itself a CardView.
 */
public final class ItemBoardingSearchEngineBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivSearchEngineIcon;

    @NonNull
    public final CardView mcvSearchEngine;

    @NonNull
    public final TextView tvSearchEngineTitle;

    /**
     * rootView and mcvSearchEngine are both CardView, and the two images are both ImageView.
     * Argument order alone decides which view is which.
     */
    public ItemBoardingSearchEngineBinding(@NonNull CardView rootView, @NonNull ImageView ivCheck,
        @NonNull ImageView ivSearchEngineIcon, @NonNull CardView mcvSearchEngine,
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
