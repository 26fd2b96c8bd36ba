/*
 * Loads a sprite sheet image together with its .sprites text, cutting one sub-bitmap per "<spr"
 * entry, and keeps each frame's source rectangle image with its trim offsets and size. Every
 * loaded sheet is also added to the static atlasBitmaps list. loadFramesReversed returns the same
 * frames in the opposite order.
 */
package com.taltavik.platform;

public class SpriteFrame {
    public static ArrayList<Bitmap> atlasBitmaps = new ArrayList<Bitmap>();
    public Bitmap image;
    public Bitmap sheet;
    public int trimX;
    public int trimY;
    public int trimWidth;
    public int trimHeight;

    public static SpriteFrame[] loadFrames(String path) {
        // One trailing slash is removed so that ".sprites" and ".png" can be appended.
        if (path.endsWith("/"))
            path = path.substring(0, path.length() - 1);

        String spritesXml = LoadResources.loadText(path + ".sprites");

        int countIndex = 0;
        int frameCount = 0;
        // Counts "<spr" occurrences; each search starts one character past the previous match, so
        // no match is counted twice.
        while (true) {
            countIndex++;
            int newCountIndex = spritesXml.indexOf("<spr", countIndex);
            if (newCountIndex == -1) {
                break;
            }
            frameCount++;
            countIndex = newCountIndex;
        }

        SpriteFrame[] frames = new SpriteFrame[frameCount];

        Bitmap sheet = new Bitmap(path + ".png");
        if (atlasBitmaps == null) {
            atlasBitmaps = new ArrayList<Bitmap>();
        }
        atlasBitmaps.add(sheet);
        int nextStart = 0;
        // Attribute values are found by searching forward in the fixed order name, x, y, w, h, fx,
        // fy, fw, fh, so they must appear in that order within each entry.
        for (int i = 0; i < frameCount; i++) {
            frames[i] = new SpriteFrame();
            frames[i].sheet = sheet;
            nextStart = spritesXml.indexOf("<spr", nextStart);
            nextStart = spritesXml.indexOf("name=\"", nextStart);
            nextStart += "name=\"".length();
            int endIndex = spritesXml.indexOf("\"", nextStart);
            String name = spritesXml.substring(nextStart, endIndex);
            nextStart = spritesXml.indexOf("x=\"", nextStart);
            nextStart += "x=\"".length();
            endIndex = spritesXml.indexOf("\"", nextStart);
            // For name="run0" x="0" y="32" w="16" h="16" fx="1" fy="2" fw="14" fh="14", the frame
            // cuts a 16×16 image at (0, 32) with trim 1, 2, 14, 14.
            int x = Integer.parseInt(spritesXml.substring(nextStart, endIndex));
            nextStart = spritesXml.indexOf("y=\"", nextStart);
            nextStart += "y=\"".length();
            endIndex = spritesXml.indexOf("\"", nextStart);
            int y = Integer.parseInt(spritesXml.substring(nextStart, endIndex));
            nextStart = spritesXml.indexOf("w=\"", nextStart);
            nextStart += "w=\"".length();
            endIndex = spritesXml.indexOf("\"", nextStart);
            int width = Integer.parseInt(spritesXml.substring(nextStart, endIndex));
            nextStart = spritesXml.indexOf("h=\"", nextStart);
            nextStart += "h=\"".length();
            endIndex = spritesXml.indexOf("\"", nextStart);
            int height = Integer.parseInt(spritesXml.substring(nextStart, endIndex));
            nextStart = spritesXml.indexOf("fx=\"", nextStart);
            nextStart += "fx=\"".length();
            endIndex = spritesXml.indexOf("\"", nextStart);
            frames[i].trimX = Integer.parseInt(spritesXml.substring(nextStart, endIndex));
            nextStart = spritesXml.indexOf("fy=\"", nextStart);
            nextStart += "fy=\"".length();
            endIndex = spritesXml.indexOf("\"", nextStart);
            frames[i].trimY = Integer.parseInt(spritesXml.substring(nextStart, endIndex));
            nextStart = spritesXml.indexOf("fw=\"", nextStart);
            nextStart += "fw=\"".length();
            endIndex = spritesXml.indexOf("\"", nextStart);
            frames[i].trimWidth = Integer.parseInt(spritesXml.substring(nextStart, endIndex));
            nextStart = spritesXml.indexOf("fh=\"", nextStart);
            nextStart += "fh=\"".length();
            endIndex = spritesXml.indexOf("\"", nextStart);
            frames[i].trimHeight = Integer.parseInt(spritesXml.substring(nextStart, endIndex));
            frames[i].image = Bitmap.createSubBitmap(sheet, x, y, width, height);
            // The frame's name is added to the sub-bitmap's source path after a slash.
            frames[i].image.sourcePath += "/" + name;
            // The next frame's search starts after this entry's last value.
            nextStart = endIndex;
        }
        return frames;
    }

    public static SpriteFrame[] loadFramesReversed(String path) {
        // Loads the frames normally, sheet registration included, then copies them into a new
        // array in reverse order.
        SpriteFrame[] frames = loadFrames(path);
        SpriteFrame[] outFrames = new SpriteFrame[frames.length];
        for (int i = 0; i < frames.length; i++) {
            outFrames[i] = frames[frames.length - 1 - i];
        }
        return outFrames;
    }
}
