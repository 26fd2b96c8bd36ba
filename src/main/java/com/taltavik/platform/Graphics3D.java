package com.taltavik.platform;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

/**
 * What the 3D render hooks of a GameView3D receive.
 */
public class Graphics3D {
    public PolygonSpriteBatch spriteBatch;
}
