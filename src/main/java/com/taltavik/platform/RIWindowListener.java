package com.taltavik.platform;

/**
 * Marks the application listener that owns the game window.
 */
public interface RIWindowListener {
}
