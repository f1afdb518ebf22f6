// Stand-in for Play Billing's BillingClientStateListener: told when BillingClient.startConnection
// has finished setting up (the stand-in store never disconnects by itself).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
