package io.valnolix.pb.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    public final int classId;
    public final ViewGroup layoutNavHost;
    public final ViewGroup rootView;

    public ActivityMainBinding(ViewGroup viewGroup, ViewGroup viewGroup2, int i) {
        this.classId = i;
        this.rootView = viewGroup;
        this.layoutNavHost = viewGroup2;
    }

    @Override
    public final View getRoot() {
        // classId 0 expects a DrawerLayout root and any other value a ConstraintLayout. A
        // mismatched root throws ClassCastException here.
        switch (this.classId) {
            case 0:
                return (DrawerLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
