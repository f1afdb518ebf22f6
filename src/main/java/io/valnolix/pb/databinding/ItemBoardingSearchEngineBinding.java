/*
 * Binds R.layout.item_boarding_search_engine, whose root is a CardView holding a check image, an
 * engine icon and a title text. inflate produces the tree, and bind checks the three child IDs in
 * order, throwing on the first missing one. The root is exposed twice, as rootView and as
 * mcvSearchEngine, both pointing at the same CardView object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemBoardingSearchEngineBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivSearchEngineIcon;

    /**
     * Same object as rootView; code that styles the card through this field changes the root view
     * itself.
     */
    @NonNull
    public final CardView mcvSearchEngine;

    @NonNull
    public final TextView tvSearchEngineTitle;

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

    @NonNull
    public static ItemBoardingSearchEngineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBoardingSearchEngineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater does not attach; when attachToParent is true the following addView does,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_boarding_search_engine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBoardingSearchEngineBinding bind(@NonNull View rootView) {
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

            // No lookup is made here because the card is the root itself, and
            // ViewBindings.findChildViewById only searches the root's children. The root is
            // therefore reused by cast and cannot trigger the missing-ID path.
            CardView mcvSearchEngine = (CardView) rootView;

            id = R.id.tvSearchEngineTitle;
            TextView tvSearchEngineTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchEngineTitle == null) {
                break missingId;
            }

            return new ItemBoardingSearchEngineBinding((CardView) rootView, ivCheck, ivSearchEngineIcon, mcvSearchEngine, tvSearchEngineTitle);
        }
        // Reached only after a break; id then holds ivCheck, ivSearchEngineIcon or
        // tvSearchEngineTitle, whichever lookup failed first, and getResourceName renders it as a
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
