// Stand-in for the Play billing library (its service is not reachable here): a purchase the store holds.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    final String productType;
    private final String productId;
    private final String orderId;
    private final String purchaseToken;

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    Purchase(String productId, String productType, String orderId, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }

    /**
     * Always PURCHASED; the Play library can also report PENDING, which this stub never does.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase(" + productId + ", " + orderId + ")";
    }
}
