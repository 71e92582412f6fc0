// Stand-in for the ad network SDK (not reachable here): one rewarded ad per unit id in an app. A load
// answers on the main looper; a shown ad displays, rewards, pays `revenue` and hides, and is not
// ready again until it is loaded again.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class MaxRewardedAd {
    /** The revenue, in USD, that each shown ad pays. */
    public static double revenue = 0.004;
    private static final Map<Context, Map<String, MaxRewardedAd>> ads = new WeakHashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return ads.computeIfAbsent(context.getApplicationContext(), app -> new HashMap<>())
                .computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null) {
                listener.onAdLoadFailed(null, new MaxError("no ad unit id"));
                return;
            }
            ready = true;
            listener.onAdLoaded(new MaxAd(adUnitId, MaxAdFormat.REWARDED, null, 0));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String placement, String customData, Activity activity) {
        ready = false;
        MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.REWARDED, placement, revenue);
        listener.onAdDisplayed(ad);
        listener.onUserRewarded(ad, new MaxReward(1, "reward"));
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        listener.onAdHidden(ad);
    }
}
