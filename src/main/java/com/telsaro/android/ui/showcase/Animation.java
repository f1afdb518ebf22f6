package com.telsaro.android.ui.showcase;

/**
 * Base animation class
 */
public abstract class Animation {
	/**
	 * Milliseconds, the same unit as System.currentTimeMillis() in update.
	 */
	static final long ANIMATION_DURATION = 300;
	/**
	 * 0 means not started; the first update call stamps the real start time.
	 */
	public long mStartTime = 0;
	public boolean mDone = false;

	public long mCurrentTime = 0;

	/**
	 * Update the view (callback method)
	 * @param object will be cast to expected object for the animation type (example View)
	 */
	public abstract void onUpdate(Object object);

	/**
	 * @return fraction of animation progression
	 */
	public final float getElapsedFraction() {
		// Not clamped. For example, start 1000 and now 1150 give 0.5; after 1300 the result
		// exceeds 1.
		return ((float)(mCurrentTime - mStartTime) / ANIMATION_DURATION);
	}

	/**
	 * Update the animation
	 * @param object will be cast to expected object for the animation type (example View)
	 * @return true if the animation is done
	 */
	public final boolean update(Object object) {
		if (mStartTime == 0) {
			mStartTime = System.currentTimeMillis();
		}

		mCurrentTime = System.currentTimeMillis();
		onUpdate(object);

		if (!mDone && mStartTime != 0) {
			long remainingTime = Math.max(mStartTime + ANIMATION_DURATION - mCurrentTime, 0);
			// No more time left to change...
			if (remainingTime == 0) {
				// Once set, mDone stays true; nothing here clears it.
				mDone = true;
			}
		}

		return mDone;
	}
}
