// Stand-in for the Play billing library (its service is not reachable here): the client. It connects at
// once and answers on the calling thread. A billing flow ends unpaid (USER_CANCELED); only a test
// sets `paid`, and then the flow ends in a PURCHASED purchase that the store keeps, across
// clients, until it is consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    public static boolean paid;
    private static final List<Purchase> owned = new ArrayList<>();
    private static int orders;
    private final PurchasesUpdatedListener listener;

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * Builds even without a listener or pending-purchase params; the Play library's build
         * throws when either is missing.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(ok());
    }

    public void endConnection() {
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.productType.equals(params.productType)) {
                list.add(purchase);
            }
        }
        responseListener.onQueryPurchasesResponse(ok(), list);
    }

    /**
     * Returns details for every requested product, whatever its id; the Play library returns only
     * products set up for the app.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            list.add(new ProductDetails(product.productId, product.productType));
        }
        responseListener.onProductDetailsResponse(ok(), list);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!paid) {
            BillingResult cancelled = new BillingResult(BillingResponseCode.USER_CANCELED, "unpaid");
            listener.onPurchasesUpdated(cancelled, null);
            return cancelled;
        }
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        Purchase purchase = new Purchase(details.productId, details.productType,
                "GPA.0000-" + (++orders), UUID.randomUUID().toString());
        owned.add(purchase);
        listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
        return ok();
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        owned.removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken));
        responseListener.onConsumeResponse(ok(), params.purchaseToken);
    }

    /**
     * Reports OK without marking anything; the token is ignored.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(ok());
    }
}
