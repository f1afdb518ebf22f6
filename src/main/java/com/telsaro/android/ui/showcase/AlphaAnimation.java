/*
 * Fades a View linearly from mFromAlpha toward 0 over the base animation duration, and sets alpha
 * 0 once no time remains.
 */
package com.telsaro.android.ui.showcase;

import android.view.View;

/**
 * Animates alpha
 */
public final class AlphaAnimation extends Animation {
	public float mFromAlpha;

	@Override
	public final void onUpdate(Object object) {
		View view = (View)object;
		long remainingTime = Math.max(mStartTime + ANIMATION_DURATION - mCurrentTime, 0);
		float alpha = 0;

		if (remainingTime > 0) {
			alpha = mFromAlpha + getElapsedFraction() * (0 - mFromAlpha);
		}

		view.setAlpha(alpha);
	}
}
