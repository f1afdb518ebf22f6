/*
 * Empty interface with no members, in the showcase package.
 */
package com.telsaro.android.ui.showcase;

public interface MaterialShowcase {
}
