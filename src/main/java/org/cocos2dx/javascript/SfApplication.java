/*
 * Configures the native SDKs once per process before any activity starts. attachBaseContext runs
 * first and hands the application to SdkBase.attach. onCreate then records the context for
 * SdkManager, builds the AdConfig for the ad and payment layer, installs it as AdManager.config,
 * and starts Adjust in the production environment with verbose logging.
 */
package org.cocos2dx.javascript;

import base.SdkBase;

import android.app.Application;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;

import sdk.AdConfig;
import sdk.Channel;

import ads.AdManager;

public class SfApplication extends Application {
    @Override public void onCreate() {
        super.onCreate();
        SdkManager.context = this;
            AdConfig config = new AdConfig();
            config.channel = Channel.GOOGLE_Max;
            config.appKey = "YOUR_APP_KEY";
            config.nativeAppId = "YOUR_NATIVE_APP_ID";
            config.appSecret = "YOUR_APP_SECRET";
            config.videoAppId = "YOUR_VIDEO_APP_ID";
            // These four keys name the PayDataStore entries that SdkManager uses to save, replay
            // and clear a pending purchase.
            config.productIdKey = "SFLMBWZRepayDataProductId";
            config.priceKey = "SFLMBWZRepayDataPrice";
            config.currencyCodeKey = "SFLMBWZRepayDataCurrencyCode";
            config.purchaseTokenKey = "SFLMBWZRepayDataPurchaseToken";
            config.shortCode = "YOUR_SHORT_CODE";
            config.appName = "杂交植物保卫战";



        config.debugMode = false;
        // SdkManager reads AdManager.config's keys in its pay-data methods, so the assignment must
        // be in place before they run.
        AdManager.config = config;
        AdjustConfig configAdjust = new AdjustConfig( this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
        configAdjust.setLogLevel(LogLevel.VERBOSE);
        Adjust.initSdk(configAdjust);


    }

    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SdkBase.attach(this);
    }

}
