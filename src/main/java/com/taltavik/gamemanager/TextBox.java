package com.taltavik.gamemanager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

/**
 * Text wrapped to a width and laid out around a centre point. height is the laid-out height of
 * all its lines.
 */
public class TextBox {
    GameFont font;
    float scale;
    TextLine[] lines;
    public int height;

    public TextBox(GameFont font, int width, String text, int hAlign, int vAlign, float scale, int lineGap, String[] highlightStrings, Color[] highlightColors) {
        this.font = font;
        this.scale = scale;
        int lineCount = GameFont.wrapText(text, width, font, ' ', scale).length;
        height = lineCount * ((int) (font.getHeight() * scale) + lineGap);
        lines = TextLine.layoutLines(text, font, width, height, hAlign, vAlign, lineGap, scale, highlightStrings, highlightColors);
    }

    /**
     * Draws every line around (centerX, centerY); drawScale multiplies the box's own scale.
     */
    public void draw(PolygonSpriteBatch batch, float centerX, float centerY, float drawScale, int r, int g, int b, int a) {
        float s = scale * drawScale;
        for (TextLine line : lines) {
            if (line.highlight != null)
                font.drawColored(line.text, batch, centerX + line.x * drawScale, centerY + line.y * drawScale, line.highlight, s, s);
            else
                font.drawScaled(line.text, batch, centerX + line.x * drawScale, centerY + line.y * drawScale, r, g, b, a, s);
        }
    }
}
