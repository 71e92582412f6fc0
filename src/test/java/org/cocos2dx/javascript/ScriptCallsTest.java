/*
 * Calls SdkManager's small script-facing methods and checks their answers through the bridge's
 * script list, Robolectric's log and the app's files dir. It covers the UUID login callback, the
 * package name, the country from the default locale, the rating call's failure path, vibration,
 * the two text files and event tracking.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class ScriptCallsTest extends GameTest {
    /**
     * True when any log under the tag has exactly this message; trailing spaces count, as in
     * "score:unSuccessful ".
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void loginPackageNameAndCountry() throws Exception {
        // A lowercase 8-4-4-4-12 hex UUID passed to window["loginMuiCallBack"].
        String uuidLogin = "window\\[\"loginMuiCallBack\"]\\(\"[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}\"\\);";
        SdkManager.doLogin();
        SdkManager.doLogin();
        String login = awaitScript("loginMuiCallBack");
        assertTrue(login, login.matches(uuidLogin));
        assertEquals(login, Cocos2dxJavascriptJavaBridge.scripts.get(1));

        // Without a radio version, the login still sends a UUID.
        ShadowBuild.setRadioVersion(null);
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        SdkManager.doLogin();
        assertTrue(awaitScript("loginMuiCallBack").matches(uuidLogin));

        SdkManager.getPackName();
        assertEquals("window[\"PlatformApp\"].PackageName='org.cocos2dx.javascript';", awaitScript("PackageName"));

        // setLanguage returns the default locale's country, so FRANCE gives "FR".
        Locale.setDefault(Locale.FRANCE);
        assertEquals("FR", SdkManager.setLanguage());
    }

    @Test
    public void scoreEndsInTheFailureBranchWithoutAPlayStore() {
        SdkManager.score();
        // Runs pending main-looper work so the score outcome is logged before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("score", "score:unSuccessful "));
    }

    @Test
    public void vibratesOnlyWithAnActivity() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        SdkManager.vibrateLong();
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
        SdkManager.vibrateShort();
        assertEquals(100, shadowOf(vibrator).getMilliseconds());

        // Each vibrate call checks for an activity first and logs under SdkManager when there is
        // none; the next test's launch sets the field again.
        SdkManager.appActivity = null;
        SdkManager.vibrateLong();
        SdkManager.vibrateShort();
        assertTrue(logged("SdkManager", "vibrateLong: appActivity is null"));
        assertTrue(logged("SdkManager", "vibrateShort: appActivity is null"));
    }

    @Test
    public void privacyAndServiceFilesAreWritten() throws Exception {
        SdkManager.showUserProxy();
        SdkManager.showKeFu();
        // showUserProxy writes yszc.txt and showKeFu writes kefu.txt in the files dir, both read
        // back as UTF-8 text.
        assertEquals("隐私政策", new String(Files.readAllBytes(new File(activity.getFilesDir(), "yszc.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("客服邮箱", new String(Files.readAllBytes(new File(activity.getFilesDir(), "kefu.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void eventsReachAnalyticsAndAdjust() {
        SdkManager.initSdk(false);
        SdkManager.onEventObject("level", "level_start");
        GameTestApplication.adjustMessages.clear();
        SdkManager.onAdJustEventObject("abc123");
        // Adjust is not initialized here, so the one message shows that onAdJustEventObject made a
        // single trackEvent attempt.
        assertEquals("[Adjust not initialized, can't perform trackEvent]", GameTestApplication.adjustMessages.toString());
    }
}
