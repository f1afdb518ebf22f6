package com.telsaro.android.ui.showcase.target;

/**
 * Target for showcase
 */
public interface Target {
}
