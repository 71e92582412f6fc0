/*
 * Plays the script's side of in-app purchases against the billing stub, whose static paid flag
 * decides whether a flow succeeds. A paid consumable is reported through PayCall, and checkPayData
 * replays it until AdjustPurse names its token. Restore lists only owned subscriptions, and a
 * repeated AdjustPurse2 for the same token is tracked once.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PayTest extends GameTest {
    @Before
    public void initSdk() {
        SdkManager.initSdk(false);
    }

    @After
    public void unpaid() {
        // paid is static, so leaving it true would make the next test's purchases succeed.
        BillingClient.paid = false;
    }

    @Test
    public void unpaidPurchaseFails() throws Exception {
        SdkManager.onPay("coin_100", "1", "199");
        assertEquals("window[\"PlatformApp\"].PayCall(false)", awaitScript("PayCall"));
    }

    @Test
    public void paidConsumableIsKeptAsPendingUntilAdjustPurse() throws Exception {
        BillingClient.paid = true;
        SdkManager.onPay("coin_100", "1", "199");
        String paid = awaitScript("PayCall");
        // The price 199 comes back as "1.99" in USD, the order id is the stub's GPA. one, and the
        // last quoted field is the purchase token.
        assertTrue(paid, paid.matches("window\\[\"PlatformApp\"]\\.PayCall\\(true,\"coin_100\",\"GPA\\.[^\"]+\",\"1\\.99\",\"USD\",\"([^\"]+)\"\\)"));
        String token = paid.replaceAll(".*\"([^\"]+)\"\\)$", "$1");

        Cocos2dxJavascriptJavaBridge.scripts.clear();
        // The pending record replays with order id "0" and the same token.
        SdkManager.checkPayData();
        assertEquals("window[\"PlatformApp\"].PayCall(true,\"coin_100\",\"0\",\"1.99\",\"USD\",\"" + token + "\")",
                awaitScript("PayCall"));

        Cocos2dxJavascriptJavaBridge.scripts.clear();
        SdkManager.AdjustPurse("coin_100", 1.99f, "USD", token);
        SdkManager.checkPayData();
        // Runs anything posted to the main looper, so an empty list means no script was sent at
        // all.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.isEmpty());
    }

    @Test
    public void restoreNamesOwnedSubscriptionsOnly() throws Exception {
        SdkManager.ResumePayData("vip1_vip2");
        // Nothing is owned yet, so the restore fails.
        assertEquals("window[\"PlatformApp\"].ResumeCall(false)", awaitScript("ResumeCall"));

        BillingClient.paid = true;
        SdkManager.onPay("vip1", "2", "999");
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        SdkManager.ResumePayData("vip1_vip2");
        String restored = awaitScript("ResumeCall");
        assertTrue(restored, restored.contains("vip1") && !restored.contains("vip2"));
    }

    @Test
    public void purchaseEventReachesAdjustOnceAfterInitBilling() {
        SdkManager.onPay("coin_100", "1", "199");
        GameTestApplication.adjustMessages.clear();
        SdkManager.AdjustPurse2("coin_100", 1.99f, "USD", "token");
        SdkManager.AdjustPurse2("coin_100", 1.99f, "USD", "token");
        // Adjust is not initialized here, so a single message means a single trackEvent attempt
        // across both calls.
        assertEquals("[Adjust not initialized, can't perform trackEvent]", GameTestApplication.adjustMessages.toString());
    }
}
