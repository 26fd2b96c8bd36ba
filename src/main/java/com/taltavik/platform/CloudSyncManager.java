/*
 * Lazily created singleton that, once preferences are supplied, registers itself as the sync
 * listener of the cloudstore CloudSyncManager.
 */
package com.taltavik.platform;

import com.badlogic.gdx.Preferences;
import com.taltavik.riextensions.cloudstore.CloudSyncListener;

public class CloudSyncManager implements CloudSyncListener {

    private static CloudSyncManager instance;
    private static Preferences preferences;

    public static CloudSyncManager getInstance () {
        if (instance == null) {
            instance = new CloudSyncManager();
        }
        return instance;
    }

    private CloudSyncManager () {
        instance = this;
    }

    /**
     * Creates the instance if needed; each call replaces the stored preferences and registers the
     * listener again.
     */
    public static void setPreferences (Preferences prefs) {
        preferences = prefs;
        com.taltavik.riextensions.cloudstore.CloudSyncManager.setCloudSyncListener(getInstance());
    }
}
