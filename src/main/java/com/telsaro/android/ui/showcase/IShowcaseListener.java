/*
 * Callback contract through which MaterialShowcaseView reports that it was added to the window and
 * that it was removed.
 */
package com.telsaro.android.ui.showcase;

/**
 * Told when a showcase appears and when it is dismissed.
 */
public interface IShowcaseListener {
	void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

	void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
