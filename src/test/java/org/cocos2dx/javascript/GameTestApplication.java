package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.Logger;

import org.robolectric.shadows.ShadowBuild;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game's application on a phone: its normal permissions granted first, as an install grants
 * them (Robolectric grants none), a radio version (Robolectric's device has none), and Adjust's
 * warnings and errors kept where the tests read them (a production config logs none).
 */
public class GameTestApplication extends SfApplication {
    public static final List<String> adjustMessages = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        ShadowBuild.setRadioVersion("baseband-1.0");
        adjustMessages.clear();
        AdjustFactory.setLogger(new Logger() {
            @Override
            public void warn(String message, Object... parameters) {
                adjustMessages.add(String.format(message, parameters));
            }

            @Override
            public void error(String message, Object... parameters) {
                adjustMessages.add(String.format(message, parameters));
            }
        });
        super.onCreate();
    }
}
