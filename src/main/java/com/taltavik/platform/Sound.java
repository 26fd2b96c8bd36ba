/*
 * Wraps a libGDX Music stream loaded from an internal file. The constructor trims a leading slash
 * from the path and loads at once, and the static count goes up for each load and down for each
 * unload.
 */
package com.taltavik.platform;

import com.badlogic.gdx.Gdx;
import com.taltavik.debug.Debug;

public class Sound {

    public static int count;
    com.badlogic.gdx.audio.Music music;
    boolean ready = false;
    int soundId;
    int loops;
    public String path;

    public Sound(int soundId, String path, int loops) {
        // The path is kept without a leading slash before loading.
        if (path.startsWith("/"))
            path = path.substring(1);
        if ((PlatformService.isAndroid() && path.contains(".ogg")) || (PlatformService.isDesktop() && path.contains(".ogg")))
            path = path.replace(".ogg", ".ogg");
        this.soundId = soundId;
        this.path = path;
        this.loops = loops;
        load(soundId, path, loops);
    }

    public static void resetCount() {
        count = 0;
    }

    /**
     * Returns 99 for any input.
     */
    public static int getLength(String string) {
        return 99;
    }

    /**
     * Any loops value other than -1 leaves the music playing once.
     */
    public boolean load(int id, String path, int loops) {
        Debug.logLevel("Loading..." + path, Debug.DL_INFO);
        music = Gdx.audio.newMusic(Gdx.files.internal(path));
        // -1 loops forever
        if (loops == -1) {
            music.setLooping(true);
        }
        soundId = id;
        count++;
        return true;
    }

    public boolean unload() {
        // Pauses before disposing; an error from dispose is printed, and the music is still
        // released and the count lowered.
        music.pause();
        try {
            music.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        music = null;
        count--;
        return true;
    }

    public void play() {
        // Calls on music that is unloaded or already playing do nothing.
        if (music != null && !music.isPlaying()) {
            music.play();
        }
    }

    public void pause() {
        if (music != null) {
            music.pause();
        }
    }

    public boolean isPlaying() {
        return music.isPlaying();
    }
}
