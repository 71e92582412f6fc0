/*
 * Routes the game's ad calls to one AdSdk channel and passes the activity that SdkManager holds to
 * each call that takes one. initChannel must run first, after config is set: it builds the
 * channel, starts it with the application and stores it in adSdk, which every other public method
 * reads. The video methods wrap the game's VideoCallback in a RewardVideoListener so the channel's
 * events reach the game. The other calls pass their arguments straight through and fill the
 * channel's extra parameters with null, zero or fixed values.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.zallavel.ggMax.GoogleMaxManager;

import java.util.Map;

import adsdk.AdSdk;
import adsdk.RewardVideoListener;

import org.cocos2dx.javascript.SdkManager;

import sdk.AdConfig;
import sdk.BannerCallback;
import sdk.Channel;
import sdk.InsertCallback;
import sdk.PayCallback;
import sdk.VideoCallback;

/**
 * Hands the game's ad calls on to the ad channel that the config names, with the game's activity.
 */
public class AdManager {
    /**
     * Must be set before initChannel reads its channel.
     */
    public static AdConfig config;
    /**
     * Set only by initChannel and null until then, so any call before it cannot reach a channel.
     */
    private static AdSdk adSdk;

    /**
     * Read on every call rather than kept, so each call uses whatever activity SdkManager holds at
     * that moment.
     */
    private static Activity activity() {
        return SdkManager.appActivity;
    }

    public static void initChannel(Application application, PayCallback callback) {
        // Channel has only GOOGLE_Max, so that is the one channel built here.
        if (config.channel == Channel.GOOGLE_Max) {
            adSdk = new GoogleMaxManager();
        }
        // Passes null for the InitCallback and hands on the game's pay callback.
        adSdk.initDanJiSdk(application, null, callback);
    }

    public static void initSdk(PayCallback callback, boolean isLog) {
        // Passes no ad view and no init callback, along with the activity from SdkManager.
        adSdk.initSDK(null, null, activity(), callback, true);
    }

    public static void onResume() {
        adSdk.onResume(activity());
    }

    public static void onPause() {
        adSdk.onPause(activity());
    }

    public static void initVideo(Map<String, String> idMap, boolean autoShow, VideoCallback callback) {
        // Both load limits are passed as 0 and the flag as false.
        adSdk.initVideoAd(activity(), idMap, 0, 0, false, listener(callback));
    }

    public static void showVideo(String adType, VideoCallback callback) {
        adSdk.showVideoAd(activity(), adType, listener(callback));
    }

    /**
     * A new wrapper is made on each call and holds that call's callback. onLoaded is dropped, and
     * error, display and reward events go to the matching VideoCallback methods.
     */
    private static RewardVideoListener listener(VideoCallback callback) {
        return new RewardVideoListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onDisplayed() {
                callback.onShown();
            }

            @Override
            public void onRewarded() {
                callback.onRewarded();
            }
        };
    }

    public static void initInsert(Map<String, String> adMap, PayCallback callback) {
        adSdk.initInsertAd(null, adMap, 0, 0, activity(), null);
    }

    public static void showInsert(String adType, InsertCallback callback) {
        adSdk.showInsertAd(activity(), adType, callback);
    }

    public static void loadBanner(boolean bannerState, boolean initSdk, ViewGroup adView, int includeBanner, BannerCallback callback) {
        // The game's banner flags pass through unchanged; the banner id is null and the three
        // insert values are 0.
        adSdk.initBanner(adView, null, bannerState, initSdk, includeBanner, 0, 0, 0, activity(), callback);
    }

    public static void showBanner() {
        // showBanner goes to the channel's loadBanner and passes null for the ad view.
        adSdk.loadBanner(activity(), null);
    }

    public static void showExistBanner() {
        adSdk.showExistBanner();
    }

    public static void hideBanner() {
        adSdk.hideBanner();
    }

    public static void initNative(String adId) {
        adSdk.initNative(activity(), adId, null);
    }

    public static void showNative(PayCallback callback) {
        adSdk.showNative(activity(), callback);
    }

    public static void hideNative() {
        adSdk.hideNative(activity());
    }

    public static void showInterNative(PayCallback callback) {
        adSdk.showInterNative(activity(), callback);
    }

    public static void hideInterNative() {
        adSdk.hideInterNative(activity());
    }

    public static void initIcon(String adId) {
        adSdk.initFloatIconAd(activity(), adId);
    }

    public static void showIcon(String adId, int width, int height) {
        adSdk.showFloatIconAd(activity(), adId, width, height);
    }

    public static void hideIcon(String adId) {
        adSdk.hideFloatIconAd(adId);
    }
}
