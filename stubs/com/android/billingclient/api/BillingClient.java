// Stand-in for Play Billing's BillingClient: there is no Play Store here, so it talks to a plain
// stand-in store (PlayStore) that sells the catalogue in catalogue.json and answers "not bought":
// launchBillingFlow checks its request and returns OK, and no purchase ever follows from it.
// Results are delivered to listeners on the main looper.
// TEST-ONLY hook: completePurchaseForTest(context, productId) is the one way a purchase comes to
// exist: it records a purchased, unacknowledged Purchase and delivers it to the
// PurchasesUpdatedListener of every connected client of the app.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class BillingClient {
    private final PlayStore store;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;
    private volatile boolean closed;

    private BillingClient(PlayStore store, PurchasesUpdatedListener listener) {
        this.store = store;
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener listener) {
        // Setup always succeeds here unless the client was closed, since no Play service is
        // contacted; Play Billing can also report the service as unavailable.
        onMain(() -> {
            if (closed) {
                listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                        "Client was closed by endConnection; build a new one."));
                return;
            }
            ready = true;
            synchronized (store) {
                store.clients.removeIf(ref -> ref.get() == null || ref.get() == this);
                store.clients.add(new WeakReference<>(this));
            }
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready && !closed;
    }

    public void endConnection() {
        closed = true;
        ready = false;
        synchronized (store) {
            store.clients.removeIf(ref -> ref.get() == null || ref.get() == this);
        }
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            onMain(() -> listener.onProductDetailsResponse(notConnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = PlayStore.product(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) found.add(details);
        }
        onMain(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /** Checks the request; the stand-in store then completes no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity argument is never used, whereas Play Billing uses it to show its purchase
        // screen; an OK result here means only that these checks passed.
        if (!isReady()) return notConnected();
        for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
            ProductDetails details = item.productDetails;
            if (PlayStore.product(details.getProductId()) == null) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product " + details.getProductId());
            }
            if (ProductType.SUBS.equals(details.getProductType()) && !hasOffer(details, item.offerToken)) {
                return result(BillingResponseCode.DEVELOPER_ERROR,
                        "A valid offer token of " + details.getProductId() + " is required for a subscription.");
            }
            if (ownedPurchase(details.getProductId()) != null) {
                return result(BillingResponseCode.ITEM_ALREADY_OWNED, details.getProductId() + " is already owned.");
            }
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult outcome;
        if (!isReady()) {
            outcome = notConnected();
        } else {
            outcome = result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token.");
            synchronized (store) {
                for (int i = 0; i < store.owned.size(); i++) {
                    if (store.owned.get(i).getPurchaseToken().equals(params.purchaseToken)) {
                        store.owned.set(i, store.owned.get(i).acknowledged());
                        outcome = result(BillingResponseCode.OK, "");
                    }
                }
            }
        }
        BillingResult finalOutcome = outcome;
        onMain(() -> listener.onAcknowledgePurchaseResponse(finalOutcome));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            onMain(() -> listener.onQueryPurchasesResponse(notConnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (store) {
            for (Purchase purchase : store.owned) {
                ProductDetails details = PlayStore.product(purchase.getProducts().get(0));
                if (details != null && details.getProductType().equals(params.productType)) purchases.add(purchase);
            }
        }
        onMain(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /**
     * TEST-ONLY. Completes a purchase of a catalogue product as if the user had paid: the app's store
     * records it (purchased, not acknowledged) and every connected client of the app gets it through
     * its PurchasesUpdatedListener on the main looper. Returns the purchase.
     */
    public static Purchase completePurchaseForTest(Context context, String productId) {
        if (PlayStore.product(productId) == null) throw new IllegalArgumentException("Not in the catalogue: " + productId);
        PlayStore store = PlayStore.of(context);
        Purchase purchase = new Purchase(
                "GPA." + UUID.randomUUID().toString().substring(0, 18),
                Collections.singletonList(productId),
                System.currentTimeMillis(),
                UUID.randomUUID().toString(),
                Purchase.PurchaseState.PURCHASED,
                false);
        List<BillingClient> connected = new ArrayList<>();
        synchronized (store) {
            store.owned.removeIf(p -> p.getProducts().contains(productId));
            store.owned.add(purchase);
            for (WeakReference<BillingClient> ref : store.clients) {
                BillingClient client = ref.get();
                if (client != null && client.isReady()) connected.add(client);
            }
        }
        for (BillingClient client : connected) {
            onMain(() -> client.purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        }
        return purchase;
    }

    private Purchase ownedPurchase(String productId) {
        synchronized (store) {
            for (Purchase purchase : store.owned) {
                if (purchase.getProducts().contains(productId)) return purchase;
            }
        }
        return null;
    }

    private static boolean hasOffer(ProductDetails details, String offerToken) {
        if (offerToken == null || details.getSubscriptionOfferDetails() == null) return false;
        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
            if (offer.getOfferToken().equals(offerToken)) return true;
        }
        return false;
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static BillingResult notConnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected; call startConnection.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. "
                        + "Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new BillingClient(PlayStore.of(context), listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
