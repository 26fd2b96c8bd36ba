/*
 * Breaks text into drawable lines for a box. layoutLines wraps it at the given width and scale,
 * then positions each line relative to the box's centre and records an optional highlight range.
 * Horizontal placement uses the scaled measured width of the line. Vertical placement steps by the
 * scaled font height plus lineGap.
 */
package com.taltavik.gamemanager;

import com.badlogic.gdx.graphics.Color;

class TextLine {
    int x, y;
    String text;
    // For highlighting : start,end,r,g,b,a
    int[] highlight;

    static TextLine[] layoutLines(String text, GameFont gameFont, int width, int height, int hAlign, int vAlign, int lineGap, float scale, String[] highlightString, Color[] highlightColors) {
        String[] split = GameFont.wrapText(text, width, gameFont, ' ', scale);
        TextLine[] textLines = new TextLine[split.length];
        for (int line = 0; line < split.length; line++) {
            textLines[line] = new TextLine();
            textLines[line].text = split[line];

            if(highlightString!=null) {
                for (int j = 0; j < highlightString.length; j++) {
                    if (textLines[line].text.contains(highlightString[j])) {
                        // Only the first occurrence is recorded, and a later matching highlight
                        // string overwrites an earlier one. For example, "Tap the ball" with
                        // "ball" gives start 8 and end 12. Colour channels convert by truncation,
                        // so 0.5 becomes 127.
                        textLines[line].highlight = new int[]{textLines[line].text.indexOf(highlightString[j]), textLines[line].text.indexOf(highlightString[j]) + highlightString[j].length(),(int)(highlightColors[j].r*255),(int)(highlightColors[j].g*255),(int)(highlightColors[j].b*255),(int)(highlightColors[j].a*255)};
                    }
                }
            }

            // Mode 0 puts the line's right edge at width/2, mode 1 centres it on 0 and mode 2
            // starts it at -width/2. Any other value leaves x at 0.
            switch (hAlign) {
                case 0:
                    textLines[line].x = (width / 2) - ((int) (gameFont.measureWidth(textLines[line].text) * scale));
                    break;
                case 1:
                    textLines[line].x = (int) ((-gameFont.measureWidth(textLines[line].text)) / 2 * scale);
                    break;
                case 2:
                    textLines[line].x = -(width / 2);
                    break;
            }
            switch (vAlign) {
                case 0:
                    // Mode 0 stacks lines from the top edge, mode 1 centres the block on 0 and
                    // mode 2 ends the last line at height/2. With 3 lines, a scaled height of 20
                    // and a gap of 4 (a step of 24), mode 1 gives y = -36, -12 and 12. Mode 2 with
                    // height 100 starts at 50 - 72 = -22.
                    textLines[line].y = (-(height / 2)) + (((int) (gameFont.getHeight() * scale)) + lineGap) * line;
                    break;
                case 1:
                    textLines[line].y = ((-split.length) * (((int) (gameFont.getHeight() * scale)) + lineGap)) / 2 + (((int) (gameFont.getHeight() * scale)) + lineGap) * line;
                    break;
                case 2:
                    textLines[line].y = (height / 2) - ((split.length - line) * (((int) (gameFont.getHeight() * scale)) + lineGap));
                    break;
            }
        }
        return textLines;
    }
}
