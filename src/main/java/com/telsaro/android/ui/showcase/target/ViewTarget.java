package com.telsaro.android.ui.showcase.target;

import android.graphics.Point;
import android.view.View;

/**
 * Target for showcase, for a View
 */
public final class ViewTarget implements Target {
	private final View mView;

	public ViewTarget(View view) {
		mView = view;
	}

	/**
	 * @return the centre of the view in window coordinates
	 */
	public final Point getPoint() {
		int[] location = new int[2];
		mView.getLocationInWindow(location);
		return new Point(location[0] + mView.getWidth() / 2, location[1] + mView.getHeight() / 2);
	}
}
