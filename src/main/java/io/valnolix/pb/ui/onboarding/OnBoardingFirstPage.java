/*
 * First onboarding page. It inflates the first-page layout into a binding and checks for the
 * poster, description and title views. The constructor sets up a lazy OnBoardingViewModel lookup
 * scoped to this fragment. If a required view is missing, inflateViewBinding throws a
 * NullPointerException naming the first view it could not find.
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

public final class OnBoardingFirstPage extends BaseFragment<ItemOnboardingFirstPageBinding, OnBoardingViewModel> {

    public OnBoardingFirstPage() {
        super();
        Function0<Fragment> ownerProducer = () -> this;
        // The owner resolves to this fragment on first use. NONE mode does no locking, so the
        // value must not be resolved from several threads at once.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ownerProducer.invoke());
        // The store, extras and factory all come from the owner. A Fragment provides a default
        // factory, so the HasDefaultViewModelProviderFactory branches are the ones taken.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class),
                () -> owner.getValue().getViewModelStore(),
                () -> owner.getValue() instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE,
                () -> owner.getValue() instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner.getValue()).getDefaultViewModelProviderFactory() : getDefaultViewModelProviderFactory());
    }

    @Override
    public final ItemOnboardingFirstPageBinding inflateViewBinding() {
        // Inflated with no parent and not attached, so the root gets no layout params from a
        // container.
        View view = getLayoutInflater().inflate(R.layout.item_onboarding_first_page, null, false);
        // Each required child view is checked in turn; the first missing one is reported.
        int missingId = R.id.ivPoster;
        // For example, if ivPoster and tvDescription are present but tvTitle is absent, missingId
        // ends as tvTitle and the exception names that resource.
        if (ViewBindings.findChildViewById(view, R.id.ivPoster) != null) {
            missingId = R.id.tvDescription;
            if (ViewBindings.findChildViewById(view, R.id.tvDescription) != null) {
                missingId = R.id.tvTitle;
                if (ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                    return new ItemOnboardingFirstPageBinding((ConstraintLayout) view, 0);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
