package io.valnolix.pb.ui.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.CoroutineLiveData$1;
import androidx.viewbinding.ViewBinding;
import androidx.work.impl.utils.CancelWorkRunnable$forId$1;

import io.valnolix.pb.core.base.BaseFragment;
import io.valnolix.pb.databinding.ItemOnboardingFirstPageBinding;
import io.valnolix.pb.ui.tab.TabsFragment$special$$inlined$viewModels$default$3;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;
import kotlin.time.DurationKt;

import org.slf4j.helpers.Util;

public final class OnBoardingFirstPage extends BaseFragment<ItemOnboardingFirstPageBinding, OnBoardingViewModel> {

    public OnBoardingFirstPage() {
        super();
        CoroutineLiveData$1 ownerProducer = new CoroutineLiveData$1(this, 14);
        // NONE mode does no locking, so this lazy must only be resolved from a single thread.
        Lazy owner = DurationKt.lazy(LazyThreadSafetyMode.NONE, new CoroutineLiveData$1(ownerProducer, 15));
        Util.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class),
                new TabsFragment$special$$inlined$viewModels$default$3(owner, 3),
                new TabsFragment$special$$inlined$viewModels$default$3(owner, 4),
                new CancelWorkRunnable$forId$1(7, this, owner));
    }

    @Override
    public final ViewBinding inflateViewBinding() {
        // Inflated with no parent, so layout params from the root's XML are not applied. The root
        // must be a ConstraintLayout for the cast below.
        View view = getLayoutInflater().inflate(2131558476, null, false);
        // Each required child view is checked in turn; the first missing one is reported.
        int missingId = 2131362140;
        if ((ImageView) CharsKt.findChildViewById(2131362140, view) != null) {
            missingId = 2131362505;
            if ((TextView) CharsKt.findChildViewById(2131362505, view) != null) {
                missingId = 2131362511;
                if ((TextView) CharsKt.findChildViewById(2131362511, view) != null) {
                    return new ItemOnboardingFirstPageBinding((ConstraintLayout) view, 0);
                }
            }
        }
        // Reports the resource name rather than the raw ID, so the missing view can be identified.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
