// Stand-in for Play Billing's Purchase: an owned product as the stand-in store records it. Purchases
// exist only when a test called BillingClient.completePurchaseForTest; a Purchase never changes:
// acknowledging one makes the store hold an acknowledged copy.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Unlike Play Billing's Purchase, there is no signature, original JSON, quantity or auto-renewing
 * flag here.
 */
public final class Purchase {
    private final String orderId;
    private final List<String> products;
    private final long purchaseTime;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    Purchase(String orderId, List<String> products, long purchaseTime, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.orderId = orderId;
        this.products = Collections.unmodifiableList(products);
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    Purchase acknowledged() {
        return new Purchase(orderId, products, purchaseTime, purchaseToken, purchaseState, true);
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProducts() {
        return products;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** One of PurchaseState. */
    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        return "Purchase{orderId=" + orderId + ", products=" + products + ", state=" + purchaseState
                + ", acknowledged=" + acknowledged + "}";
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
