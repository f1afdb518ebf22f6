package io.valnolix.pb.ui.onboarding;

import android.view.View;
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

public final class OnBoardingThirdPage extends BaseFragment<ItemOnboardingFirstPageBinding, OnBoardingViewModel> {

    public OnBoardingThirdPage() {
        super();
        CoroutineLiveData$1 ownerProducer = new CoroutineLiveData$1(this, 22);
        // NONE mode does no locking, so this lazy must only be resolved from a single thread.
        Lazy owner = DurationKt.lazy(LazyThreadSafetyMode.NONE, new CoroutineLiveData$1(ownerProducer, 23));
        Util.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class),
                new TabsFragment$special$$inlined$viewModels$default$3(owner, 11),
                new TabsFragment$special$$inlined$viewModels$default$3(owner, 12),
                new CancelWorkRunnable$forId$1(11, this, owner));
    }

    @Override
    public final ViewBinding inflateViewBinding() {
        View view = getLayoutInflater().inflate(2131558479, null, false);
        // This layout has only one required child. If it is missing, this throws before any
        // binding is built, naming the resource.
        if ((TextView) CharsKt.findChildViewById(2131362511, view) == null) {
            String resourceName = view.getResources().getResourceName(2131362511);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemOnboardingFirstPageBinding((ConstraintLayout) view, 1);
    }
}
