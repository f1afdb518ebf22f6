package com.telsaro.android.ui.showcase;

/**
 * Detach listener interface
 */
public interface DetachedListener {
}
