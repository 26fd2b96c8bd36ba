/*
 * Holds one glyph of a GameFont: its bitmap, advance and vertical offset, plus a shared empty
 * placeholder.
 */
package com.taltavik.gamemanager;

import com.taltavik.platform.Bitmap;

class FontSprite
{
    public static FontSprite placeholder;

    static
    {
        placeholder = new FontSprite();
    }

    int advance;
    Bitmap bitmap;
    int yOffset;
}
