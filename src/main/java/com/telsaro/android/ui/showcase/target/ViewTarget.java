/*
 * Adapts a view to the showcase's Target and computes a fresh point on every call, so a view that
 * has moved is followed.
 */
package com.telsaro.android.ui.showcase.target;

import android.graphics.Point;
import android.view.View;

/**
 * A view to showcase; its point is the view's centre in window coordinates.
 */
public final class ViewTarget implements Target {
	public final View mView;

	public ViewTarget(View view) {
		mView = view;
	}

	public final Point getPoint() {
		int[] location = new int[2];
		mView.getLocationInWindow(location);
		// A 100 by 40 view at window position (20, 300) gives (70, 320).
		return new Point(location[0] + mView.getWidth() / 2, location[1] + mView.getHeight() / 2);
	}
}
