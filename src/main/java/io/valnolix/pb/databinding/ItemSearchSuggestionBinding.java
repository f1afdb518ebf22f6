package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for one suggestion row: a LinearLayout root with a single TextView, returned unchanged by
 * getRoot.
 */
public final class ItemSearchSuggestionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvSearchSuggestions;

    public ItemSearchSuggestionBinding(@NonNull LinearLayout rootView,
        @NonNull TextView tvSearchSuggestions) {
        this.rootView = rootView;
        this.tvSearchSuggestions = tvSearchSuggestions;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
