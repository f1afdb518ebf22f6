/*
 * Holds typed references to the onboarding screen's three required views: a page indicator, a
 * button and a ViewPager2. bind looks them up in order and throws NullPointerException naming the
 * first missing id. inflate builds the fragment_onboarding tree and attaches it only when asked.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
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
     * Stores the arguments as given, with no checks; bind is the path that guarantees non-null
     * views.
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

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent supplies layout params for the root, but attach stays false, so the addView
        // below is the only attach.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is updated before each lookup, so the error reports the view that was actually
            // missing.
            id = R.id.dotsPager;
            DotsIndicator dotsPager = ViewBindings.findChildViewById(rootView, id);
            if (dotsPager == null) {
                break missingId;
            }

            id = R.id.mbtnGo;
            MaterialButton mbtnGo = ViewBindings.findChildViewById(rootView, id);
            if (mbtnGo == null) {
                break missingId;
            }

            id = R.id.vpOnBoarding;
            ViewPager2 vpOnBoarding = ViewBindings.findChildViewById(rootView, id);
            if (vpOnBoarding == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new FragmentOnboardingBinding((ConstraintLayout) rootView, dotsPager, mbtnGo, vpOnBoarding);
        }
        // The reported name is the full package:type/entry resource name of the first missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
