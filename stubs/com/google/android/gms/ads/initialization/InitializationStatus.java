// Stand-in for Google Mobile Ads' InitializationStatus: the result of MobileAds.initialize; the
// stand-in has no mediation adapters to report on, so it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
