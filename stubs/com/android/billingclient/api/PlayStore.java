// Part of the Play Billing stand-in (no counterpart in the real library): the device's store as the
// stand-in sees it, one per application. It sells the catalogue read from catalogue.json (a
// class-path resource beside this class) and records the purchases a test completed.
package com.android.billingclient.api;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PlayStore {
    private static final Map<Context, PlayStore> stores = new WeakHashMap<>();
    private static List<ProductDetails> catalogue;

    final List<Purchase> owned = new ArrayList<>();
    final List<WeakReference<BillingClient>> clients = new ArrayList<>();

    private PlayStore() {}

    static synchronized PlayStore of(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PlayStore store = stores.get(app);
        if (store == null) {
            store = new PlayStore();
            stores.put(app, store);
        }
        return store;
    }

    static synchronized List<ProductDetails> catalogue() {
        if (catalogue == null) {
            try (InputStream in = PlayStore.class.getResourceAsStream("catalogue.json")) {
                if (in == null) throw new IOException("catalogue.json is not on the class path");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
                JSONArray products = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name())).getJSONArray("products");
                List<ProductDetails> list = new ArrayList<>();
                Set<String> tokens = new HashSet<>();
                for (int i = 0; i < products.length(); i++) {
                    ProductDetails details = new ProductDetails(products.getJSONObject(i));
                    if (details.getSubscriptionOfferDetails() != null) {
                        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                            if (!tokens.add(offer.getOfferToken())) throw new JSONException("duplicate offer token " + offer.getOfferToken());
                        }
                    }
                    list.add(details);
                }
                catalogue = Collections.unmodifiableList(list);
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot read the billing stand-in's catalogue", e);
            }
        }
        return catalogue;
    }

    static ProductDetails product(String productId) {
        for (ProductDetails details : catalogue()) {
            if (details.getProductId().equals(productId)) return details;
        }
        return null;
    }
}
