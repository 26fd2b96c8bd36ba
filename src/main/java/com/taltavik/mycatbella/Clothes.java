package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.Storage;

/**
 * A draggable clothing item with a home slot. Slots up to 4 go to the low spot on the cat, 5 and
 * up to the high spot, and slot 4 counts as both.
 */
public class Clothes extends GameObject {

    Bitmap clothesImage;
    Point anchorPos;
    boolean isWornOnCat;
    int slot;
    private boolean isDragging;

    //Home Positions
    int homeX, homeY;
    private boolean isHighPosition;

    //High/low logic
    static boolean isAnyDragging;
    /**
     * Static, so shared by every item. Set on release and cleared when an active item is pressed,
     * which sends it back home.
     */
    static boolean lowSlotPending;
    static boolean highSlotPending;

    private static  boolean tutorialShown;
    private int wornOffsetY;

    @Override
    public void update() {

        // Only slot 3 drives the tutorial path. The static tutorialShown limits it to once for all
        // items.
        if( slot == 3) {
            Point from = position;
            Point to = new Point((int)(Player.instance.position.x +  ( Player.instance.imageSet.getWidth() / 2) ), Player.instance.position.y + ( Player.instance.imageSet.getHeight() / 6));
            showTutorialPath(from, to);
        }
    }

    private void showTutorialPath(Point from, Point to) {
        if( !tutorialShown && (Tutorial.showClothesTuts || ViewMenu.menuActive)) {

            GameObjectManager.tutorial.startPath(from, to, 2, false);
            tutorialShown = true;
        }
    }

    @Override
    public void draw(Graphics g) {
        if(active || isWornOnCat){
            // On player frame 1 the item sits at position. On other frames it is raised by
            // wornOffsetY.
            if(Player.instance.imageSet.currentFrame == 1)
                    Bitmap.drawBitmap(g.canvas, clothesImage, position.x, position.y);
            else
                Bitmap.drawBitmap(g.canvas, clothesImage, position.x, position.y - wornOffsetY);
        }
    }

    @Override
    public boolean onCollide(GameObject other) {
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pId, float x, float y) {


        // While a slot is pending, pressing on an inactive item of that slot range shows the tap
        // hint. The low target is the player's x, 10% of screen height below; the high target is
        // 8% width left and 15% height below.
        if(lowSlotPending && slot <=4 && containsPoint(x, y) && !active){
                snapToPoint(new Point(Player.instance.position.x, (int) (Player.instance.position.y + GameManager.screenHeight * 0.1f)));
        }
        else if(highSlotPending && slot >=5 && containsPoint(x, y) && !active) {

            snapToPoint(new Point((int) (Player.instance.position.x - GameManager.screenWidth * 0.08f), (int) (Player.instance.position.y + GameManager.screenHeight * 0.15f)));
        }
        else {

            if (active && containsPoint(x, y)){

                // Pressing an active item ends the clothes tutorial for good, since "false" is
                // saved to Storage.
                if(Tutorial.showClothesTuts) {
                    Tutorial.showClothesTuts = false;
                    Storage.save("CLOTHES_TUTS", "false");
                 }

                resetToHome();
                // Slot 4 set both pending flags on release, so it clears both.
                if(slot == 4) {
                    highSlotPending = false;
                    lowSlotPending = false;
                }
                if(lowSlotPending && slot <=4)
                    lowSlotPending = false;
                else if(highSlotPending && slot >=5)
                    highSlotPending = false;
            }
            // An inactive item under the pointer starts dragging and counts as worn from here on.
            if (containsPoint(x, y) && !active) {
                isDragging = true;
                isAnyDragging = true;
                isWornOnCat = true;
            } else {
                isDragging = false;
            }
        }
    }

    private void snapToPoint(Point pos) {
        // Marks the path tutorial complete before the tap hint appears.
        GameObjectManager.tutorial.completed = true;

        if(Tutorial.showClothesTuts || ViewMenu.menuActive)
        GameObjectManager.tapTuts.showAt(pos);
    }

    /**
     * position is the top-left corner here. The inequalities are strict.
     */
    private boolean containsPoint(float x, float y) {
        return x > position.x && x < position.x + clothesImage.getWidth() && y > position.y && y < position.y + clothesImage.getHeight();
    }

    @Override
    public void onPointerReleased(int pId, float x, float y) {

        // The item being dragged is put on the cat at its anchor; other items not worn stay home.
        if (isDragging) {
            updateAnchor();

            // Picks which pending flags press handling later checks; slot 4 counts as both low and
            // high.
            if(slot == 4) {
                highSlotPending = true;
                lowSlotPending = true;
            }
            else if(slot < 4)
                lowSlotPending = true;
            else
                highSlotPending = true;

            active = true;
                GameObjectManager.tutorial.showPathDots = false;
        } else if (!active)
            resetToHome();
    }

    /**
     * Centres the item horizontally on anchorPos. High items sit 6% of their height above it, low
     * items 70% of their height below.
     */
    private void updateAnchor() {
        position.x = anchorPos.x - clothesImage.getWidth() / 2;
        if(isHighPosition)
            position.y = (int)(anchorPos.y - clothesImage.getHeight() * 0.06f);
        else
            position.y = (int)(anchorPos.y + clothesImage.getHeight() * 0.7f);
    }

    @Override
    public void onPointerDragged(int pId, float x, float y) {
        // A drag moves the held item to the pointer.
        if (isDragging){
            position.x = x - clothesImage.getWidth() / 2;
            position.y = y - clothesImage.getHeight() / 2;
        }
    }

    @Override
    public void drawBack(Graphics g) {


        // The slot background is drawn at home, 10% of the item width right and 20% of its height
        // up. The item is drawn here only while not worn.
        Bitmap.drawBitmap(g.canvas, BitmapCacher.clothesSlotBitmap, (int)(homeX + clothesImage.getWidth() * 0.1f), (int)(homeY - clothesImage.getHeight() * 0.2f));

        if(!isWornOnCat)
            Bitmap.drawBitmap(g.canvas, clothesImage, position.x, position.y);
    }

    @Override
    public void drawFront(Graphics g) {

    }

    private void resetToHome() {
        position.x = homeX;
        position.y = homeY;
        active = false;
        isAnyDragging = false;
        isWornOnCat = false;
    }
}
