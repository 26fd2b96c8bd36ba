/*
 * Loads a bitmap font from a text description and a matching image atlas, then measures, wraps and
 * draws strings with it. The constructor cuts one sub-bitmap per glyph entry and keeps it, with
 * its advance and vertical offset, in a dictionary keyed by the character. Spacing and baseline
 * metrics come from the glyph B or, failing that, 0. The query and draw methods look characters up
 * in that dictionary, directly or through toSprites, and a character with no glyph, such as a
 * space, advances by spaceWidth instead of drawing.
 */
package com.taltavik.gamemanager;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.taltavik.debug.Debug;
import com.taltavik.platform.ArrayList;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.DictionaryKeyValue;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.LoadResources;

public class GameFont
{
    private DictionaryKeyValue sprites;
    private int baseline;
    public int spaceWidth;
    public int height;
    public final int lineHeight = 50;

    /* Statics */

    /*
     * Splits descriptions into arrays of lines where each line's maximum width
     * isn't greater than the specified number of pixels (except when it's
     * impossible for the width be less than that. A word will always be
     * included in it's entirety on each line.
     */


    /* Setup */

    public GameFont(String fileName)
    {
        try
        {
            sprites = new DictionaryKeyValue();
            String data = LoadResources.loadText(fileName + ".sprites");
            // Counts the glyph tags first so the read loop below knows how many entries to take.
            int count = 0;
            int i = 0;
            while (true)
            {
                i = data.indexOf("<spr", i + 1);
                if (i == -1)
                {
                    break;
                }
                count++;
            }
            Bitmap spriteMap = new Bitmap(fileName + ".png");
            i = 0;
            for (int d = 0; d < count; d++)
            {
                // Read sprite name
                int nameStart = data.indexOf("<spr name=\"", i) + 11;
                i = data.lastIndexOf('\"', data.indexOf("x=", nameStart));
                String name = data.substring(nameStart, i);
                // An empty name is stored as the double-quote glyph, and a single-space name is
                // skipped, so a space finds no glyph and advances by spaceWidth.
                if (name.equals(""))
                {
                    name = "\"";
                }
                else if (name.equals(" "))
                {
                    continue;
                }
                // Read x-coord
                i = data.indexOf("x=\"", nameStart) + 3;
                int x = Integer.parseInt(data.substring(i, data.indexOf("\"", i)));
                // Read y-coord
                i = data.indexOf("y=\"", i) + 3;
                int y = Integer.parseInt(data.substring(i, data.indexOf("\"", i)));
                // Read width
                i = data.indexOf("w=\"", i) + 3;
                int w = Integer.parseInt(data.substring(i, data.indexOf("\"", i)));
                // Read height
                i = data.indexOf("h=\"", i) + 3;
                int h = Integer.parseInt(data.substring(i, data.indexOf("\"", i)));
                // Read fx-coord
                i = data.indexOf("fx=\"", i) + 4;
                int fx = Integer.parseInt(data.substring(i, data.indexOf("\"", i)));
                // Read fy-coord
                int fyStart = data.indexOf("fy=\"", i) + 4;
                i = data.indexOf("\"", fyStart);
                int fy = Integer.parseInt(data.substring(fyStart, i));
                // Glyphs with zero width or height are not stored; the read position has already
                // moved past the tag.
                if (w == 0 || h == 0)
                {
                    continue;
                }
                FontSprite sprite = new FontSprite();
                sprite.bitmap = Bitmap.createSubBitmap(spriteMap, x, y, w, h);
                sprite.advance = fx;
                sprite.yOffset = fy;
                sprites.put(name, sprite);
            }
        }
        catch (Exception e)
        {
            // A parse or load error is logged and loading stops, keeping the glyphs read so far.
            Debug.log("Error In MyFont " + e);
        }
        try
        {
            // spaceWidth and height come from B's bitmap and baseline from B's yOffset; any
            // exception here falls back to glyph 0.
            spaceWidth = ((FontSprite) sprites.get("B")).bitmap.getWidth();
            height = ((FontSprite) sprites.get("B")).bitmap.getHeight();
            baseline = ((FontSprite) sprites.get("B")).yOffset;
        }
        catch (Exception e)
        {
            spaceWidth = ((FontSprite) sprites.get("0")).bitmap.getWidth();
            height = ((FontSprite) sprites.get("0")).bitmap.getHeight();
            baseline = ((FontSprite) sprites.get("0")).yOffset;
        }
    }

    /* Queries */

    public static String[] wrapText(String text, int maxWidthInPixels, GameFont font, char delimiter, float scale)
    {
        if (text == null)
        {
            return null;
        }
        // String.split drops trailing empty strings, so a final newline adds no line, while an
        // empty paragraph in between comes out as an empty line.
        String[] lines = text.split("\n");
        ArrayList linesList = new ArrayList();
        int start = 0;
        int end = -1;
        boolean lastLine;
        int spaceIndex;
        for (String value : lines)
        {
            start = 0;
            end = -1;
            lastLine = true;
            // Greedy word fill: end is the index of the last delimiter kept on the current line.
            // Example with a space delimiter, every glyph and space 10 wide, limit 50 and scale 1:
            // in "aa bb cc", "aa" and "aa bb" fit but "aa bb cc" (80) does not, so "aa bb " is
            // emitted with its trailing space, then "cc" is emitted once end reaches the last
            // character.
            while (lastLine)
            {
                if (end == value.length() - 1)
                {
                    linesList.add(value.substring(start, end + 1));
                    lastLine = false;
                    continue;
                }
                spaceIndex = value.indexOf(delimiter, end + 1);
                // The last word has no delimiter after it, so it is measured to the end.
                int measureEnd = spaceIndex;
                if (spaceIndex == -1)
                {
                    spaceIndex = value.length() - 1;
                    measureEnd = value.length();
                }
                // A first word wider than the limit stays on its line rather than after an empty
                // one.
                if (end >= start && (int) (font.measureWidth(value.substring(start, measureEnd)) * scale) > maxWidthInPixels)
                {
                    linesList.add(value.substring(start, end + 1));
                    end++;
                    start = end;
                    end = spaceIndex;
                }
                else
                {
                    end = spaceIndex;
                }
            }
        }
        return (String[]) linesList.toArray(new String[0]);
    }

    /* Actions*/

    public FontSprite[] toSprites(String text)
    {
        // Slots for characters with no glyph stay null, and callers treat null as a space-sized
        // gap.
        FontSprite[] spriteSequence = new FontSprite[text.length()];
        for (int i = 0; i < text.length(); i++)
        {
            spriteSequence[i] = (FontSprite) sprites.get(String.valueOf(text.charAt(i)));
        }
        return spriteSequence;
    }

    /**
     * Unscaled width: the sum of advances, with spaceWidth for any character that has no glyph.
     */
    public int measureWidth(String text)
    {
        int width = 0;
        for (int d = 0; d < text.length(); d++)
        {
            FontSprite c = (FontSprite) sprites.get(String.valueOf(text.charAt(d)));
            if (c == null)
            {
                width += spaceWidth;
                continue;
            }
            width += c.advance;
        }
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public void draw(String text, Graphics g, float x, float y)
    {
        FontSprite[] spriteSequence = toSprites(text);
        int cursor = 0;
        for (int i = 0; i < spriteSequence.length; i++)
        {
            if (spriteSequence[i] == null)
            {
                cursor += spaceWidth;
                continue;
            }
            // Each glyph is shifted by its yOffset less the baseline, so a glyph whose yOffset
            // equals B's sits at y.
            Bitmap.drawBitmap(g.batch, spriteSequence[i].bitmap, cursor + x, spriteSequence[i].yOffset + y - baseline);
            cursor += spriteSequence[i].advance;
        }
    }

    /**
     * rangeIndecies holds groups of six ints: first index, last index (inclusive), then red,
     * green, blue and alpha. Groups are walked forward only, so they must come in rising order,
     * and at least one full group is needed; characters outside every group draw white and opaque.
     * Example: for "abcdefg" with {0,2,255,0,0,255, 5,6,0,255,0,255}, a to c draw red, d and e
     * white, f and g green.
     */
    public void drawColored(String text, PolygonSpriteBatch g, float x, float y, int[] rangeIndecies, float scaleX, float scaleY)
    {
        FontSprite[] spriteSequence = toSprites(text);
        int totalSpaceCount = 0;
        int currentIndex = 0; // Index in rangeIndecies
        int r;
        int gr;
        int b;
        int alpha;
        float widthCounter = 0;

        for (int i = 0; i < spriteSequence.length; i++)
        {
            // A group whose end lies behind i is done, also when its end fell on a gap.
            while (i > rangeIndecies[currentIndex + 1] && rangeIndecies.length > currentIndex + 6)
            {
                currentIndex += 6;
            }
            if (spriteSequence[i] == null)
            {
                widthCounter += spaceWidth * scaleX;
                continue;
            }
            if (i >= rangeIndecies[currentIndex] && i <= rangeIndecies[currentIndex + 1])
            {
                r = rangeIndecies[currentIndex + 2];
                gr = rangeIndecies[currentIndex + 3];
                b = rangeIndecies[currentIndex + 4];
                alpha = rangeIndecies[currentIndex + 5];
                // Moves to the next group once the current end index is drawn, and only if
                // another group exists.
                if (i == rangeIndecies[currentIndex + 1] && rangeIndecies.length > currentIndex + 6)
                {
                    currentIndex += 6;
                }
            }
            else
            {
                alpha = r = gr = b = 255;
            }

            if (spriteSequence[i] == FontSprite.placeholder)
            {
                totalSpaceCount++;
                widthCounter = x + 50 * totalSpaceCount;
            }
            else
            {
                // Offsets and the baseline are both scaled by scaleY, so glyphs stay aligned at
                // any vertical scale.
                Bitmap.drawBitmapFull(g, spriteSequence[i].bitmap, (int) (x + widthCounter), (int) (spriteSequence[i].yOffset * scaleY + y - baseline * scaleY), -1, -1, -1, -1, r, gr, b, alpha, 0, 0, 0, scaleX, scaleY);
                widthCounter += spriteSequence[i].advance * scaleX;
            }
        }
    }

    public void drawNoop(String text, PolygonSpriteBatch g, int x, int y, int r, int gr, int b, int alpha)
    {
    }

    /**
     * Same layout as drawColored, with one colour and one scale for both axes.
     */
    public void drawScaled(String text, PolygonSpriteBatch g, float x, float y, int r, int gr, int b, int alpha, float scale)
    {
        FontSprite[] spriteSequence = toSprites(text);
        float widthCounter = 0;
        for (int i = 0; i < spriteSequence.length; i++)
        {
            if (spriteSequence[i] == null)
            {
                widthCounter += spaceWidth * scale;
                continue;
            }
            Bitmap.drawBitmapFull(g, spriteSequence[i].bitmap, (int) (x + widthCounter), (int) (spriteSequence[i].yOffset * scale + y - baseline * scale), -1, -1, -1, -1, r, gr, b, alpha, 0, 0, 0, scale, scale);
            widthCounter += spriteSequence[i].advance * scale;
        }
    }
}
