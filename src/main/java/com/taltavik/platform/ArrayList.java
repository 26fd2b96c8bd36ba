package com.taltavik.platform;

/**
 * The game's list: java.util.ArrayList with a removeAll() that empties it.
 */
public class ArrayList<T> extends java.util.ArrayList<T> {
    public void removeAll() {
        clear();
    }
}
