package io.valnolix.pb.databinding;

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

/**
 * Holds the paywall layout's views. Every field is final and is set only in the constructor.
 */
public final class FragmentPaywallBinding implements ViewBinding {
    public final MaterialButton btnSubscribe;
    public final FrameLayout flSubscriptions;
    public final ImageButton ibtnClose;
    public final ImageView ivCheckMonthlyState;
    public final ImageView ivCheckWeeklyState;
    public final MaterialCardView mcvMonthlySubscription;
    public final MaterialCardView mcvWeeklySubscription;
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
     * rootView comes first, then the views in alphabetical order. Two ImageViews, two
     * MaterialCardViews and nine TextViews share types, so swapped arguments compile silently and
     * bind the wrong views.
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
        // Returns the root passed to the constructor, as ViewBinding requires.
        return this.rootView;
    }
}
