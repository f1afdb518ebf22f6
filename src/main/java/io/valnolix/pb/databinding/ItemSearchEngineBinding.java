/*
 * Binds R.layout.item_search_engine, a ConstraintLayout root containing a MaterialCardView plus a
 * check image, an icon and a title. bind looks up all four children by ID in order and builds the
 * binding only when each is found, throwing on the first gap. Unlike
 * ItemBoardingSearchEngineBinding, the card here is a child found by lookup rather than the root,
 * so it is a different object from rootView.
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

import com.google.android.material.card.MaterialCardView;

public final class ItemSearchEngineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivSearchEngineIcon;

    /**
     * A child of the root located through findChildViewById, so it is distinct from rootView.
     */
    @NonNull
    public final MaterialCardView mcvSearchEngine;

    @NonNull
    public final TextView tvSearchEngineTitle;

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

    @NonNull
    public static ItemSearchEngineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchEngineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // inflate never lets the inflater attach; attachToParent controls the addView below, which
        // throws if parent is null.
        View root = inflater.inflate(R.layout.item_search_engine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchEngineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivSearchEngineIcon;
            ImageView ivSearchEngineIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchEngineIcon == null) {
                break missingId;
            }

            // The card is searched among the root's descendants; if the layout made it the root
            // instead, this lookup would return null and bind would throw for this ID.
            id = R.id.mcvSearchEngine;
            MaterialCardView mcvSearchEngine = ViewBindings.findChildViewById(rootView, id);
            if (mcvSearchEngine == null) {
                break missingId;
            }

            id = R.id.tvSearchEngineTitle;
            TextView tvSearchEngineTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchEngineTitle == null) {
                break missingId;
            }

            return new ItemSearchEngineBinding((ConstraintLayout) rootView, ivCheck, ivSearchEngineIcon, mcvSearchEngine, tvSearchEngineTitle);
        }
        // id here is whichever of the four IDs failed first, for example R.id.mcvSearchEngine when
        // both images exist but the card does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
