package com.taltavik.platform;

import com.badlogic.gdx.Gdx;

/**
 * Reads files from the game's internal assets.
 */
public class LoadResources {
    public static boolean fileExists(String path) {
        return Gdx.files.internal(path).exists();
    }

    public static String loadText(String path) {
        return Gdx.files.internal(path).readString("UTF-8");
    }
}
