/*
 * Drives rewarded-ad impressions with a chosen revenue and checks the running total kept in the
 * pay store. Each whole 0.01 reached is sent as one Adjust trackEvent, only the remainder stays
 * stored, and initSdk reloads that remainder.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.zallavel.ggMax.GoogleMaxManager;

import org.junit.After;
import org.junit.Test;

import sdk.PayDataStore;

public class AdRevenueTest extends GameTest {
    @After
    public void resetRevenue() {
        MaxRewardedAd.revenue = 0.004;
    }

    private double storedTotal() {
        return Double.parseDouble(PayDataStore.get().getString("SFhuman_IMAdCont", "none"));
    }

    private long adjustEvents() {
        // Adjust is not initialized here, so each attempted trackEvent shows up as one logged
        // message ending in trackEvent.
        return GameTestApplication.adjustMessages.stream().filter(m -> m.endsWith("trackEvent")).count();
    }

    @Test
    public void revenueAddsUpAndEachCentCrossedBecomesOneAdjustEvent() throws Exception {
        MaxRewardedAd.revenue = 0.006;
        SdkManager.initSdk(false);
        SdkManager.preLoadVideoAd();
        awaitVideoLoaded();
        SdkManager.showVideoAd("1", "video");
        assertEquals(0.006, storedTotal(), 1e-9);
        assertEquals(0, adjustEvents());

        awaitVideoLoaded();
        SdkManager.showVideoAd("1", "video");
        // 0.006 + 0.006 = 0.012: one event is sent and 0.002 is kept.
        assertEquals(0.002, storedTotal(), 1e-9);
        assertEquals(1, adjustEvents());

        GoogleMaxManager.adRevenueTotal = 0.0;
        SdkManager.initSdk(false);
        assertEquals(0.002, GoogleMaxManager.adRevenueTotal, 1e-9);

        MaxRewardedAd.revenue = 0.025;
        awaitVideoLoaded();
        SdkManager.showVideoAd("1", "video");
        // 0.002 + 0.025 = 0.027: two more events are sent and 0.007 is kept.
        assertEquals(0.007, storedTotal(), 1e-9);
        assertEquals(3, adjustEvents());
    }
}
