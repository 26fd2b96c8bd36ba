package com.taltavik.platform;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

/**
 * What a paint call draws with: the game's one sprite batch, which the drawing code reads under
 * several names. GameGDX builds it right after its sprite batch.
 */
public class Graphics {
    public PolygonSpriteBatch spriteBatch = GameGDX.instance.spriteBatch;
    public PolygonSpriteBatch batch = spriteBatch;
    public PolygonSpriteBatch canvas = spriteBatch;
    public PolygonSpriteBatch nativeGraphics = spriteBatch;
}
