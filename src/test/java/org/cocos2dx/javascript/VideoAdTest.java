/*
 * Checks the rewarded-video path the script sees. A shown ad answers videoCallback(true), and
 * showing again before another load answers loadVideoError. A third show without another
 * preLoadVideoAd succeeds. With no active network, showVideoAd answers videoCallback() at once and
 * shows a toast, even before initSdk.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VideoAdTest extends GameTest {
    @Test
    public void rewardedVideoRewardsAndTheNextLoadsWhenItCloses() throws Exception {
        SdkManager.initSdk(false);
        SdkManager.preLoadVideoAd();
        awaitVideoLoaded();
        SdkManager.showVideoAd("1", "video");
        // The second show finds no ready ad.
        SdkManager.showVideoAd("1", "video");
        assertEquals("window[\"PlatformApp\"].videoCallback(true)", awaitScript("videoCallback"));
        assertEquals("window[\"PlatformApp\"].loadVideoError()", awaitScript("loadVideoError"));

        Cocos2dxJavascriptJavaBridge.scripts.clear();
        SdkManager.showVideoAd("1", "video");
        // Waiting on "PlatformApp" catches any script, so videoCallback(true) must be the first
        // one sent.
        assertEquals("window[\"PlatformApp\"].videoCallback(true)", awaitScript("PlatformApp"));
    }

    @Test
    public void noNetworkAnswersAtOnceWithAToast() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        SdkManager.showVideoAd("1", "video");
        assertEquals("window[\"PlatformApp\"].videoCallback()", awaitScript("videoCallback"));
        assertEquals("当前网络异常", ShadowToast.getTextOfLatestToast());
    }
}
