/*
 * Typed access to the views of the update dialog layout. inflate() creates the layout and hands
 * its root to bind(). bind() looks up each required child by id and builds the holder, so callers
 * get non-null buttons and texts, or an exception naming the first id that was not found.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.valnolix.pb.R;

/**
 * Holder for the app update dialog (layout dialog_app_update): title, description and the update
 * and cancel buttons.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnUpdate;

    @NonNull
    public final TextView tvUpdateDescription;

    @NonNull
    public final TextView tvUpdateTitle;

    /**
     * Takes views that were already found; bind() is the usual way to get one.
     */
    public DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnUpdate,
        @NonNull TextView tvUpdateDescription, @NonNull TextView tvUpdateTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnUpdate = btnUpdate;
        this.tvUpdateDescription = tvUpdateDescription;
        this.tvUpdateTitle = tvUpdateTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout width and height in the root's XML are not applied, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates without attaching and adds the view by hand, so the parent's layout params
        // still apply and the returned root is the dialog's own view.
        View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out while id still holds the missing id; if btnUpdate is
        // absent, its id goes into the message below.
        missingId: {
            id = R.id.btnCancel;
            // Searches the root's descendants, so the views may sit inside nested groups.
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.tvUpdateDescription;
            TextView tvUpdateDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateDescription == null) {
                break missingId;
            }

            id = R.id.tvUpdateTitle;
            TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogAppUpdateBinding((ConstraintLayout) rootView, btnCancel, btnUpdate, tvUpdateDescription, tvUpdateTitle);
        }
        // getResourceName gives the id's package, type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
