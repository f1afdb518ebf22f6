package io.valnolix.pb.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentOnboardingBinding implements ViewBinding {
    public final DotsIndicator dotsPager;
    public final MaterialButton mbtnGo;
    public final ConstraintLayout rootView;
    public final ViewPager2 vpOnBoarding;

    /**
     * Takes the root first, then the views in alphabetical order. Every field is set once here.
     */
    public FragmentOnboardingBinding(ConstraintLayout rootView, DotsIndicator dotsPager, MaterialButton mbtnGo, ViewPager2 vpOnBoarding) {
        this.rootView = rootView;
        this.dotsPager = dotsPager;
        this.mbtnGo = mbtnGo;
        this.vpOnBoarding = vpOnBoarding;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
