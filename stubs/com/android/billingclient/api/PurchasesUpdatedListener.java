// Stand-in for Play Billing's PurchasesUpdatedListener: told of new purchases (in the stand-in
// only those made by the test-only BillingClient.completePurchaseForTest).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
