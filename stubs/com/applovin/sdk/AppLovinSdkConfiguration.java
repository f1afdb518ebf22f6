// Stand-in for AppLovin's AppLovinSdkConfiguration: what the SDK reports once initialized; the
// stand-in has no server-side configuration, so it carries nothing.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {}
