/*
 * Runs one kitchen food item that the player drags from its home spot into the oven zone, working
 * through the static state of Oven and FoodCombinations. Ids above 6 are marked as meat. The
 * constructor loads that food's bitmaps and builds two animations: raw (0) and cooked (1).
 * Releasing inside the oven zone calls placeOnPlate. That either sends a wrong item home and
 * raises the combo count, or moves the matching item to the upper centre, makes it active and
 * advances Oven.comboStage. Update handles the oven's force drop, reset requests, returns home and
 * the tutorial hint toward the oven. ovenReady, allCooked and served are static, so all items
 * share them.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.CollisionRect;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;

public class BreadOrMeat extends GameObject {
    static boolean ovenReady;
    static boolean allCooked;
    static boolean served;
    private boolean returnedHome;
    private boolean hintShown;
    private long lastHintTime;


    /**
     * Targets for the hint finger: the screen centre, and 80% of the height (800 on a 1000-px-tall
     * screen).
     */
    final int centerX = GameManager.screenWidth / 2;
    final int ovenY = (int) (GameManager.screenHeight - (GameManager.screenHeight * 0.2f));

    int typeId;        //what food this is
    boolean isMeat;
    int homeX, homeY;     // starting spot
    Bitmap image;
    private Bitmap[] frames;
    private final Bitmap[] cookedFrames;
    private boolean hovered;
    private boolean inOven;       // currently in oven input zone
    private boolean cookStarted;
    private boolean dropped;


    /**
     * The id parameter shadows the inherited id field, which stays unset here; it is kept as
     * typeId.
     */
    public BreadOrMeat(int id, float px, float py) {
        this.typeId = id;


        if (id > 6) {
            isMeat = true;

        }

        this.homeX = (int) px;

        // The raw and cooked bitmaps are read from BitmapCacher fields straight after
        // loadKitchenFood(id), so they hold whatever that call left for this id.
        BitmapCacher.loadKitchenFood(id);
        this.image = BitmapCacher.kitchenBreadBitmap;
        this.frames = new Bitmap[]{image};
        this.cookedFrames = new Bitmap[]{BitmapCacher.kitchenReadyFoodBitmap};
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(frames, 500);
        imageSet.addBitmapFrames(cookedFrames, 500);
        // homeY is set only after imageSet exists because it needs the image height: py 500 with a
        // 120-px image gives 530.
        this.homeY = (int) py + imageSet.getHeight() / 4;
        position = new Point();
        position.x = homeX;
        position.y = homeY;
        collisionRect = new CollisionRect(this, layer, zOrder);
    }

    @Override
    public void update() {
        // The active item requests its own removal and resets the oven, raising resetPending
        // around resetState and setting all three stuffing-removal flags. ovenReady is cleared
        // afterwards, but allCooked is not.
        if ((ovenReady || allCooked) && active) {
            GameObjectManager.needsRemoval = true;
            Oven.resetPending = true;
            Oven.resetState();
            Oven.removeStuffings1 = true;
            Oven.removeStuffings2 = true;
            Oven.removeStuffings3 = true;
            Oven.resetPending = false;
            ovenReady = false;

        }

        if (returnedHome) {

            // returnedHome is cleared on every update, so the returnHome block below repeats each
            // update while Oven.resetPending stays true.
            returnedHome = false;
        }

        // On the oven's force drop, only the active item that hasn't started cooking is placed, or
        // sent home if it doesn't match, and switched to the cooked animation. cookStarted limits
        // this to once per item.
        if (Oven.forceDrop && !cookStarted && active) {

            placeOnPlate();

            imageSet.setAnimation(1, false, 5);
            cookStarted = true;
        }

        if (Oven.resetPending && !returnedHome) {
            returnHome();
            returnedHome = true;
        }

        // The hint starts once per item, when it is the current food in a started kitchen round
        // with nothing served yet. It runs from the item to a point right of centre, offset by the
        // finger bitmap's width, at oven height.
        if (FoodCombinations.currentFood == typeId && !hintShown && ViewGameplay.kitchenStarted && !served) {

            if (Tutorial.showKitchenTuts || ViewMenu.menuActive) {
                lastHintTime = PlatformService.currentTimeMillis();
                GameObjectManager.tutorial.startPath(position, new Point(centerX + GameObjectManager.tutorial.fingerBitmap.getWidth(), ovenY), 2, false);

                hintShown = true;

            }
        } else if (PlatformService.currentTimeMillis() - lastHintTime > GameObjectManager.tutorial.rewardMin && !active) {
            hintShown = false;
        }
    }

    @Override
    public void draw(Graphics g) {


    }

    @Override
    public boolean onCollide(GameObject collider) {

        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pointer, float px, float py) {


        // While the oven is paused, every press marks the item as hovered and none is un-hovered.
        if (isTouched(px, py) || Oven.paused) {
            hovered = true;
        } else if (!Oven.paused) {
            hovered = false;
        }
    }

    @Override
    public void onPointerReleased(int pointer, float px, float py) {

        // A drop during force drop detaches the oven and sets ovenReady, which makes the active
        // item reset the oven on its next update.
        if (dropped) {
            Oven.attached = false;
            ovenReady = true;

        }

        if (Oven.finished && hovered) {

            Oven.handleCatch(this);

        } else if (!inOven) {

            // Any release outside the zone sends the item home, even if it was never dragged.
            if (isInOvenZone()) {
                served = true;
                placeOnPlate();


            } else {

                returnHome();

            }

        }

    }

    private void placeOnPlate() {
        // A mismatched food goes home and counts as a miss; once misses reach 3,
        // FoodCombinations.showSumView is set.
        if (FoodCombinations.currentFood != typeId) {
            returnHome();
            FoodCombinations.comboCount++;

            if (FoodCombinations.comboCount >= 3) {
                FoodCombinations.showSumView = true;
            }

        } else {
            // Placed at the upper centre, shifted down by a quarter of its height, as with homeY.
            this.position.x = GameObjectManager.position.upperCenter.x;
            this.position.y = GameObjectManager.position.upperCenter.y + imageSet.getHeight() / 4;

            Oven.comboStage++;
            Oven.foodCount = typeId;
            active = true;
        }
    }

    public boolean isTouched(float px, float py) {
        boolean isTouched = false;
        if (px < position.x + imageSet.getWidth() / 2 && px > position.x - imageSet.getWidth() / 2
                && py > ((position.y - imageSet.getHeight() / 2)) && py < (position.y + imageSet.getHeight() / 2)) {

            // Besides testing, touching the active item after the oven has finished pauses the
            // oven.
            if (Oven.finished && active) {
                Oven.paused = true;
            }


            isTouched = true;
        }

        return isTouched;
    }

    @Override
    public void onPointerDragged(int pointer, float px, float py) {

        // Drags are ignored while the oven is grabbed, unless this item is the active one.
        if (!Oven.grabbed || active) {
            if (Oven.forceDrop && hovered && !ovenReady) {
                dropped = true;

                Player.instance.idle();
            }


            // When the oven has finished, Oven.moveToPointer positions a hovered item. Otherwise a
            // hovered item not yet in the oven follows the finger unless the oven is attached.
            if (Oven.finished && hovered) {
                Oven.moveToPointer(this);

            } else if (hovered && !inOven && !Oven.attached) {
                this.position.x = px;
                this.position.y = py;

            }
        }


    }


    @Override
    public void drawBack(Graphics g) {


    }

    @Override
    public void drawFront(Graphics g) {
        // The active item is hidden while the oven is grabbed without a force drop; every other
        // case draws the current frame centred.
        if (!Oven.forceDrop && Oven.grabbed && active) {

        } else {
            Bitmap.drawBitmap(g.canvas, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame],
                    (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - (imageSet.getHeight() / 2)));

        }
    }

    private void returnHome() {
        this.position.x = homeX;
        this.position.y = homeY;

        active = false;
        inOven = false;
    }

    /**
     * The zone has x strictly between 45% and 58% of the width, and y from 1.5 oven heights above
     * the bottom to 0.4 below it. On a 1000×1000 screen with a 200-px oven, that is x in (450,
     * 580) and y in (700, 1080). Each successful call also marks inOven and increments
     * Oven.counter.
     */
    private boolean isInOvenZone() {
        boolean isDropped = false;

        if (position.x > GameManager.screenWidth * 0.45f && position.x < GameManager.screenWidth * 0.58f &&
                position.y > GameManager.screenHeight - BitmapCacher.kitchenOvenBitmap.getHeight() * 1.5f
                && position.y < GameManager.screenHeight + BitmapCacher.kitchenOvenBitmap.getHeight() * 0.4f) {


            isDropped = true;
            inOven = true;
            Oven.counter++;
        }

        return isDropped;
    }
}
