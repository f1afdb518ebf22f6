/*
 * Third onboarding page. This fragment sets up a lazy OnBoardingViewModel lookup scoped to itself
 * and inflates the third-page layout into a binding.
 */
package io.valnolix.pb.ui.onboarding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import io.valnolix.pb.R;
import io.valnolix.pb.core.base.BaseFragment;
import io.valnolix.pb.databinding.ItemOnboardingFirstPageBinding;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.viewbinding.ViewBindings;

public final class OnBoardingThirdPage extends BaseFragment<ItemOnboardingFirstPageBinding, OnBoardingViewModel> {

    public OnBoardingThirdPage() {
        super();
        Function0<Fragment> ownerProducer = () -> this;
        // The owner lazily resolves to this fragment on first use, with no locking.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ownerProducer.invoke());
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class),
                () -> owner.getValue().getViewModelStore(),
                () -> owner.getValue() instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE,
                () -> owner.getValue() instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelProviderFactory() : getDefaultViewModelProviderFactory());
    }

    @Override
    public final ItemOnboardingFirstPageBinding inflateViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.item_onboarding_third_page, null, false);
        // Only tvTitle is required here, so a layout without it fails at once with a
        // NullPointerException naming that ID.
        if (ViewBindings.findChildViewById(view, R.id.tvTitle) == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reuses the first page's binding type, passing 1 as its second argument where the first
        // page passes 0.
        return new ItemOnboardingFirstPageBinding((ConstraintLayout) view, 1);
    }
}
