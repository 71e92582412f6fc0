/*
 * Reports a start-up result: a purchase's details on success, or a failure message.
 */
package sdk;

public interface InitCallback {
    void onSuccess(String productId, String orderId, float price, String currencyCode, String purchaseToken);

    void onFailed(String msg);
}
