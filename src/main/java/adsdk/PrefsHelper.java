/*
 * Gives the ad channels string reads and writes that go straight to PayDataStore's single store,
 * so PayDataStore.init must have run before either is used.
 */
package adsdk;

import sdk.PayDataStore;

/**
 * The ad channels' view of the game's store.
 */
public class PrefsHelper {
    private static final PrefsHelper instance = new PrefsHelper();

    public static PrefsHelper getInstance() {
        return instance;
    }

    public String getString(String key, String defValue) {
        return PayDataStore.get().getString(key, defValue);
    }

    public void putString(String key, String value) {
        PayDataStore.get().putString(key, value);
    }
}
