/*
 * Keeps a singleton on-screen console that stores up to 500 numbered lines and shows 19 at a time.
 * addLine, reached through Debug.logStyled, appends lines and keeps the view on the newest ones
 * unless the user has scrolled. Touches in the middle of the screen, near the top or bottom, set
 * scrolling flags. renderConsole then moves the view each frame while a flag is set, and it locks
 * or unlocks the follow behavior as it goes. Both adding and drawing do nothing unless the
 * inherited enabled flag and consoleVisible are true.
 */
package com.taltavik.debug;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.platform.ArrayList;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.GameGDX;
import com.taltavik.platform.Graphics;

public class DebugLogger extends DebugView {
    private static DebugLogger instance;
    /**
     * Entries are prefixed with lineCounter, which keeps counting after old lines are removed. If
     * lines start at 0 and the first line shown is numbered 600, then 100 or more earlier lines
     * were dropped.
     */
    ArrayList<String> lines = new ArrayList<String>();
    boolean scrollLocked = false;
    boolean scrollingUp = false;
    boolean scrollingDown = false;
    /**
     * Fractional steps build up in scrollPosition; scrollIndex is its value truncated to an int
     * and is the first line drawn.
     */
    float scrollPosition = 0;
    boolean needsRedraw = false;
    int scrollIndex;
    int lineCounter;
    static boolean skipDebugFrames = false;
    boolean isDesktop;

    boolean consoleVisible;

    DebugLogger() {
    }

    public static DebugLogger getInstance() {
        if (instance == null) {
            instance = new DebugLogger();
            // Runs once, when the instance is created. GameGDX.instance.platform must already be
            // set, or this line throws.
            instance.isDesktop = GameGDX.instance.platform.getPlatformName().equals("NewGameProject Desktop");
        }
        return instance;
    }

    public void addLine(String msg, String startColor, String endColor) {
        if (!enabled)
            return;

        String loggFrame;

        // Walks the stack from index 3 until a frame is no longer in Debug.java. loggFrame keeps
        // the text from the '(' before the last ')', so "Foo.bar(Foo.java:12)" gives
        // "(Foo.java:12)".
        if (skipDebugFrames) {
            StackTraceElement[] st = Thread.currentThread().getStackTrace();
            int i = 2; //skip stack frames until Debug.java is out
            do {//while stacktrace still contains debug.java calls skip to next index
                i++;
                loggFrame = st[i].toString().substring(st[i].toString().lastIndexOf('(', st[i].toString().lastIndexOf(')')));
            } while (loggFrame.contains("Debug.java"));
        }

        // Messages that arrive while the console is hidden are dropped, not buffered.
        if (!consoleVisible)
            return;

        // At 500 lines, a locked view throws away the new line so the lines being read do not
        // shift. An unlocked view removes the oldest line instead.
        if (lines.size() >= 500) {
            if (scrollLocked)
                return;
            lines.remove(0);
        }

        lines.add(lineCounter + " " + msg);

        lineCounter++;

        if (!scrollLocked) {
            // While unlocked, the view follows the end of the list. It is clamped to 0 when there
            // are fewer than 19 lines.
            scrollIndex = lines.size() - 19;
            scrollIndex = scrollIndex < 0 ? 0 : scrollIndex;
            scrollPosition = scrollIndex;
        }
    }

    @Override
    public void update() {
    }

    @Override
    public void render(Graphics g, float timeElapsed) {
        renderConsole(g.batch);
    }

    public void renderConsole(PolygonSpriteBatch spriteBatch) {
        if (!enabled || !consoleVisible)
            return;
        // Draws a background rectangle and then four 5-pixel edge strips at fixed coordinates,
        // whatever the screen size. The last argument is 100 for the background and 255 for the
        // edges.
        Bitmap.drawPixel(spriteBatch, 20, 20, 760, 440, 57, 69, 49, 100);

        Bitmap.drawPixel(spriteBatch, 15, 15, 5, 450, 57, 69, 49, 255);
        Bitmap.drawPixel(spriteBatch, 775, 15, 5, 450, 57, 69, 49, 255);
        Bitmap.drawPixel(spriteBatch, 15, 15, 760, 5, 57, 69, 49, 255);
        Bitmap.drawPixel(spriteBatch, 15, 460, 760, 5, 57, 69, 49, 255);

        // At 0.2 per frame, moving one line takes five frames. Scrolling up clamps at 0 and locks
        // the view, so addLine stops jumping to the end.
        if (scrollingUp) {
            scrollPosition -= 0.2f;
            scrollPosition = scrollPosition < 0 ? 0 : scrollPosition;
            scrollIndex = (int) scrollPosition;
            scrollLocked = true;
        } else if (scrollingDown) {
            scrollPosition += 0.2f;
            scrollIndex = (int) scrollPosition;

            // Example: with 30 lines the last full page starts at 11. When the index reaches 12 it
            // snaps back to 11 and unlocks, so new lines are followed again.
            if (scrollIndex > lines.size() - 19) {
                scrollLocked = false;
                scrollIndex = lines.size() - 19;
                scrollIndex = scrollIndex < 0 ? 0 : scrollIndex;
                scrollPosition = scrollIndex;
            }
        }

        // Draws up to 19 rows starting at scrollIndex and stops early at the end of the list, with
        // each row one font line height further down.
        for (int i = 0; i < 19; i++) {
            int lineIndex = scrollIndex + i;

            if (lineIndex >= lines.size() || lineIndex < 0)
                break;

            if (lines.get(lineIndex) != null) {
                Bitmap.drawFontTextScaled(spriteBatch, lines.get(lineIndex), 30f, 30 + i * Bitmap.getFontLineHeight(), 255, 255, 255, 255, 0.5f);
            }
        }
    }

    @Override
    public void userInputReceived(String msg) {
    }

    // Touching the top or bottom middle of the screen scrolls the console.
    @Override
    public void onTouchDown(int pointer, float x, float y) {
        if (!enabled)
            return;

        // The active band is 40% to 60% of the screen width. Touches there below 20% of the height
        // scroll up, touches above 80% scroll down, and touches in between do nothing.
        if (x > (GameManager.screenWidth * .4f) && x < (GameManager.screenWidth * .6f)) {
            if (y < (GameManager.screenHeight * .2f)) {
                scrollingUp = true;

                scrollingDown = false;
            } else if (y > (GameManager.screenHeight * .8f)) {
                scrollingDown = true;

                scrollingUp = false;
            }
        }
    }

    @Override
    public void onTouchUp(int pointer, float x, float y) {
        if (!enabled)
            return;

        // A release clears only the flag for the region it happens in. Lifting the finger anywhere
        // else leaves scrolling running.
        if (x > (GameManager.screenWidth * .4f) && x < (GameManager.screenWidth * .6f)) {
            if (y < (GameManager.screenHeight * .2f)) {
                scrollingUp = false;
            } else if (y > (GameManager.screenHeight * .8f)) {
                scrollingDown = false;
            }
        }
    }

    @Override
    public void onTouchDragged(int pointer, float x, float y) {

    }

    @Override
    public void mouseMoved(int x, int y) {
    }

    @Override
    public void scrolled(int amount) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }


    @Override
    public void deallocate() {
    }

    @Override
    public void onKeyDown(int keyCode) {
    }

    @Override
    public void onKeyUp(int keyCode) {
    }
}
