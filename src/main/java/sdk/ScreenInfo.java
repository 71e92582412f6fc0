/*
 * The screen width in pixels, set by SdkBase.attach.
 */
package sdk;

public class ScreenInfo {
    public static int screenWidth;
}
