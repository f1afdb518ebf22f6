package com.telsaro.android.ui.showcase;

import android.graphics.Point;

import com.telsaro.android.ui.showcase.target.Target;

import com.telsaro.android.ui.showcase.target.ViewTarget;

/**
 * Circle shape around a showcase target
 */
public final class CircleShape {
	public int mRadius = 0;
	public Target mTarget = null;

	/**
	 * @return current point for the target, null if no target is set
	 */
	public final Point getPoint() {
		if (mTarget != null) {
			// The target must be of this concrete type or the cast throws ClassCastException.
			return ((ViewTarget) mTarget).getPoint();
		}
		return null;
	}
}
