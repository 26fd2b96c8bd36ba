package com.taltavik.gamemanager;

import com.taltavik.platform.ArrayList;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

/**
 * Messages shown one at a time, centred near the top of the screen, each for a fixed number of
 * updates.
 */
public class MessageQueue {
    final int showFrames = 120;
    public ArrayList<String> messages = new ArrayList<String>();
    public String currentMessage;
    int framesLeft;

    public void update() {
        if (currentMessage != null && --framesLeft <= 0)
            currentMessage = null;
        if (currentMessage == null && messages.size() > 0) {
            currentMessage = messages.remove(0);
            framesLeft = showFrames;
        }
    }

    public void draw(Graphics g) {
        if (currentMessage != null)
            Bitmap.drawFontText(g.batch, currentMessage, GameManager.screenWidth / 2 - Bitmap.measureTextWidth(currentMessage) / 2, GameManager.screenHeight / 10, 255, 255, 255, 255);
    }
}
