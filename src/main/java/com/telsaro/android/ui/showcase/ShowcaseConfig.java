/*
 * Keeps showcase defaults in public, mutable static fields; the flag starts false and every number
 * starts at -1.
 */
package com.telsaro.android.ui.showcase;

/**
 * Global showcase defaults
 */
public abstract class ShowcaseConfig {
    public static boolean mInitialized = false;

    public static int mTargetRadiusDefault = -1;

    public static int mTargetPadding = -1;

    public static int mTargetNearBorderDistance = -1;

    public static int mBackgroundColorDefault = -1;

    public static int mDismissBackgroundColorDefault = -1;
}
