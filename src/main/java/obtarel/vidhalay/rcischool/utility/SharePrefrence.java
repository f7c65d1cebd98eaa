/*
 * Wraps one private SharedPreferences file; each getInstance call builds a new wrapper over that
 * same file, so all wrappers see one set of values.
 */
package obtarel.vidhalay.rcischool.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefrence {
    private static final String PREF_NAME = "rcischool_pref";
    private SharedPreferences preferences;

    public static SharePrefrence getInstance(Context context) {
        SharePrefrence instance = new SharePrefrence();
        instance.preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return instance;
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate
        // getString sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Removes every key, including the login flag and the stored student JSON.
     */
    public void prefDelete() {
        preferences.edit().clear().apply();
    }
}
