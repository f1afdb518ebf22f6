package com.telsaro.android.ui.showcase;


/**
 * Animates a CircleShape's radius from mStartRadius to mEndRadius over the base duration.
 */
public final class CircularShapeAnimation extends Animation {

	public final int mStartRadius;
	public final int mEndRadius;
	public final int mAlgorithm;

	public CircularShapeAnimation(int fromRadius, int toRadius, int algorithm) {
		mStartRadius = fromRadius;
		mEndRadius = toRadius;
		mAlgorithm = algorithm;
	}

	@Override
	public final void onUpdate(Object object) {
		CircleShape circleShape = (CircleShape)object;
		long remainingTime = Math.max(mStartTime + ANIMATION_DURATION - mCurrentTime, 0);
		// When time is up the radius snaps to mEndRadius, whatever the algorithm.
		float radius = mEndRadius;

		if (remainingTime > 0) {
			// mAlgorithm holds an unboxed enum value: its ordinal plus one
			switch (mAlgorithm - 1) {
				case 0:
					radius = cubicBezierEaseIn(mStartRadius, mEndRadius, getElapsedFraction());
					break;

				case 1:
					radius = cubicBezierEaseOut(mStartRadius, mEndRadius, getElapsedFraction());
					break;

				case 2:
					radius = cubicBezierEaseInOut(mStartRadius, mEndRadius, getElapsedFraction());
					break;

				default:
					// An unknown ordinal shows radius 0 until the duration ends.
					radius = 0;
			}
		}

		// Truncates toward zero, so 12.5 becomes 12.
		circleShape.mRadius = (int) radius;

	}

	/**
	 * Cubic bezier easeIn algorithm
	 * @param start start value
	 * @param end end value
	 * @param fraction value between 0 and 1
	 * @return float result within the interval
	 */
	private float cubicBezierEaseIn(int start, int end, float fraction) {
		// Example: 0 to 100 at fraction 0.5 gives 12.5.
		return (end - start) * fraction * fraction * fraction + start;
	}

	/**
	 * Cubic bezier easeOut algorithm
	 * @param start start value
	 * @param end end value
	 * @param fraction value between 0 and 1
	 * @return float result within the interval
	 */
	private float cubicBezierEaseOut(int start, int end, float fraction) {
		// Example: 0 to 100 at fraction 0.5 gives t = -0.5, so the result is 87.5.
		float t = fraction - 1.0f;
		return (end - start) * (t * t * t + 1.0f) + start;
	}

	/**
	 * Cubic bezier easeInOut algorithm
	 * @param start start value
	 * @param end end value
	 * @param fraction value between 0 and 1
	 * @return float result within the interval
	 */
	private float cubicBezierEaseInOut(int start, int end, float fraction) {
		// Splits at the midpoint. 0 to 100 gives 6.25 at fraction 0.25 and 93.75 at fraction 0.75.
		float t = fraction * 2.0f;
		if (t < 1) {
			return (end - start) / 2.0f * t * t * t + start;
		} else {
			t = t - 2;
			return (end - start) / 2.0f * (t * t * t + 2) + start;
		}
	}
}
