/*
 * Declares the calls that one ad channel must answer, grouped by ad kind: start-up, lifecycle,
 * banner, interstitial, native, float icon and rewarded video. AdManager calls each of them and
 * hands in the game's activity wherever one is taken. Video events come back through
 * RewardVideoListener, while the other kinds report through the sdk package's callbacks.
 */
package adsdk;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import java.util.Map;

import sdk.BannerCallback;
import sdk.InitCallback;
import sdk.InsertCallback;
import sdk.PayCallback;

/**
 * One ad channel: what AdManager hands the game's calls on to.
 */
public interface AdSdk {
    void initDanJiSdk(Application application, InitCallback callback, PayCallback block);

    void initSDK(ViewGroup adView, InitCallback callback, Activity context, PayCallback payCallback, boolean isFirst);

    void onResume(Activity mContext);

    void onPause(Activity mContext);

    /**
     * AdManager passes null for banner_one and 0 for the three insert values.
     */
    void initBanner(ViewGroup adView, String banner_one, boolean banner_state, boolean bInitSdk1, Integer include_banner, Integer num_show_insert, float show_insert_max_count, float show_insert_one, Activity context, BannerCallback callback);

    void loadBanner(Activity mContext, ViewGroup adView);

    void showExistBanner();

    void hideBanner();

    /**
     * AdManager passes a null ad view and callback, and 0 for both counts.
     */
    void initInsertAd(ViewGroup adView, Map<String, String> adIdMap, float load_max_count, float show_insert_max_count, Activity context, InsertCallback callback);

    void showInsertAd(Activity context, String adType, InsertCallback callback);

    void initNative(Activity context, String nativeEnableKey, ViewGroup adView);

    void showNative(Activity mContext, PayCallback block);

    void hideNative(Activity mContext);

    void showInterNative(Activity context, PayCallback payCallback);

    void hideInterNative(Activity context);

    void initFloatIconAd(Activity mContext, String type);

    void showFloatIconAd(Activity mContext, String type, int width, int height);

    void hideFloatIconAd(String type);

    /**
     * AdManager passes 0 for both limits and false for isMc.
     */
    void initVideoAd(Activity context, Map<String, String> adIdMap, float loadMax, float showMax, boolean isMc, RewardVideoListener sfRewardVideoListener);

    void showVideoAd(Activity context, String adType, RewardVideoListener sfRewardVideoListener);
}
