/*
 * Keeps a static table mapping sound keys to loaded Sound objects. init preloads six clips, and
 * play loads a missing clip on demand before playing it. stop pauses a sound rather than unloading
 * it. release unloads every sound and sets the table to null. After that, play, stop and isPlaying
 * do nothing until init or load creates a new table.
 */
package com.taltavik.mycatbella;

import com.taltavik.platform.DictionaryKeyValue;
import com.taltavik.platform.Sound;

public class SoundManager {

    public static DictionaryKeyValue sounds;

    public static void init() {
        sounds = new DictionaryKeyValue();
        load(Constants.catAngrySound,100,"/Audio/catAngry.ogg",1);
        load(Constants.catCrySound,100,"/Audio/catCry.ogg",1);
        load(Constants.eatSound,100,"/Audio/eatSound.ogg",1);
        load(Constants.catWashSound,100,"/Audio/catWash2.ogg",1);
        load(Constants.coungarSound,100,"/Audio/coungar.ogg",1);
        load(Constants.catFallSound,100,"/Audio/catFallSound.ogg",1);
    }

    /**
     * Creates the table if it is null. An existing key is kept, not replaced, so loading it again
     * with other settings has no effect.
     */
    public static void load(Object key, int soundId, String path, int loops) {
        if (sounds == null) {
            sounds = new DictionaryKeyValue();
        } else if (sounds.containsKey(key)) {
            return;
        }
        sounds.put(key, new Sound(soundId, path,loops));
    }

    // A missing sound clears the whole table and loads only that sound
    private static void loadIfMissing(Object key) {
        // release leaves the table null; it is made again here, empty, for the load below.
        if (!sounds.containsKey(key)) {
            release();
            sounds = new DictionaryKeyValue();
            try {

                // Keys are compared by reference, so only these same constant objects match. Any
                // other key loads nothing and leaves the table empty.
                if (key == Constants.catAngrySound) {
                    load(Constants.catAngrySound,100,"/Audio/catAngry.ogg",1);
                }
                else if (key == Constants.catCrySound) {
                    load(Constants.catCrySound,100,"/Audio/catCry.ogg",1);
                }
                else if (key == Constants.eatSound) {
                    load(Constants.eatSound,100,"/Audio/eatSound.ogg",1);
                }
                else if (key == Constants.catWashSound) {
                    // Here the wash sound is loaded with loops -1, not the 1 that init uses.
                    load(Constants.catWashSound,100,"/Audio/catWash2.ogg",-1);
                }
                else if (key == Constants.coungarSound) {
                    load(Constants.coungarSound,100,"/Audio/coungar.ogg",1);
                }
                else if (key == Constants.catFallSound) {
                    load(Constants.catFallSound,100,"/Audio/catFallSound.ogg",1);
                }

            } catch (Exception e) {
                // A loading exception is printed and swallowed; play then finds no entry and stays
                // silent.
                e.printStackTrace();
            }
        }
    }

    public static void play(Object key) {
        // When sound is disabled, nothing is played or loaded.
        if (Game.soundEnabled) {
            if (sounds != null) {
                loadIfMissing(key);
                Sound sound = (Sound) sounds.get(key);
                if (sound != null) {
                    sound.play();
                }
            }
        }
    }

    public static void stop(Object key) {
        if (sounds != null) {


            Sound sound = (Sound) sounds.get(key);

            if (sound != null) {
                sound.pause();
            }
        }
    }

    public static void release() {
        if (sounds != null) {
            // Each value is cast to Sound, which holds because load puts only Sound objects in the
            // table.
            Object[] values = sounds.values();
            for (int i = 0; i < values.length; i++) {
                ((Sound) values[i]).unload();
            }
            sounds.clear();
            sounds = null;
        }
    }

    public static boolean isPlaying(Object key) {
        if (sounds == null) {
            return false;
        }
        Sound sound = (Sound) sounds.get(key);
        if (sound != null) {
            return sound.isPlaying();
        }
        return false;
    }
}
