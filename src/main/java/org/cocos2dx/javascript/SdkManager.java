/*
 * Bridges the Cocos2d-x JavaScript game layer to native Android services: vibration, ads through
 * AdManager, payments through PaymentManager, the Play in-app review flow, Firebase and Adjust
 * events, and a device-derived login id. Every field and method is static and shares appActivity,
 * which must be set before nearly any method runs, because it is used to reach the UI thread and
 * system services. Results return to the game as JavaScript strings run by
 * Cocos2dxJavascriptJavaBridge.evalString inside Cocos2dxHelper.runOnGLThread, while ad and UI
 * calls are posted with runOnUiThread. A pending purchase kept in PayDataStore under the
 * AdManager.config keys lets checkPayData replay an unfinished order, and AdjustPurse resets those
 * keys.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import app.payment.PaymentManager;

import sdk.BannerCallback;
import sdk.FileUtil;
import sdk.InitCallback;
import sdk.InsertCallback;
import sdk.NetworkUtil;
import sdk.PayCallback;
import sdk.PayDataStore;
import sdk.RestoreCallback;
import sdk.ScreenInfo;
import sdk.VideoCallback;

import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import ads.AdManager;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SdkManager {
    /**
     * Never assigned in this class; the vibrate methods check it for null, but the other methods
     * use it directly, so it must be set first.
     */
    public static AppActivity appActivity;
    /**
     * Assigned by SfApplication.onCreate when the process starts.
     */
    public static Context context;
    /**
     * Shared by every reload: preLoadVideoAd writes slot "7" into it before each initVideoAd call,
     * so entries persist between reloads.
     */
    public static Map<String,String> videoMap = new HashMap<>();
    /**
     * Shared by every reload: preloadInsertAd writes slot "1" into it before each initInsertAd
     * call.
     */
    public static Map<String,String> insertMap = new HashMap<>();
    private static Application application;

    /**
     * Created in initSdk; onEventObject dereferences it, so initSdk has to run before any event is
     * logged.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    private static boolean isInitSuccess = false;
    private static boolean isLoadBannerSuccess = false;
    /**
     * Cleared by the first showBanner call, so only that call uses AdManager.showBanner and later
     * calls go through showExistBanner.
     */
    private static boolean loadFirst = true;
    private static int count = 0;
    /**
     * JavaScript function name that video callbacks complete with "(true)", "(false)" or "()";
     * null until the first showVideoAd call, and while null no script callback is sent.
     */
    private static String  funNameShowVideo = null;
    /**
     * Replaced on every preLoadVideoAd call, because a Timer cannot schedule new tasks once it has
     * been cancelled.
     */
    private static Timer timer = new Timer();


    /**
     * Logs and returns without vibrating when there is no activity or the device has no vibrator;
     * otherwise plays one 400 ms pulse at default strength.
     */
    public static void vibrateLong() {
        if (appActivity == null) {
            Log.e("SdkManager", "vibrateLong: appActivity is null");
            return;
        }
        
        Vibrator vibrator = (Vibrator) appActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            Log.e("SdkManager", "vibrateLong: Vibrator not available");
            return;
        }
        
        // Vibrate for 400ms
        vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    /**
     * Same checks as vibrateLong, but plays a 100 ms pulse.
     */
    public static void vibrateShort() {
        if (appActivity == null) {
            Log.e("SdkManager", "vibrateShort: appActivity is null");
            return;
        }
        
        Vibrator vibrator = (Vibrator) appActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            Log.e("SdkManager", "vibrateShort: Vibrator not available");
            return;
        }
        
        // Vibrate for 100ms
        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    // Clears the stored pending purchase data
    public static void AdjustPurse(String productId, float price, String currencyCode, String purchaseToken) {
        // Storing "0" under the product key is the sentinel that checkPayData reads as no
        // unfinished order; the other three keys are reset to the same value.
        PayDataStore.get().putString(AdManager.config.productIdKey, "0");
        PayDataStore.get().putString(AdManager.config.priceKey, "0");
        PayDataStore.get().putString(AdManager.config.currencyCodeKey, "0");
        PayDataStore.get().putString(AdManager.config.purchaseTokenKey, "0");
    }

    /**
     * Forwards the purchase to PaymentManager.sendPurchaseEvent; any exception it throws is logged
     * and swallowed, so the caller carries on.
     */
    public static void AdjustPurse2(String productId, float price, String currencyCode, String purchaseToken) {
        System.out.println("sfSevrer==========check==5");
        try {
            PaymentManager.sendPurchaseEvent(productId, price, currencyCode, purchaseToken);
        } catch (Exception e) {
            Log.e("SdkManager", "Error in sendPurchaseEvent2", e);
        }
    }

    /**
     * Restores purchases for productId and reports to the script's ResumeCall. On success the
     * string s is pasted into the call as raw JavaScript, so it must already be a valid expression
     * such as true or a quoted string. On failure the call receives false.
     */
    public static  void ResumePayData(String productId){
        Log.d("ResumePayData", "ResumePayData: " );
        PaymentManager.restorePurchases(appActivity, productId,new RestoreCallback() {
            @Override
            public void onSuccess(String s) {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window[\"PlatformApp\"].ResumeCall("+s+")");

                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window[\"PlatformApp\"].ResumeCall(false)");

                    }
                });

            }
        });

    }


    /**
     * Only the Application reaches AdManager.initChannel; the country code is read just for the
     * log, and only the failure callback is handled, by logging it. The parameter hides the static
     * field of the same name.
     */
    public static  void initDanJiSDK(Application application){

        String country = Locale.getDefault().getCountry(); // Example: "US"
        System.out.println("lang=========" + country);
        AdManager.initChannel(application, new PayCallback() {
            @Override
            public void onFailed(String msg) {
                Log.d("---", "----------init DanJiSDK failed----------- "+msg);


            }
        });
    }



    /**
     * Each of the four values defaults to "0" when nothing is stored. Any product id other than
     * "0" means a purchase was saved and never cleared by AdjustPurse, so it is replayed. Example:
     * a stored id "gem_100" triggers reRepay, while an empty store yields "0" and nothing happens.
     * PayDataStore is initialized in initSdk, so call that first.
     */
    public static void checkPayData(){
        String productId = PayDataStore.get().getString(AdManager.config.productIdKey, "0");
        String price = PayDataStore.get().getString(AdManager.config.priceKey, "0");
        String currencyCode = PayDataStore.get().getString(AdManager.config.currencyCodeKey, "0");
        String purchaseToken = PayDataStore.get().getString(AdManager.config.purchaseTokenKey, "0");
        System.out.println("=========resumepay=========="+productId);
        if (!productId.equals("0")) {
            System.out.println("=========resumepay==========发现未完成订单");
            reRepay(productId, price, currencyCode, purchaseToken);
        }
    }

    /**
     * Replays the purchase as a successful PayCall: the product id goes in the order-id slot and
     * "0" in the old-id slot, followed by price, currency and token, in the argument order used by
     * onPay's success path. The logged restoreTag text only appears in the log; the script call is
     * fixed.
     */
    private static void reRepay(String productId ,String price,String currencyCode,String purchaseToken) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("--------恢复上次购买----------"+AdManager.config.restoreTag+"(\""+productId+"\",\""+price+"\",\""+currencyCode+"\",\""+purchaseToken+"\")");
                Cocos2dxJavascriptJavaBridge.evalString("window[\"PlatformApp\"].PayCall(true,\""+productId+"\",\"0\",\""+price+"\",\""+currencyCode+"\",\""+purchaseToken+"\")");
            }
        });
    }









    /**
     * Order of steps: get the Firebase instance for the activity, initialize PayDataStore with the
     * activity, then start AdManager with isLog passed through. Only initialization failures are
     * handled, and only by logging.
     */
    public static void initSdk(boolean isLog){
         mFirebaseAnalytics = FirebaseAnalytics.getInstance(appActivity);

        PayDataStore.get().init(appActivity);


        AdManager.initSdk(new PayCallback() {
            @Override
            public void onFailed(String msg) {
                Log.d("---", "------------init SDK failed------------ "+msg);
            }
        },isLog);


    }

    /**
     * Only adMap is passed to AdManager.initInsert; the size percentages go no further, and
     * failures are dropped.
     */
    public static  void initInsertAd( Map<String,String> adMap,float widthPercent,float heightPercent ){
        AdManager.initInsert(adMap, new PayCallback() {
            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Both arguments are ignored: slot "1" is always shown, and preloadInsertAd runs right after
     * to register slot "1" again for the next show.
     */
    public static  void showInsertAd( String adId,String showType ){


        System.out.println("-------showIn--------");
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.showInsert("1", new InsertCallback() {});
                preloadInsertAd();
            }
        });

        }



    /**
     * AdManager gets its own callback; the videoCallback argument is not passed on. A reward
     * schedules a reload and reports true, a close reports false, and an error schedules a reload
     * and reports an empty call.
     */
    public static void initVideoAd(Map<String, String> idMap, boolean autoShow, VideoCallback videoCallback) {

        AdManager.initVideo(idMap, autoShow, new VideoCallback() {
            @Override
            public void onShown() {
            }

            @Override
            public void onRewarded() {

                preLoadVideoAd();
                if (funNameShowVideo != null) {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(funNameShowVideo+"(true)");
                        }
                    });
                }
            }

            @Override
            public void onClosed() {
                if (funNameShowVideo != null) {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(funNameShowVideo+"(false)");
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                System.out.println("------------------5-----------------"+msg);
                preLoadVideoAd();
                if (funNameShowVideo != null) {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(funNameShowVideo+"()");
                        }
                    });
                }
            }
        });
    }

    public static  void showVideoAd( String adId,String showType ){

        // Set before the network check, so later reload callbacks also report to this function.
        funNameShowVideo = "window[\"PlatformApp\"].videoCallback";
        System.out.println("------------------1-----------------");
        // Offline: no ad is requested. The script gets videoCallback() with no argument and a
        // short toast is shown. The toast is built inside the UI-thread runnable because it needs
        // a Looper thread.
        if (!NetworkUtil.isNetworkAvailable(appActivity)) {
            appActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("window[\"PlatformApp\"].videoCallback"+"()");
                        }
                    });
                    Toast.makeText(SdkManager.appActivity, "当前网络异常", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        System.out.println("------------------2-----------------");
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Always shows slot "1", whatever adId holds. In this per-show callback an error
                // goes to loadVideoError rather than to videoCallback, and a close reports
                // nothing.
                AdManager.showVideo("1", new VideoCallback() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onRewarded() {

                        preLoadVideoAd();
                        if (funNameShowVideo != null) {
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString(funNameShowVideo+"(true)");
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        System.out.println("------------------5-----------------"+msg);
                        preLoadVideoAd();

                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window[\"PlatformApp\"].loadVideoError"+"()");
                            }
                        });
                    }

                    @Override
                    public void onClosed() {
                    }
                });

            }
        });

    }


    /**
     * Loads a banner through AdManager with an empty BannerCallback; preloadBanner only calls this
     * method.
     */
    public static void initBanner() {
        AdManager.loadBanner(false, false,null, 0, new BannerCallback() {});
    }


    public static void showBanner() {
        System.out.println("展示Banner");
        // loadFirst is read and cleared inside this UI-thread runnable. showExistBanner posts one
        // more runnable, so on later calls the banner appears one UI-loop turn later.
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadFirst) {
                    loadFirst = false;
                    AdManager.showBanner();

                }else {

                    showExistBanner();
                }


            }
        });
    }


    public static void showExistBanner() {

        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.showExistBanner();
            }
        });
    }

    public static  void hideBanner(){
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.hideBanner( );
            }
        });

    }

    public static  void preloadBanner(){
        initBanner();
    }

    /**
     * Registers slot "1" again each time, so the interstitial can be shown again after each
     * showInsertAd.
     */
    public static void preloadInsertAd() {
        insertMap.put("1", "YOUR_INTERSTITIAL_AD_UNIT_ID");

        initInsertAd(insertMap,300f,400f);
    }
    public static void preloadNativeAd() {
        initNative("YOUR_NATIVE_AD_ID");
    }

    /**
     * Debounced reload: each call cancels the pending one, so calls at 0 s and 0.5 s produce a
     * single reload at 1.5 s. The task runs on the Timer's background thread, not the UI thread.
     * Each reward or error afterwards starts another delayed reload.
     */
    public static void preLoadVideoAd() {
        timer.cancel();
         timer= new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d("---", "preLoadVideoAd");
                videoMap.put("7","YOUR_REWARDED_AD_UNIT_ID");
                initVideoAd(videoMap, false, new VideoCallback() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onRewarded() {

                        preLoadVideoAd();
                        if (funNameShowVideo != null) {
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString(funNameShowVideo+"(true)");
                                }
                            });
                        }

                    }
                    @Override
                    public void onClosed() {
                    }

                    @Override
                    public void onError(String msg) {
                        System.out.println("------------------5-----------------"+msg);
                        preLoadVideoAd();
                        if (funNameShowVideo != null) {
                            Cocos2dxHelper.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString(funNameShowVideo+"()");
                                }
                            });
                        }
                    }
                });

            }
        }, 1000);
    }

    public static  void initIconAd(String adId){
        AdManager.initIcon(adId);
    }
    // 展示ICON竖图引导广告
    public static  void showIconAd(String adId,int positionWidth, int positionHeight){
        // The position arguments are ignored: the icon always sits at y 0 and x = screenWidth -
        // 100, so a 1080-wide screen gives x 980.
        AdManager.showIcon(adId, ScreenInfo.screenWidth - 100, 0);
    }
    // 隐藏ICON竖图引导广告
    public static  void hideIconAd(String adId){
        AdManager.hideIcon(adId);
    }

    public static  void initNative(String adId){
        AdManager.initNative(adId);
    }

    public static  void showNative(){
        // Failures from showNative are dropped; showInterNative below handles them the same way.
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.showNative(new PayCallback() {
                    @Override
                    public void onFailed(String msg) {
                    }
                });
            }
        });
    }

    public static  void hideNative(){
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.hideNative();
            }
        });
    }

    public static void showInterNative(){
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.showInterNative(new PayCallback() {
                    @Override
                    public void onFailed(String msg) {
                    }
                });
            }
        });

    }

    public static void hideInterNative(){
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.hideInterNative();
            }
        });
    }





    /**
     * Lifecycle calls are forwarded to AdManager unchanged.
     */
    public static void onResume(){
        AdManager.onResume();
    }
    public static void onPause() {
        AdManager.onPause();
    }


    /**
     * No server is involved: the login id is the device-derived makeUID value, delivered to the
     * script through loginSuc.
     */
    public static void doLogin() {
        loginSuc(makeUID());
    }




    public static void score(){
        Log.d("score", "score:init ");
        // requestReviewFlow completes asynchronously. On success launchReviewFlow runs with the
        // fetched ReviewInfo, and the Play API gives no sign of whether the dialog was actually
        // shown.
        ReviewManager manager = ReviewManagerFactory.create(appActivity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the review info
                Log.d("score", "score:isSuccessful ");
                ReviewInfo reviewInfo = task.getResult();
                manager.launchReviewFlow(appActivity, reviewInfo);
            } else {
                // There was some problem
                Log.d("score", "score:unSuccessful ");
                ReviewException e = (ReviewException) task.getException();
                e.getErrorCode();

            }
        });
    }






    /**
     * Writes the package name into PlatformApp.PackageName as a single-quoted JS string. If
     * reading it throws, the stack trace is printed and the script gets nothing.
     */
    public static void getPackName(){
        final String packageName;
        try {
            packageName = Cocos2dxHelper.getActivity().getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Log.d("packageName", "----------packageName:"+packageName);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window[\"PlatformApp\"].PackageName='"+packageName+"';");

            }
        });
    }




    /**
     * Returns the default locale's country code, not its language: en_US gives "US", and a locale
     * with no country gives "".
     */
    public static String setLanguage(){
        String country = Locale.getDefault().getCountry(); // Example: "US"
        System.out.println("lang=========" + country);
        return country;
    }






    public static void loginSuc( String loginId) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // A null id is written as the literal null and any other id is double-quoted, so
                // "abc" becomes window["loginMuiCallBack"]("abc");.
                Cocos2dxJavascriptJavaBridge.evalString("window[\"loginMuiCallBack\"](" + (loginId != null ? "\"" + loginId + "\"" : loginId) + ");");
            }
        });
    }

    /**
     * payType must parse as an int and priceInCents as a number, or a NumberFormatException
     * reaches the caller. The price is divided by 100, so "499" becomes 4.99. initBilling
     * registers the result callbacks first, then pay starts the purchase. A failure from either
     * reports PayCall(false); success reports order id, old id, amount, formatted price and token,
     * each as a quoted string.
     */
    public static void onPay(String productId, String payType,String priceInCents) {
        int type = Integer.parseInt(payType);
        Double price = Double.parseDouble(priceInCents) / 100.0D;
        PaymentManager.initBilling(appActivity, type, price, new InitCallback() {
            @Override
            public void onSuccess(String orderId,String oldid,float amount,String priceFormat,String purchaseToken) {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window[\"PlatformApp\"].PayCall(true,\""+orderId+"\",\""+oldid+"\",\""+amount+"\",\""+priceFormat+"\",\""+purchaseToken+"\")");
                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window[\"PlatformApp\"].PayCall(false)");
                    }
                });
            }
        });
        PaymentManager.pay(productId, type, appActivity, new PayCallback() {
            @Override
            public void onFailed(String msg) {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window[\"PlatformApp\"].PayCall(false)");
                    }
                });
            }
        });
    }


    public static String makeUID() {
        // Seed is "69" followed by twelve digits, each the length of a Build string modulo 10.
        // Example: a BOARD of "goldfish" (8 characters) adds "8", and a 12-character MODEL adds
        // "2".
        String uidSeed = "69" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
        String radioVersion = Build.getRadioVersion();


        // The seed's String hash forms the high 64 bits and the radio version's hash forms the low
        // 64 bits, with 0 when the radio version is null. The same build on the same device
        // therefore always yields the same id, and devices with equal Build lengths and radio
        // version share it.
        return new UUID(uidSeed.hashCode(), Objects.hashCode(radioVersion)).toString();
    }



    public static void initUMengSdk(Context context, String appKey, String channel, int deviceType, String pushSecret) {

    }


    /**
     * param is used both as the Firebase event name and as the bundle value under key function, so
     * onEventObject("level","start") logs event "start" with level=start.
     */
    public static void onEventObject(String function, String param) {
        Log.d("---", "------------onEventObject------------ "+function+"-----------"+param);
        Bundle params = new Bundle(); // 设置参数
        params.putString(function, param);// 记录参数
        mFirebaseAnalytics.logEvent(param, params);

    }
    /**
     * Only writes to the log; nothing is sent to an analytics service.
     */
    public static void onEventObject2(String eventName,String category,String param) {
        Log.d("---", "------------onEventObject2------------ "+eventName+"-----------"+param);


    }



    public static void onAdJustEventObject(String param) {
        // param is used as the Adjust event token; Adjust itself is started in
        // SfApplication.onCreate.
        Adjust.trackEvent( new AdjustEvent(param)); // 发送Adjust上传

    }



    // 隐私政策/服务协议/Privacy Statement
    public static void showUserProxy(){
        // Creates the named file and writes the fixed text into it, on the UI thread; this method
        // shows nothing to the user itself.
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FileUtil.prepareFile(appActivity,"yszc.txt");
                FileUtil.writeFile(appActivity,"yszc.txt","隐私政策");
            }
        });

    }
    // 客服中心
    public static void showKeFu(){
        // Same file steps as showUserProxy, using kefu.txt and its own fixed text.
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FileUtil.prepareFile(appActivity,"kefu.txt");
                FileUtil.writeFile(appActivity,"kefu.txt","客服邮箱");
            }
        });

    }





}
