/*
 * Builds and runs a one-off overlay that dims the activity's window except for a circle around a
 * chosen view. Builder writes straight into the view's fields. show() posts display() on the decor
 * view after mDelay unless the single-use flag is already stored. display() attaches the overlay,
 * grows the circle through runAnimation(), stores the flag and notifies listeners. A tap calls
 * hide(), which fades the overlay out; detach() then removes it and tells listeners. Shared sizes
 * and colours come from ShowcaseConfig, which is filled once from the screen density.
 */
package com.telsaro.android.ui.showcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsaro.android.ui.showcase.target.Target;
import com.telsaro.android.ui.showcase.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * A dimmed overlay over the whole window with a clear circle around the target view, a title and
 * a dismiss text. It appears after its delay, is dismissed by a tap, and with a single-use id it is
 * shown only once.
 */
public final class MaterialShowcaseView extends FrameLayout implements MaterialShowcase {
	/**
	 * Preferences file in which each single-use id maps to true once that showcase has been
	 * displayed.
	 */
	private static final String PREFS_NAME = "material_showcaseview_prefs";
	// Ease-out, as an unboxed enum value (ordinal plus one) for CircularShapeAnimation
	private static final int ALGORITHM_EASE_OUT = 2;

	/**
	 * Holds the target and the current circle radius that onDraw cuts out; runAnimation hands it
	 * to the circle animation on every frame.
	 */
	private final CircleShape mShape = new CircleShape();
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Reused on every onDraw and reset first, so no new path is allocated per frame.
	 */
	private final Path mPath = new Path();
	private final TextView mTitle;
	private final TextView mDismiss;
	private final List<IShowcaseListener> mListeners = new ArrayList<>();
	/**
	 * The animation in progress: the circle growth set by display(), replaced by the fade once
	 * hide() runs.
	 */
	private Animation mAnimation;
	private String mSingleUseId;
	private long mDelay;
	/**
	 * Final circle radius. Builder.setTarget sets it to half the target's larger side plus the
	 * padding, so a 96 by 40 px view with 8 px padding gives 56.
	 */
	private int mTargetRadius;
	private int mBackgroundColor;
	/**
	 * Set once hide() starts; it blocks a second hide and a display that is still waiting in the
	 * delayed post.
	 */
	private boolean mDismissed = false;

	public MaterialShowcaseView(Context context) {
		super(context);
		// Runs before the ShowcaseConfig reads below, so they see the density-based values.
		initConfig(context);
		// A ViewGroup skips its own drawing by default; clearing that flag lets onDraw paint the
		// dimmed path.
		setWillNotDraw(false);
		// Makes the overlay take every tap, so the views under it get none while it is shown.
		setClickable(true);
		mBackgroundColor = ShowcaseConfig.mBackgroundColorDefault;
		mTargetRadius = ShowcaseConfig.mTargetRadiusDefault;

		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setGravity(Gravity.CENTER_HORIZONTAL);
		// Twice the padding unit: at density 1 mTargetPadding is 8 px, so the padding here is 16
		// px.
		int padding = ShowcaseConfig.mTargetPadding * 2;
		content.setPadding(padding, padding, padding, padding);
		mTitle = new TextView(context);
		mTitle.setTextColor(Color.WHITE);
		mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		mTitle.setGravity(Gravity.CENTER);
		mDismiss = new TextView(context);
		mDismiss.setTextColor(Color.WHITE);
		mDismiss.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		mDismiss.setPadding(padding, padding / 2, padding, padding / 2);
		// Applies the default rounded background; Builder.setDismissBackgroundColor replaces it
		// later.
		setDismissBackground(ShowcaseConfig.mDismissBackgroundColorDefault);
		LinearLayout.LayoutParams dismissParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dismissParams.topMargin = padding;
		content.addView(mTitle);
		content.addView(mDismiss, dismissParams);
		// The text block is the only child; onLayout finds it with getChildAt(0) and moves it
		// vertically.
		addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// A tap on the overlay or on the dismiss text hides it; hide() ignores calls after the
		// first.
		setOnClickListener(view -> hide());
		mDismiss.setOnClickListener(view -> hide());
	}

	/**
	 * Fills ShowcaseConfig's shared pixel sizes from the first context's density, and later calls
	 * do nothing. At density 2.5 this gives a radius of 120, padding of 20 and a border distance
	 * of 40.
	 */
	private static void initConfig(Context context) {
		if (!ShowcaseConfig.mInitialized) {
			float density = context.getResources().getDisplayMetrics().density;
			ShowcaseConfig.mTargetRadiusDefault = (int) (48 * density);
			ShowcaseConfig.mTargetPadding = (int) (8 * density);
			ShowcaseConfig.mTargetNearBorderDistance = (int) (16 * density);
			ShowcaseConfig.mBackgroundColorDefault = Color.parseColor("#DD335075");
			ShowcaseConfig.mDismissBackgroundColorDefault = Color.parseColor("#66000000");
			ShowcaseConfig.mInitialized = true;
		}
	}

	/**
	 * The corner radius uses the padding unit.
	 */
	private void setDismissBackground(int color) {
		GradientDrawable background = new GradientDrawable();
		background.setColor(color);
		background.setCornerRadius(ShowcaseConfig.mTargetPadding);
		mDismiss.setBackground(background);
	}

	public void addShowcaseListener(IShowcaseListener listener) {
		mListeners.add(listener);
	}

	/**
	 * False without a single-use id, so such a showcase shows every time; with an id it is true
	 * once display() has stored it.
	 */
	public boolean hasFired() {
		return mSingleUseId != null && getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(mSingleUseId, false);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mPath.reset();
		// Even-odd fill of a full rectangle plus the circle leaves the circle unpainted, so the
		// target shows through the dim colour.
		mPath.setFillType(Path.FillType.EVEN_ODD);
		mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
		Point point = mShape.getPoint();
		// With no point, only the rectangle is filled and the whole window is dimmed.
		if (point != null) {
			mPath.addCircle(point.x, point.y, mShape.mRadius, Path.Direction.CW);
		}
		mPaint.setColor(mBackgroundColor);
		canvas.drawPath(mPath, mPaint);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The texts go below the circle, or above it when the target sits in the lower half.
		Point point = mShape.getPoint();
		View content = getChildAt(0);
		if (point != null && content != null) {
			// Gap from the target centre. A radius of 56 plus a border distance of 16 gives 72.
			// With the target at y 300 on a 1000 px overlay the texts start at 372; with the
			// target at y 800 they end at 728.
			int radius = mTargetRadius + ShowcaseConfig.mTargetNearBorderDistance;
			int y = point.y < getHeight() / 2 ? point.y + radius : point.y - radius - content.getHeight();
			// Clamped at 0 so the texts never rise above the top edge; the offset is taken
			// relative to the block's current top.
			content.offsetTopAndBottom(Math.max(0, y) - content.getTop());
		}
	}

	private void runAnimation() {
		// Returns when there is no animation or it is done, which ends the frame loop.
		if (mAnimation != null && !mAnimation.mDone) {
			// The fade works on this view's alpha, and every other animation works on the circle
			// shape.
			boolean done = mAnimation.update(mAnimation instanceof AlphaAnimation ? this : mShape);
			invalidate();
			// Only a finished fade detaches the view; every other case schedules the next frame on
			// the display's animation tick.
			if (done && mAnimation instanceof AlphaAnimation) {
				detach();
			} else {
				postOnAnimation(this::runAnimation);
			}
		}
	}

	private void display(Activity activity) {
		// A hide() that came before the delay ran leaves the overlay unattached.
		if (mDismissed) return;
		((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The circle grows from radius 0 to mTargetRadius.
		mAnimation = new CircularShapeAnimation(0, mTargetRadius, ALGORITHM_EASE_OUT);
		runAnimation();
		// The id is stored on display, not on dismissal, so a showcase that was shown but never
		// tapped still counts as fired. apply() writes in the background.
		if (mSingleUseId != null) {
			getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(mSingleUseId, true).apply();
		}
		for (IShowcaseListener listener : mListeners) {
			listener.onShowcaseDisplayed(this);
		}
	}

	/**
	 * Fades the showcase out, then removes it.
	 */
	public void hide() {
		// Calls after the first return at once, so listeners hear of one dismissal at most.
		if (mDismissed) return;
		mDismissed = true;
		AlphaAnimation fade = new AlphaAnimation();
		// The fade starts from the current alpha, for example 1 for a fully shown overlay.
		fade.mFromAlpha = getAlpha();
		mAnimation = fade;
		// A view that was never attached gets no animation frames, so it is detached and listeners
		// are told at once.
		if (getParent() == null) {
			detach();
		} else {
			runAnimation();
		}
	}

	/**
	 * Listeners get onShowcaseDismissed even when the view was never added to a parent.
	 */
	private void detach() {
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
		for (IShowcaseListener listener : mListeners) {
			listener.onShowcaseDismissed(this);
		}
	}

	/**
	 * Creates the overlay up front; each setter writes into it, and show() schedules it.
	 */
	public static final class Builder {
		private final Activity mActivity;
		private final MaterialShowcaseView mView;

		public Builder(Activity activity) {
			mActivity = activity;
			mView = new MaterialShowcaseView(activity);
		}

		public Builder setTarget(View target) {
			Target viewTarget = new ViewTarget(target);
			mView.mShape.mTarget = viewTarget;
			// Reads the target's current size, so the target must already be laid out; an
			// unmeasured view gives a radius of only the padding.
			mView.mTargetRadius = Math.max(target.getWidth(), target.getHeight()) / 2 + ShowcaseConfig.mTargetPadding;
			return this;
		}

		public Builder setTitleText(CharSequence text) {
			mView.mTitle.setText(text);
			return this;
		}

		public Builder setDismissText(CharSequence text) {
			mView.mDismiss.setText(text);
			return this;
		}

		public Builder setBackgroundColor(int color) {
			mView.mBackgroundColor = color;
			return this;
		}

		public Builder setDismissBackgroundColor(int color) {
			mView.setDismissBackground(color);
			return this;
		}

		/**
		 * Without this call nothing is stored, and the showcase appears on every show().
		 */
		public Builder setSingleUse(String showcaseId) {
			mView.mSingleUseId = showcaseId;
			return this;
		}

		/**
		 * Milliseconds from show() to display. Even 0 runs on a later main-thread pass.
		 */
		public Builder setDelay(int delayMillis) {
			mView.mDelay = delayMillis;
			return this;
		}

		/**
		 * Shows the showcase after the delay, unless its single-use id has been shown before.
		 */
		public MaterialShowcaseView show() {
			// The single-use check happens here, at show() time; the flag itself is written later,
			// in display().
			if (!mView.hasFired()) {
				mView.postDelayedOnActivity(mActivity);
			}
			return mView;
		}
	}

	/**
	 * Posting on the decor view runs display() on the main thread. The check skips activities that
	 * are finishing or destroyed by the time the delay ends.
	 */
	private void postDelayedOnActivity(Activity activity) {
		activity.getWindow().getDecorView().postDelayed(() -> {
			if (!activity.isFinishing() && !activity.isDestroyed()) {
				display(activity);
			}
		}, mDelay);
	}
}
