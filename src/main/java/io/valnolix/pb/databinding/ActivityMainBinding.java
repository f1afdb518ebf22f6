/*
 * Binds the main layout, a DrawerLayout root with one required fragment container child. inflate
 * builds the tree detached, attaches it only when asked, and passes it to bind. bind throws
 * NullPointerException naming the id if the container is absent.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * getRoot casts by this value: 0 gives DrawerLayout and any other value gives
     * ConstraintLayout. A root of the other class makes that cast throw ClassCastException.
     */
    public final int classId;
    public final ViewGroup layoutNavHost;
    public final ViewGroup rootView;

    public ActivityMainBinding(ViewGroup rootView, ViewGroup layoutNavHost, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.layoutNavHost = layoutNavHost;
    }

    @Override
    public final View getRoot() {
        switch (this.classId) {
            case 0:
                return (DrawerLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Inflates activity_main (classId 0: DrawerLayout root holding the nav host container).
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view inflated from activity_main, giving classId 0.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id = R.id.navHostFragment;
        // Searches beneath rootView, not rootView itself, and returns null when nothing matches.
        FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
        if (navHostFragment == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Because of this cast to DrawerLayout, a root of any other class throws
        // ClassCastException here.
        return new ActivityMainBinding((DrawerLayout) rootView, navHostFragment, 0);
    }
}
