/*
 * Stores the screen width in pixels from the given context into ScreenInfo.
 */
package base;

import android.content.Context;

import sdk.ScreenInfo;

public class SdkBase {
    public static void attach(Context context) {
        ScreenInfo.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
}
