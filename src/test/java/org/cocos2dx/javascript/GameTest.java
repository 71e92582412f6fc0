package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.mediation.ads.MaxRewardedAd;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launches the game's activity as the app does; the tests then play the script's part. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected AppActivity activity;

    @Before
    public void launch() {
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Runs the main looper until the rewarded ad that preLoadVideoAd asked for is loaded. */
    protected void awaitVideoLoaded() throws InterruptedException {
        MaxRewardedAd ad = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity);
        long end = System.currentTimeMillis() + 10_000;
        while (!ad.isReady() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until a script that holds the text was evaluated; returns it. */
    protected static String awaitScript(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String script : Cocos2dxJavascriptJavaBridge.scripts) {
                if (script.contains(text)) {
                    return script;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no script with " + text + " in " + Cocos2dxJavascriptJavaBridge.scripts);
    }
}
