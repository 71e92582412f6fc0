/*
 * Implements the AdSdk interface with AppLovin MAX, where only SDK start-up and rewarded video do
 * any work; the other interface methods have empty bodies. initSDK restores a saved revenue
 * remainder and starts AppLovin. initVideoAd creates the rewarded ad, forwards its callbacks to
 * the caller's RewardVideoListener and starts the first load, and showVideoAd plays the ad when
 * one is ready. Each paid impression is reported to Firebase Analytics and Adjust, and its revenue
 * feeds the static adRevenueTotal, which is saved through PrefsHelper so the part below 0.01
 * carries over between sessions. The rewardedAd field is the state shared by initVideoAd, the
 * reload in onAdHidden and showVideoAd.
 */
package com.zallavel.ggMax;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import sdk.BannerCallback;
import adsdk.AdSdk;
import sdk.InitCallback;
import sdk.InsertCallback;
import sdk.PayCallback;
import adsdk.PrefsHelper;
import adsdk.RewardVideoListener;

public class GoogleMaxManager implements AdSdk {

    private int retryAttempt;
    /**
     * Static and shared across instances; it is fetched again from the context on every revenue
     * callback just before it is used.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    private MaxRewardedAd rewardedAd;
    /**
     * Revenue in USD not yet reported as an Adjust event. It is written to the prefs key
     * "SFhuman_IMAdCont" after every change so the value survives restarts.
     */
    public static Double adRevenueTotal = 0.0;

    @Override
    public void initSDK(ViewGroup adView, final InitCallback callback, final Activity context, PayCallback payCallback, boolean isFirst) {


        // Restores the remainder saved by the revenue listener; the default "0" gives 0.0 on a
        // first run.
        adRevenueTotal = Double.valueOf(PrefsHelper.getInstance().getString("SFhuman_IMAdCont", "0"));

        String sdkKey = "YOUR_APPLOVIN_SDK_KEY";
        // Builds the start-up configuration with MAX as the mediation provider; the initialization
        // callback below is empty, so nothing here waits for or reacts to completion.
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
                .setMediationProvider( AppLovinMediationProvider.MAX )
                .build();
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(context);
        appLovinSdk.initialize( initConfig, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {

            }
        } );
    }

    @Override
    public void onResume(Activity mContext) {

    }

    @Override
    public void onPause(Activity mContext) {

    }

    @Override
    public void initBanner(ViewGroup adView, String banner_one, boolean banner_state, boolean bInitSdk1, Integer include_banner, Integer num_show_insert, float show_insert_max_count, float show_insert_one, Activity context, BannerCallback callback) {

    }

    @Override
    public void loadBanner(Activity mContext, ViewGroup adView) {

    }

    @Override
    public void showExistBanner() {

    }

    @Override
    public void hideBanner() {

    }

    @Override
    public void initInsertAd(ViewGroup adView, Map<String, String> adIdMap, float load_max_count, float show_insert_max_count, Activity context, InsertCallback callback) {

    }

    @Override
    public void showInsertAd(Activity context, String adType, InsertCallback callback) {

    }

    @Override
    public void showNative(Activity mContext, PayCallback block) {

    }

    @Override
    public void initNative(Activity context, String nativeEnableKey, ViewGroup adView) {

    }

    @Override
    public void hideNative(Activity mContext) {

    }

    @Override
    public void showFloatIconAd(Activity mContext, String type, int width, int height) {

    }

    @Override
    public void hideFloatIconAd(String type) {

    }

    @Override
    public void showInterNative(final Activity context, PayCallback payCallback) {


    }

    @Override
    public void hideInterNative(Activity context) {

    }


    @Override
    public void initFloatIconAd(Activity mContext, String type) {
    }

    /**
     * Reads only the ad unit id stored under key "7" in adIdMap; loadMax, showMax and isMc are not
     * used in this body.
     */
    @Override
    public void initVideoAd(Activity context, final Map<String, String> adIdMap, float loadMax, float showMax, boolean isMc, final RewardVideoListener sfRewardVideoListener) {

        // rewardedAd is assigned only here, so showVideoAd depends on this method having run
        // first.
        rewardedAd = MaxRewardedAd.getInstance( adIdMap.get("7"), context.getApplicationContext() );
        // Forwards load, display, failure and reward events to the caller's listener; load
        // failures and display failures both reach it as onError with the error's string form.
        rewardedAd.setListener( new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {
                sfRewardVideoListener.onLoaded();
            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                System.out.println("onAdLoadFailed"+error);
                sfRewardVideoListener.onError(String.valueOf(error));

            }

            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                System.out.println("onAdDisplayFailed"+error);
                sfRewardVideoListener.onError(String.valueOf(error));

            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {
                sfRewardVideoListener.onDisplayed();
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {

            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
                // Starts loading the next ad as soon as the current one is closed, so a later
                // showVideoAd call can find it ready.
                rewardedAd.loadAd();

            }

            @Override
            public void onUserRewarded(@NonNull MaxAd ad, @NonNull MaxReward reward) {

                System.out.println( "Rewarded user: " + reward.getAmount() + " " + reward.getLabel() );
                // The reward is granted through the caller's listener; the amount and label are
                // only printed.
                sfRewardVideoListener.onRewarded();
            }
        } );

        rewardedAd.setRevenueListener( new MaxAdRevenueListener()
        {
            @Override
            public void onAdRevenuePaid(@NonNull final MaxAd ad)
            {


                // Revenue of this single impression, reused below for Firebase and for the running
                // total.
                double revenue = ad.getRevenue();
                AppLovinSdk.getInstance( context ).getConfiguration().getCountryCode();


                ad.getNetworkName();
                ad.getAdUnitId();
                ad.getFormat();
                ad.getPlacement();
                ad.getNetworkPlacement();


                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                // Logs an ad_impression event to Firebase Analytics carrying network, format
                // label, unit id and revenue, tagged as USD.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin");
                bundle.putString(FirebaseAnalytics.Param.AD_SOURCE, ad.getNetworkName());
                bundle.putString(FirebaseAnalytics.Param.AD_FORMAT, ad.getFormat().getLabel());
                bundle.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, ad.getAdUnitId());
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                mFirebaseAnalytics.logEvent("ad_impression", bundle);



                // Pass in the ad revenue value in USD as a double, a three-character currency code,
                // and the ad revenue source name.
                AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue( "applovin_max_sdk" );

                // Reports the same impression to Adjust as ad revenue, with network, unit,
                // placement and format attached.
                adjustAdRevenue.setRevenue(ad.getRevenue(), "USD" );
                adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
                adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
                Log.d("Adjust", "onAdRevenuePaid: "+ad.getPlacement());
                adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
                adjustAdRevenue.addPartnerParameter("ad_format",ad.getFormat().getLabel());
                adjustAdRevenue.addPartnerParameter("ad_unit_id",ad.getAdUnitId());

                Adjust.trackAdRevenue(adjustAdRevenue);

                // Accumulate revenue and report an event each time it reaches 0.01
                if(adRevenueTotal < 0.01){
                    // The sum is saved before the loop drains it, so the stored value is current
                    // even when no event fires.
                    adRevenueTotal +=  revenue;
                    PrefsHelper.getInstance().putString("SFhuman_IMAdCont", String.valueOf(adRevenueTotal));
                    // Example: a remainder of 0.004 plus revenue of 0.023 gives 0.027; the loop
                    // sends two events and leaves about 0.007, with double rounding affecting the
                    // exact digits.
                    while(adRevenueTotal >= 0.01){
                        adRevenueTotal = adRevenueTotal - 0.01;
                        PrefsHelper.getInstance().putString("SFhuman_IMAdCont", String.valueOf(adRevenueTotal));
                        // One Adjust event is sent for each full 0.01 of accumulated revenue, and
                        // the reduced remainder is saved before each one.
                        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));
                    }
                }



            }
        } );

        // Starts the first load; every later load is triggered from onAdHidden.
        rewardedAd.loadAd();

    }

    @Override
    public void showVideoAd(Activity context, String adType, RewardVideoListener sfRewardVideoListener) {
        // Shows only when an ad is already loaded; otherwise the caller gets
        // onError("UnShowVideoAd") at once instead of waiting for a load.
        if (rewardedAd.isReady()){
            Log.d("showVideoAd", "showVideoAd: ");
            // Display, reward and failure results for this call arrive through the listener set in
            // initVideoAd, not through the listener passed to this method.
            rewardedAd.showAd("placement", "customData", context);
        }else {
            sfRewardVideoListener.onError("UnShowVideoAd");
            Log.d("showVideoAd", "UnShowVideoAd: ");
        }


    }

    public void onDestory(Activity context) {

    }

    public void exit(Activity context) {

    }


    public void onTerminate(Application mContext) {

    }

    public void jumpLeisureSubject() {

    }

    public void Login(Context context) {

    }

    @Override
    public void initDanJiSdk(Application application, InitCallback callback, PayCallback block) {

    }

    public void GetVerifiedInfo() {
    }

    public void resizeBanner(int adWidth, int adHeight, int reWidth, int reHeight) {

    }

    public void destroyAd() {

    }


    public void requestPermission(Activity context) {


    }



}
