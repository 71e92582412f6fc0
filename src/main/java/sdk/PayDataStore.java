/*
 * Keeps one SharedPreferences file, named PayDataStore, behind a single instance. init must run
 * before any get or put, because preferences stays null until then.
 */
package sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's one store of strings, kept in SharedPreferences.
 */
public class PayDataStore {
    private static final PayDataStore instance = new PayDataStore();
    private SharedPreferences preferences;

    public static PayDataStore get() {
        return instance;
    }

    public void init(Context context) {
        // Takes the application context, so the store keeps no reference to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("PayDataStore", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a read straight after already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
