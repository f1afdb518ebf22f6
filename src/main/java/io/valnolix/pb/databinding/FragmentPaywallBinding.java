/*
 * Holds typed references to the paywall screen's seventeen required views and its ConstraintLayout
 * root. inflate builds fragment_paywall without attaching it, attaches it only when asked, and
 * passes the root to bind. bind resolves the children in a fixed order and builds the binding only
 * when each one is present. The first absent child ends binding with a NullPointerException naming
 * its resource. The fields are final, so a binding keeps pointing at the tree it was built from.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPaywallBinding implements ViewBinding {
    public final MaterialButton btnSubscribe;
    public final FrameLayout flSubscriptions;
    public final ImageButton ibtnClose;
    public final ImageView ivCheckMonthlyState;
    public final ImageView ivCheckWeeklyState;
    public final MaterialCardView mcvMonthlySubscription;
    public final MaterialCardView mcvWeeklySubscription;
    /**
     * Cast from bind's input, so the layout root must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final SwitchCompat switchFreeTrial;
    public final TextView tvBenefit;
    public final TextView tvFreeTrial;
    public final TextView tvMonthlyFreeTrial;
    public final TextView tvMonthlyPrice;
    public final TextView tvMonthlyPriceWithFreeTrial;
    public final TextView tvPrivacyPolicy;
    public final TextView tvRestore;
    public final TextView tvTermsOfUse;
    public final TextView tvWeeklyPrice;

    /**
     * Parameters are positional and nine of them are TextView, so swapping two of those still
     * compiles but binds the wrong views.
     */
    public FragmentPaywallBinding(ConstraintLayout rootView, MaterialButton btnSubscribe, FrameLayout flSubscriptions, ImageButton ibtnClose, ImageView ivCheckMonthlyState, ImageView ivCheckWeeklyState, MaterialCardView mcvMonthlySubscription, MaterialCardView mcvWeeklySubscription, SwitchCompat switchFreeTrial, TextView tvBenefit, TextView tvFreeTrial, TextView tvMonthlyFreeTrial, TextView tvMonthlyPrice, TextView tvMonthlyPriceWithFreeTrial, TextView tvPrivacyPolicy, TextView tvRestore, TextView tvTermsOfUse, TextView tvWeeklyPrice) {
        this.rootView = rootView;
        this.btnSubscribe = btnSubscribe;
        this.flSubscriptions = flSubscriptions;
        this.ibtnClose = ibtnClose;
        this.ivCheckMonthlyState = ivCheckMonthlyState;
        this.ivCheckWeeklyState = ivCheckWeeklyState;
        this.mcvMonthlySubscription = mcvMonthlySubscription;
        this.mcvWeeklySubscription = mcvWeeklySubscription;
        this.switchFreeTrial = switchFreeTrial;
        this.tvBenefit = tvBenefit;
        this.tvFreeTrial = tvFreeTrial;
        this.tvMonthlyFreeTrial = tvMonthlyFreeTrial;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvMonthlyPriceWithFreeTrial = tvMonthlyPriceWithFreeTrial;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRestore = tvRestore;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvWeeklyPrice = tvWeeklyPrice;
    }

    @Override
    public final View getRoot() {
        // Returns the stored root; no view is created or looked up.
        return this.rootView;
    }

    @NonNull
    public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML are not applied and the tree
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attach is false here even when it was requested, so the tree is added once, by the
        // addView below.
        View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaywallBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out of this labelled block and jumps past the constructor to the
        // error code, with id left at the view that failed.
        missingId: {
            // Setting id before each lookup is what lets the error name the missing view instead
            // of the last one found.
            id = R.id.btnSubscribe;
            // Searches beneath rootView, not rootView itself; a match of another class throws
            // ClassCastException at this assignment.
            MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }

            id = R.id.flSubscriptions;
            FrameLayout flSubscriptions = ViewBindings.findChildViewById(rootView, id);
            if (flSubscriptions == null) {
                break missingId;
            }

            id = R.id.ibtnClose;
            ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
            if (ibtnClose == null) {
                break missingId;
            }

            id = R.id.ivCheckMonthlyState;
            ImageView ivCheckMonthlyState = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckMonthlyState == null) {
                break missingId;
            }

            id = R.id.ivCheckWeeklyState;
            ImageView ivCheckWeeklyState = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckWeeklyState == null) {
                break missingId;
            }

            id = R.id.mcvMonthlySubscription;
            MaterialCardView mcvMonthlySubscription = ViewBindings.findChildViewById(rootView, id);
            if (mcvMonthlySubscription == null) {
                break missingId;
            }

            id = R.id.mcvWeeklySubscription;
            MaterialCardView mcvWeeklySubscription = ViewBindings.findChildViewById(rootView, id);
            if (mcvWeeklySubscription == null) {
                break missingId;
            }

            // Checks run in this fixed order, so when several views are absent only the earliest
            // is reported, for example btnSubscribe ahead of switchFreeTrial.
            id = R.id.switchFreeTrial;
            SwitchCompat switchFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (switchFreeTrial == null) {
                break missingId;
            }

            id = R.id.tvBenefit;
            TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
            if (tvBenefit == null) {
                break missingId;
            }

            id = R.id.tvFreeTrial;
            TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTrial == null) {
                break missingId;
            }

            id = R.id.tvMonthlyFreeTrial;
            TextView tvMonthlyFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyFreeTrial == null) {
                break missingId;
            }

            id = R.id.tvMonthlyPrice;
            TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyPrice == null) {
                break missingId;
            }

            id = R.id.tvMonthlyPriceWithFreeTrial;
            TextView tvMonthlyPriceWithFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyPriceWithFreeTrial == null) {
                break missingId;
            }

            id = R.id.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tvRestore;
            TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            id = R.id.tvTermsOfUse;
            TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsOfUse == null) {
                break missingId;
            }

            // Last of the seventeen checks; once past it, every constructor argument below is
            // non-null.
            id = R.id.tvWeeklyPrice;
            TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklyPrice == null) {
                break missingId;
            }

            // The root is cast only after every child has been found.
            return new FragmentPaywallBinding((ConstraintLayout) rootView, btnSubscribe, flSubscriptions, ibtnClose, ivCheckMonthlyState, ivCheckWeeklyState, mcvMonthlySubscription, mcvWeeklySubscription, switchFreeTrial, tvBenefit, tvFreeTrial, tvMonthlyFreeTrial, tvMonthlyPrice, tvMonthlyPriceWithFreeTrial, tvPrivacyPolicy, tvRestore, tvTermsOfUse, tvWeeklyPrice);
        }
        // getResourceName returns the qualified package:type/entry name, for example one ending in
        // id/tvWeeklyPrice when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is the only signal of a missing view; no partial binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
