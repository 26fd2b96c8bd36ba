package com.taltavik.platform;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Packs images into shared pages of one texture atlas. Must be used on the GL thread.
 */
public class PixmapAtlas {
    public final String name;
    private final PixmapPacker packer;
    private final TextureAtlas atlas = new TextureAtlas();
    private final boolean useMipMaps;

    public PixmapAtlas(String name, int pageWidth, int pageHeight, int padding, boolean duplicateBorder, boolean useMipMaps) {
        this.name = name;
        this.useMipMaps = useMipMaps;
        packer = new PixmapPacker(pageWidth, pageHeight, Pixmap.Format.RGBA8888, padding, duplicateBorder);
    }

    /**
     * Packs the image at path, once, and returns its region in the atlas.
     */
    public TextureAtlas.AtlasRegion loadRegion(String path) {
        if (packer.getRect(path) == null) {
            Pixmap pixmap = new Pixmap(Gdx.files.internal(path));
            packer.pack(path, pixmap);
            pixmap.dispose();
            Texture.TextureFilter filter = useMipMaps ? Texture.TextureFilter.MipMapLinearLinear : Texture.TextureFilter.Linear;
            packer.updateTextureAtlas(atlas, filter, Texture.TextureFilter.Linear, useMipMaps);
        }
        return atlas.findRegion(path);
    }
}
