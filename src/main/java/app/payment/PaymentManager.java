/*
 * Runs Google Play Billing purchases through shared static state, for one-time products and
 * subscriptions, and reports revenue to Firebase Analytics, an EventTracker and Adjust.
 * initBilling must run first: it clears earlier state, stores the revenue figure and builds the
 * shared BillingClient. That client's purchase listener either consumes purchases (type 1) or
 * acknowledges them (type 2), and reports each result to an InitCallback. pay maps the type to a
 * product type and calls launchGooglePurchase, which connects, queries product details and opens
 * the billing flow; purchase results come back through the listener from initBilling.
 * restorePurchases builds its own client with a listener that ignores updates and puts it in the
 * shared field. sendPurchaseEvent fires at most one Adjust event between calls to initBilling.
 */
package app.payment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;

import java.util.List;

import sdk.EventTracker;
import sdk.InitCallback;
import sdk.PayCallback;
import sdk.RestoreCallback;

import config.Constants;

/**
 * Every member is static, so callers use the class directly and share one billing session.
 */
public abstract class PaymentManager {

    /**
     *初始化数据
     */
    private static BillingClient billingClient;
    /**
     * Filled in by restorePurchases, which appends an underscore and then each matched
     * subscription id, and passed to RestoreCallback.onSuccess; reset() does not clear it.
     */
    private static String productId;
    /**
     * Offer token chosen for the subscription flow in launchGooglePurchase; reset() and
     * initBilling clear it.
     */
    private static String offerToken;
    /**
     * Raw list holding the one ProductDetailsParams that the next billing flow is built from; each
     * handled product overwrites it.
     */
    private static ImmutableList productDetails;
    /**
     * Guard for sendPurchaseEvent; that method sets it, and only initBilling clears it (reset()
     * leaves it alone).
     */
    private static Boolean eventSent = false;
    /**
     * Amount given to initBilling and reported as the price of consumed purchases.
     */
    private static Double revenue = null;
    /**
     * Set by restorePurchases when any purchased subscription matches a requested id.
     */
    private static boolean purchased ;
    private static FirebaseAnalytics analytics;
    /**
     * Listener registered on the current billingClient; initBilling and restorePurchases each
     * replace it.
     */
    private static PurchasesUpdatedListener purchaseListener;

    /**
     * Ends the current billing connection and drops the client, product details, offer token,
     * analytics handle and revenue, so the next setup starts from nothing; initBilling calls it
     * first.
     */
    public static void reset() {
        purchaseListener = null;
        if (billingClient != null) {
            // Closes the old connection before the reference is dropped, so the old client does
            // not stay bound to the billing service.
            billingClient.endConnection();
        }
        billingClient = null;
        productDetails = null;
        purchased = false;
        offerToken = null;
        analytics = null;
        revenue = null;
    }

    /**
     * Looks up the user's owned subscriptions and reports which of the requested ids they own.
     * skuIds is a list of ids joined by underscores.
     */
    public static void restorePurchases(
            Activity activity,
            String skuIds,
            RestoreCallback callback) {
        Log.d("ResumePayData","initsdk: ");
        // For example "a_b" gives ["a","b"], so no id may itself contain an underscore.
        String[] ids=skuIds.split("_");
        purchased=false;
        PendingPurchasesParams pendingPurchasesParams= PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts().build();
        // This client only queries owned purchases, so purchase updates are ignored.
        purchaseListener=new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                // 恢复购买时不处理新的购买
            }
        };
        // Replaces the shared client, so a later pay uses this client and its listener that
        // ignores updates, unless initBilling runs again.
        billingClient= BillingClient.newBuilder(activity)
                .setListener(purchaseListener)
                .enablePendingPurchases(pendingPurchasesParams)
                .build();

        Log.d("ResumePayData","initsdk21: ");
        // Only subscription purchases are queried here.
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType("subs")
                .build();

        // The query is issued inside the setup callback because the client serves requests only
        // once it is connected.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d("ResumePayData","onBillingSetupFinished");
                billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                        // If the query fails or returns a null list, onFailed gets the billing
                        // debug message.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK&& list!=null) {
                            Log.d("ResumePayData","purchase1："+list);
                            for (Purchase in:list){
                                Log.d("ResumePayData","purchase2："+list);
                                // Skips purchases that are pending or in any other state besides
                                // PURCHASED.
                                if (in.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                                    continue;
                                }
                                for	(int i=0;i<ids.length;i++){
                                    // Compares only the first product of each purchase with the
                                    // requested ids; the first match marks the user as an owner,
                                    // records the id and stops the inner loop.
                                    if (in.getProducts().get(0).equals(ids[i])) {
                                        purchased=true;
                                        productId=productId + "_" + ids[i];
                                        break;
                                    }
                                }
                            }

                            // Exactly one callback per query: onSuccess with the collected ids, or
                            // onFailed when nothing matched.
                            if (purchased) {
                                callback.onSuccess(productId);
                                Log.d("ResumePayData","用户曾经购买过该商品: "+productId);
                                System.out.println("用户曾经购买过该商品: "+productId);
                            }else {
                                callback.onFailed("用户没有购买过该商品: ");
                                Log.d("ResumePayData","用户没有购买过该商品: "+skuIds);
                                System.out.println("用户没有购买过该商品: "+skuIds);
                            }
                        } else {
                            callback.onFailed("查询购买记录失败: " + billingResult.getDebugMessage());
                            Log.d("ResumePayData","查询购买记录失败: " + billingResult.getDebugMessage());
                            System.out.println("查询购买记录失败: " + billingResult.getDebugMessage());
                        }
                    }

                });

            }
            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection is only logged; the RestoreCallback is not called in this
                // case.
                Log.d("ResumePayData","onBillingServiceDisconnected");
            }
        });

    }

    /**
     * Connects the shared client, which initBilling or restorePurchases must have built, and opens
     * the purchase screen for one product. The PayCallback hears only about failures; the purchase
     * result goes to the listener set in initBilling.
     */
    public static void launchGooglePurchase(String productId, String productType, Activity activity, PayCallback callback){
        Log.d("paystep","contectGoogle: ");
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // For one-time products, owned purchases are first looked up so that a matching
                // one can be consumed and bought again. This query runs alongside the
                // product-details query below and is not waited on.
                if(productType=="inapp")//询问客户消耗型商品是否已购买
                {
                    QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                            .setProductType("inapp").build();
                    billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK&& !list.isEmpty()) {
                                Log.d("paystep","purchase1："+list);
                                for (Purchase in:list){
                                    Log.d("paystep","purchase22："+in);
                                    // Only the first owned purchase whose first product equals
                                    // productId is consumed; the break below ends the loop after
                                    // it.
                                    if (!in.getProducts().get(0).equals(productId)) {
                                        continue;
                                    }
                                        String originalJson = in.getOrderId();
                                        // When the order id has at least three characters and its
                                        // first three differ from a fixed prefix, onFailed is
                                        // reported, but the consume below still runs.
                                        if (originalJson != null && originalJson.length() >= 3) {
                                            String prefix = originalJson.substring(0, 3);
                                            System.out.println("前綴: " + originalJson.substring(0, 3));
                                            if(!prefix.equals("GPA"))
                                                callback.onFailed("訂單號異常");
                                        }
                                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                                .setPurchaseToken(in.getPurchaseToken())
                                                .build();

                                        // The consume result is only printed and does not reach
                                        // the callback.
                                        ConsumeResponseListener listener = new ConsumeResponseListener() {
                                            @Override
                                            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                                    System.out.println("购买核销");
                                                } else {
                                                    System.out.println("购买核销失败: " + billingResult.getDebugMessage());
                                                }
                                            }
                                        };
                                        billingClient.consumeAsync(consumeParams, listener);
                                        break;

                                }
                            }
                        }
                    });
                }


                // Product details are queried only when setup succeeded; otherwise the callback
                // hears nothing.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    Log.d("paystep", "contectGoogle: The BillingClient is ready. You can query purchases here.");
                    Log.d("paystep", "contectGoogle: payid." + productId + "-----" + productType);
                    // Asks for exactly one product: the given id with the given product type.
                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(
                                            ImmutableList.of(
                                                    QueryProductDetailsParams.Product.newBuilder()
                                                            .setProductId(productId).setProductType(productType).build()
                                            )
                                    ).build();
                    billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(@androidx.annotation.NonNull BillingResult billingResult, @androidx.annotation.NonNull List<ProductDetails> list) {
                            Log.d("paystep", "contectGoogle: check billingResult");

                            int responseCode = billingResult.getResponseCode();
                            // Response code 0 is OK. Any other code, or an empty result, is
                            // reported to the callback with its code and message, and no flow is
                            // launched.
                            if (responseCode != 0 || list == null || list.isEmpty()) {
                                String debugMessage = billingResult.getDebugMessage();
                                Log.e("paystep", "查询商品失败" +
                                        "    code = " + responseCode +
                                        "    msg = " + debugMessage);

                                callback.onFailed("查询商品失败" +
                                        "    code = " + responseCode +
                                        "    msg = " + debugMessage);
                                return;
                            }
                            if(productType=="inapp") {
                                // Each pass overwrites productDetails, so the flow uses the last
                                // returned product.
                                for (int i = 0; i < list.size(); i++) {
                                    Log.d("paystep", "roductDetailsList.size()" + i);
                                    productDetails = ImmutableList.of(
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                                    .setProductDetails(list.get(i))
                                                    .build()
                                    );
                                }
                            }else if(productType=="subs"){

                                Log.d("paystep", "roductDetailsList.size1()" );
                                for (int i=0; i<list.size();i++){
                                    ProductDetails productDetails1=list.get(i);
                                    Log.d("paystep", "productDetails:");
                                    // j runs up to the number of returned products, not the number
                                    // of offers; with the single product requested, j is only 0
                                    // and the first subscription offer's token is used.
                                    for (int j = 0; j < list.size(); j++) {
                                        Log.d("paystep", "getSubscriptionOfferDetails:" );
                                        offerToken = productDetails1.getSubscriptionOfferDetails().get(j).getOfferToken();
                                        Log.d("paystep", "offToken:");
                                    }
                                    // A subscription flow needs both the product and one of its
                                    // offer tokens.
                                    productDetails = ImmutableList.of(
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                                    .setProductDetails(list.get(i))
                                                    .setOfferToken(offerToken)
                                                    .build()
                                    );
                                    Log.d("paystep", "process returned productDetailsList" );
                                }

                            }else{
                                // For any other product type, productDetails keeps whatever an
                                // earlier call left in it.
                                Log.d("paystep", "contectGoogle: unNowen" );
                            }


                            // 构建付款流程参数
                            BillingFlowParams flowParams=BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetails).build();

                            // 启动付款流程
                            Log.d("paystep", "Launch the billing flow");
                            // The outcome goes to purchaseListener on this client, not to the
                            // PayCallback.
                            billingClient.launchBillingFlow(activity, flowParams);
                        }

                    });


                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection is only logged; the PayCallback is not told.
                Log.d("paystep", "contectGoogle: fail");
            }
        });
    }

    /**
     * Must run before pay. _paytype 1 makes the listener consume purchases and 2 makes it
     * acknowledge them; it should match the paytype later passed to pay. _revenue is the amount
     * reported on success.
     */
    public static void initBilling(Activity ac, int _paytype, Double _revenue, InitCallback initCallback){
        reset();
        analytics = FirebaseAnalytics.getInstance(ac);
        revenue = _revenue;
        Log.d("paystep", "initsdk: " + _revenue +"--------"+ revenue);
        eventSent = false;
        // Logs a purchaseReady event whose value is the revenue as text, for example 4.99 gives
        // "4.99" and null gives "null".
        Bundle params__front = new Bundle();
        params__front.putString("purchaseReady", String.valueOf(_revenue));
        analytics.logEvent("purchaseReady", params__front);
        offerToken = null;

        PendingPurchasesParams pendingPurchasesParams= PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts().build();

        // Called by the billing library after each purchase flow; handles every purchase in the
        // list that has completed.
        purchaseListener=new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {

                    for (Purchase i: list) {

                        // Pending purchases are skipped, so they are neither consumed nor
                        // acknowledged here.
                        if (i.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                            continue;
                        }

                        // Consuming a one-time purchase lets the same product be bought again.
                        // Only a successful consume fills the EventTracker and calls
                        // initCallback.onSuccess with the first product, the order id, the
                        // revenue, "USD" and the purchase token.
                        if (_paytype == 1){
                            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(i.getPurchaseToken()).build();
                            ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
                                @Override
                                public void onConsumeResponse(BillingResult billingResult, String outToken) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        if (!eventSent) {
                                            System.out.println("可以发送统计1");
                                        }
                                        String revenueStr = String.valueOf(revenue);
                                        // The revenue goes through text to a float, so 4.99
                                        // becomes "4.99" and then 4.99f; a null revenue gives
                                        // "null", and parseFloat throws on it.
                                        float convertedRevenue = Float.parseFloat(revenueStr);

                                        EventTracker.getInstance().put(Constants.EventNames.PRODUCT_ID, i.getProducts().get(0));
                                        EventTracker.getInstance().put(Constants.EventNames.PRICE, revenueStr);
                                        EventTracker.getInstance().put(Constants.EventNames.CURRENCY, "USD");
                                        EventTracker.getInstance().put(Constants.EventNames.TOKEN, outToken);
                                        initCallback.onSuccess(i.getProducts().get(0), i.getOrderId(), convertedRevenue, "USD", outToken);
                                        System.out.println("购买确认成功");

                                    } else {
                                        initCallback.onFailed("购买确认失败: " + billingResult.getDebugMessage());
                                        System.out.println("购买确认失败: " + billingResult.getDebugMessage());
                                    }
                                }
                            };
                            billingClient.consumeAsync(consumeParams, consumeListener);
                        } else if (_paytype == 2){
                            AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                                @Override
                                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        if (!eventSent) {
                                            System.out.println("可以发送统计2");
                                        }
                                        System.out.println("购买确认成功");

                                    } else {
                                        initCallback.onFailed("购买确认失败: " + billingResult.getDebugMessage());
                                        System.out.println("购买确认失败: " + billingResult.getDebugMessage());
                                    }
                                }
                            };
                            AcknowledgePurchaseParams acknowledgePurchaseParams=AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(i.getPurchaseToken())
                                    .build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);

                        }
                    }

                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // The fixed message "BeQuit" lets callers tell a cancel by the user apart from
                    // other errors.
                    initCallback.onFailed("BeQuit");


                } else {
                    System.out.println();
                    // Any other response code gives one generic failure message.
                    initCallback.onFailed("其他错误");
                }
            }
        };

        // Both branches build the same client from the listener above; only the log line differs.
        if (_paytype == 1) {
            if(billingClient!=null)
                System.out.println("paystep----billingClient Is not Null");
            billingClient= BillingClient.newBuilder(ac)
                    .setListener(purchaseListener)
                    .enablePendingPurchases(pendingPurchasesParams)
                    .build();
            Log.d("paystep","initsdk21: ");
        }else {

            billingClient=  BillingClient.newBuilder(ac)
                    .setListener(purchaseListener)
                    .enablePendingPurchases(pendingPurchasesParams)
                    .build();
            Log.d("paystep","initsdk22: ");
        }
        Log.d("paystep","initsdk21: ");
    }

    /**
     * Maps paytype 1 to one-time products ("inapp") and 2 to subscriptions ("subs"); for any other
     * value the mismatch is only logged and the callback is not called.
     */
    public static void pay(String contentId, int paytype, Activity activity, PayCallback callback) {
        Log.d("paystep","pay: "+contentId);
        if (paytype==1){
            Log.d("paystep","pay1: ");
            launchGooglePurchase(contentId,"inapp", activity, callback);
        } else if (paytype==2) {
            Log.d("paystep","pay2: ");
            launchGooglePurchase(contentId,"subs", activity, callback);

        } else {
            Log.d("paystep","类型错误");
        }
    }

    /**
     * Sends the revenue to Adjust at most once between calls to initBilling; productId and orderId
     * are only logged.
     */
    public static void sendPurchaseEvent(String productId, float price, String currency, String orderId) {
        Log.d("paystep","sendPurchaseEvent: "+price+"----------"+productId);
        // 防止重复调用
        if (eventSent) return;
        // The flag is set before tracking, so a second call returns early even while the first is
        // still running.
        eventSent = true;

        AdjustEvent adjustEvent = new AdjustEvent(Constants.EventNames.PURCHASE_EVENT);
        adjustEvent.setRevenue(price, currency);
        Adjust.trackEvent(adjustEvent);

    }
}
