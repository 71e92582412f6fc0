package org.cocos2dx.javascript;

import org.junit.Test;

/**
 * Starts the app: Robolectric builds the application and launches AppActivity (GameTest), then
 * this plays the game script's part through the bridge. The bridge prints every script it
 * evaluates. Run by the README's start command; the plain test run skips it.
 */
public class StartExample extends GameTest {
    @Test
    public void start() throws Exception {
        SdkManager.initSdk(false);
        SdkManager.preLoadVideoAd();
        awaitVideoLoaded();
        SdkManager.showVideoAd("1", "video");
        awaitScript("videoCallback");
        SdkManager.doLogin();
        awaitScript("loginMuiCallBack");
        SdkManager.getPackName();
        awaitScript("PackageName");
        SdkManager.onPay("coin_100", "1", "199");
        awaitScript("PayCall");
        SdkManager.checkPayData();
        SdkManager.ResumePayData("vip1_vip2");
        awaitScript("ResumeCall");
        SdkManager.showUserProxy();
        System.out.println("yszc.txt written: " + new java.io.File(activity.getFilesDir(), "yszc.txt").exists());
    }
}
