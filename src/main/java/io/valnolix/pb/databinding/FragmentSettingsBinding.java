/*
 * Holds typed references to the settings screen's language row, back control and language label.
 * inflate makes fragment_settings detached, attaches it if asked, and then bind finds the three
 * required children in order. The first missing child ends binding in a NullPointerException that
 * names its resource.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsBinding implements ViewBinding {
    public final ConstraintLayout clChangeLanguage;
    public final ImageView ibtnBack;
    public final ConstraintLayout rootView;
    public final TextView tvLanguage;

    /**
     * Plain field assignment; the views are checked only in bind, not here.
     */
    public FragmentSettingsBinding(ConstraintLayout rootView, ConstraintLayout clChangeLanguage, ImageView ibtnBack, TextView tvLanguage) {
        this.rootView = rootView;
        this.clChangeLanguage = clChangeLanguage;
        this.ibtnBack = ibtnBack;
        this.tvLanguage = tvLanguage;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing the parent without attaching gives the root that parent's layout params while
        // the tree stays detached.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent only the earliest one in
            // this order is named.
            id = R.id.clChangeLanguage;
            ConstraintLayout clChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clChangeLanguage == null) {
                break missingId;
            }

            id = R.id.ibtnBack;
            ImageView ibtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ibtnBack == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            // Built only when all three lookups returned views; the root is cast to
            // ConstraintLayout here.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, clChangeLanguage, ibtnBack, tvLanguage);
        }
        // getResourceName gives the full package:type/entry form of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
