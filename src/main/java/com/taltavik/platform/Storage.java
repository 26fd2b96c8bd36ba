/*
 * Stores string settings in two libGDX Preferences stores, one synced and one local, and reads
 * them back with the local store taking priority. init must run first, because it creates both
 * stores and the localKeys set that save consults; before that, every other method throws a
 * NullPointerException.
 */
package com.taltavik.platform;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.taltavik.debug.Debug;

import java.util.HashSet;

public class Storage {
    public static Preferences prefs;
    public static Preferences localPrefs;
    public static HashSet<String> localKeys;

    public static void init() {
        localKeys = new HashSet<>();
        // Spaces become underscores, so an app named "My Game" gets the stores
        // "com.taltavik.My_Game" and "com.taltavik.My_Game_local".
        String appName = GameGDX.instance.getAppName().replace(" ", "_");
        Storage.prefs = Gdx.app.getPreferences("com.taltavik." + appName);
        Storage.localPrefs = Gdx.app.getPreferences("com.taltavik." + appName + "_local");
        CloudSyncManager.setPreferences(prefs);
    }

    public static String readWithDefault(String key, String defaultValue) {
        // A value in the local store wins even when its key is not in localKeys. Without one, the
        // synced value is used, then defaultValue.
        String storedValue = localPrefs.getString(key, prefs.getString(key, defaultValue));
        Debug.logLevel("STORAGE READ: key: " + key + ", value retrieved: " + storedValue, Debug.DL_ENGINE);
        return storedValue;
    }

    public static String read(String key) {
        String storedValue = localPrefs.getString(key, prefs.getString(key, null));
        Debug.logLevel("STORAGE READ: key: " + key + ", value retrieved: " + storedValue, Debug.DL_ENGINE);
        return storedValue;
    }

    public static void save(String key, String value) {
        // On Android with sync disabled, nothing is written at all, not even keys registered as
        // local.
        if (PlatformService.isAndroid() && !com.taltavik.riextensions.cloudstore.CloudSyncManager.syncEnabled) {
            return;
        }

        Debug.logLevel("STORAGE SAVE: key: " + key + ", value: " + value, Debug.DL_ENGINE);
        // keys registered as local go to the local preferences, all others to the synced ones
        if (localKeys.contains(key)) {
            localPrefs.putString(key, value);
            localPrefs.flush();
            return;
        }
        prefs.putString(key, value);
        prefs.flush();
    }
}
