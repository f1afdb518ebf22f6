package io.valnolix.pb.ui.onboarding;

/**
 * Empty interface that Hilt_OnBoardingFourthPage casts its component to inside inject.
 */
public interface OnBoardingFourthPage_GeneratedInjector {
}
