/*
 * Runs a paged help screen: each page bitmap has a current position and a target, and an update
 * either slides every page one screen width left (forward) or right (back) or leaves them still.
 * Keys, swipes and the back key start a slide. Leaving the range of pages hands over to view 202
 * instead of sliding. Key releases are passed to the close-button hit test at the Selector
 * position, and drawing puts the pages first and the Selector on top.
 */
package com.taltavik.mycatbella;

import com.taltavik.debug.Debug;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameView;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;

public class HowToPlayView extends GameView {

    /**
     * Pixels moved per update while sliding, 4% of the screen width: 800 px gives 32, so a full
     * page turn takes 25 updates.
     */
    private static final int slideSpeed = (int) (GameManager.screenWidth * 0.04);
    private Bitmap[] pageBitmaps;
    private Point[] pagePositions;
    private Point[] targetPositions;
    private Bitmap closeButton;
    private Point closeButtonPosition;
    private Bitmap spareBitmap;
    private Point sparePosition;
    /**
     * While either slide flag is set, page turns are ignored, so a slide always runs to the end
     * before another can start.
     */
    private boolean movingBack;
    private boolean movingForward;
    /**
     * One-based page number; its bitmap sits at pageBitmaps[currentPage - 1].
     */
    int currentPage = 1;

    /**
     * layoutPositions reads the close button's height, so loadBitmaps has to run first; the
     * gesture made here is destroyed in deallocate.
     */
    public HowToPlayView() {
        state = 204;
        loadBitmaps();
        layoutPositions();
        PlatformService.createGesture();
    }

    /**
     * Moves the pages by a fixed step on every call. deltaSeconds is not read, so speed depends on
     * the update rate.
     */
    public void updateSlide(float deltaSeconds) {

        if (movingForward) {
            slideBy(-1);
        } else if (movingBack) {
            slideBy(1);
        }
        Selector.update();
    }

    public void renderPages(Graphics graphics) {
        drawPages(graphics);
        Selector.draw(graphics);
    }

    public void drawPages(Graphics graphics) {


        // Slots can be null because releaseOtherPages drops every page except the current one once
        // a slide ends.
        for (int i = 0; i < pageBitmaps.length; i++) {
            if (pageBitmaps[i] != null) {
                Bitmap.drawBitmap(graphics.batch, pageBitmaps[i], pagePositions[i].x, pagePositions[i].y);
            }
        }



        Bitmap.drawBitmap(graphics.batch, closeButton, closeButtonPosition.x, closeButtonPosition.y);

        if (currentPage < pageBitmaps.length) {
        }
    }

    @Override
    public void onKeyPressed(int keyId) {
        Debug.log("keyid pressed: " + keyId);
        Selector.keyDown(keyId);
        // Key 101 turns back and 102 turns forward. The press is passed to the Selector first.
        if (keyId == 101) {
            previousPage();
        } else if (keyId == 102) {
            nextPage();
        }
    }

    @Override
    public void onKeyReleased(int keyId) {
        Selector.keyUp(keyId);
        Debug.log("key released: " + keyId);
        // On release of 101, 102 or 103, the Selector's position is used as a tap, with the key id
        // standing in for the pointer id.
        if (keyId == 103||keyId == 102||keyId == 101) {
            Debug.log("key released1");
            if (Selector.position != null) {
                Debug.log("key released2");
                onPointerReleased(keyId, (int) Selector.position.x, (int) Selector.position.y);
            }
        }
    }

    @Override
    public void onPointerPressed(int id, float x, float y) {
    }

    @Override
    public void onPointerReleased(int id, float x, float y) {
        // A tap inside the close button turns back. On the first page that means leaving the view.
        if (isInside(x, y, closeButton, closeButtonPosition.x, closeButtonPosition.y)) {
            previousPage();
        }


    }

    @Override
    public void onPointerDragged(int id, float x, float y) {
    }

    @Override
    public void onBackKey() {
        previousPage();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void deallocate() {
        // Disposes what the constructor and loadBitmaps created, then drops the references so the
        // arrays and points can be collected.
        PlatformService.destroyGesture();
        for (int i = 0; i < pageBitmaps.length; i++) {
            if (pageBitmaps[i] != null) {
                pageBitmaps[i].dispose();
            }
        }
        closeButton.dispose();
        pageBitmaps = null;
        pagePositions = null;
        targetPositions = null;
        closeButton = null;
        closeButtonPosition = null;
        spareBitmap = null;
        sparePosition = null;
    }

    @Override
    public void onUserSelection(int id, int selection) {
    }

    /**
     * Swipe codes 118 and 119 map to forward and back. type is not read.
     */
    public void handleKeyCode(int keyCode, int type) {
        if (keyCode == 118) {
            nextPage();
        } else if (keyCode == 119) {
            previousPage();
        }
    }

    /**
     * Sizes the page array for one page and loads only the current page's bitmap.
     */
    private void loadBitmaps() {
        int totalPages = 1;
        pageBitmaps = new Bitmap[totalPages];
        loadPageBitmap(currentPage);

        closeButton = new Bitmap("images/finalButtons/Close.png");
    }

    private void layoutPositions() {
        int totalPages = 1;
        pagePositions = new Point[totalPages];
        targetPositions = new Point[totalPages];
        for (int i = 0; i < pagePositions.length; i++) {
            pagePositions[i] = new Point(GameManager.screenWidth * i, 0.0f);
            targetPositions[i] = new Point(GameManager.screenWidth * i, 0.0f);
        }
        // The y is the button height minus 12% of the screen height: an 80 px button on a 720 px
        // screen gives 80 - 86 = -6.
        closeButtonPosition = new Point(0.0f,closeButton.getHeight() - (int) (GameManager.screenHeight * 0.12f));
    }

    /**
     * Copies each page's resting x into its target, so the next slide ends one screen width away
     * from where the pages are now.
     */
    private void syncTargetPositions() {
        for (int i = 0; i < targetPositions.length; i++) {
            targetPositions[i].x = pagePositions[i].x;
        }
    }

    private void previousPage() {
        if (!movingForward && !movingBack) {
            // currentPage drops before the bounds check. From page 1 it becomes 0, loadPageBitmap
            // skips index -1, and the view switches instead of sliding.
            currentPage--;
            loadPageBitmap(currentPage);
            if (currentPage < 1) {
                Game.setView(202);
            } else {
                syncTargetPositions();
                movingBack = true;
            }
        }
    }

    private void nextPage() {
        if (!movingForward && !movingBack) {
            // With a single page, currentPage 1 is not below the length 1, so going forward leaves
            // for view 202.
            if (currentPage < pageBitmaps.length) {
                currentPage++;
                loadPageBitmap(currentPage);
                syncTargetPositions();
                movingForward = true;
            } else {
                Game.setView(202);
            }
        }
    }

    /**
     * Uses strict bounds, so edges don't count: a 50 px wide bitmap at left 10 hits for x 30 but
     * not for x 10 or x 60.
     */
    public static boolean isInside(float x, float y, Bitmap bitmap, float bitmapLeft, float bitmapTop) {
        return x > bitmapLeft && y > bitmapTop && x < bitmap.getWidth() + bitmapLeft && y < bitmap.getHeight() + bitmapTop;
    }

    private void loadPageBitmap(int pageNumber) {
        int index = pageNumber - 1;
        // Skips page 0 and below, which previousPage reaches when stepping back from the first
        // page.
        if (index >= 0) {
            pageBitmaps[index] = new Bitmap("temp/" + pageNumber + ".png");
        }
    }

    private void slideBy(int direction) {
        for (int i = 0; i < pagePositions.length; i++) {
            // direction -1 targets one screen width left of the resting x, and 1 targets one width
            // right. moveTowards clamps each step so the page lands exactly on that spot.
            pagePositions[i].x = (int) moveTowards(pagePositions[i].x, targetPositions[i].x + (GameManager.screenWidth * direction), slideSpeed);
            // The slide ends when the last page reaches its spot. Clearing the flags, dropping
            // other pages and re-syncing targets makes that spot the new resting place.
            if (pagePositions[pagePositions.length - 1].x == targetPositions[pagePositions.length - 1].x + (GameManager.screenWidth * direction)) {
                movingForward = false;
                movingBack = false;
                releaseOtherPages();
                syncTargetPositions();
            }
        }
    }

    // Steps from current towards the target by step, never overshooting it.
    public static float moveTowards(final float current, final float to, final float step) {
        // Example: from 100 towards 0 in steps of 32 gives 68, 36, 4, then -28 is clamped to 0,
        // after which the value stays at 0.
        if (current != to) {
            int sign;
            if (to < current) {
                sign = -1;
            } else {
                sign = 1;
            }
            float next = sign * step + current;
            if (sign == 1 && next >= to) {
                next = to;
            }
            if (sign == -1 && next <= to) {
                next = to;
            }
            return next;
        }
        return current;
    }

    private void releaseOtherPages() {
        // Keeps only the current page's bitmap and nulls every other slot without disposing it.
        int keep = currentPage - 1;

        for (int i = 0; i < pageBitmaps.length; i++) {
            if (i != keep) {
                pageBitmaps[i] = null;
            }
        }
    }

    @Override
    public void update() {
        // Passes a fixed 1 for deltaSeconds, which updateSlide does not use.
        updateSlide(1);
    }

    @Override
    public void onSwipe(int direction) {
        // Passes the swipe direction as both the key code and the type.
        handleKeyCode(direction, direction);
    }

    @Override
    public void draw(Graphics graphics, float interpolation) {
        renderPages(graphics);
    }
}
