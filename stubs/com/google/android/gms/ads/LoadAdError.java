// Stand-in for Google Mobile Ads' LoadAdError: the AdError an ad load fails with. In the stand-in
// a load fails only when a test set RewardedAd.nextLoadError or AppOpenAd.nextLoadError.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
