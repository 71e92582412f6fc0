/*
 * Checks what launching AppActivity sets up before any script call: the Max channel and product-id
 * key in the ad config, the screen width from the display metrics, Adjust's start-up error in the
 * captured log, and the same activity in SdkManager, GooglePayMainManager and the Cocos helper.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;

import ads.AdManager;
import sdk.Channel;
import sdk.ScreenInfo;

public class AppStartTest extends GameTest {
    @Test
    public void startConfiguresTheSdkLayerAndHandsOnTheActivity() {
        assertEquals(Channel.GOOGLE_Max, AdManager.config.channel);
        assertEquals("SFLMBWZRepayDataProductId", AdManager.config.productIdKey);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, ScreenInfo.screenWidth);
        assertTrue(ScreenInfo.screenWidth > 0);
        assertTrue(GameTestApplication.adjustMessages.contains("Missing signature library, SDK can't be initialised"));
        assertSame(activity, SdkManager.appActivity);
        assertSame(activity, GooglePayMainManager.appActivity);
        assertSame(activity, Cocos2dxHelper.getActivity());
    }
}
