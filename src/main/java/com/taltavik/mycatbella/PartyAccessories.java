/*
 * Drives a draggable party item: a press inside its box marks it touched, drags move it with the
 * pointer, and a release puts it back at homeX, homeY. While the item is inactive, update runs a
 * repeating timer; for the item whose triggerValue is 500, that timer draws a tutorial path from
 * the item to the cat. Any player animation other than 0 resets the item. When the shared state is
 * 3, the camera bars show and the party tutorial is switched off through Storage.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.Storage;

public class PartyAccessories extends GameObject {

    /**
     * triggerValue picks the item's role: 500 enables the hint, and 501 lets reset clear the
     * shared partyTriggered flag.
     */
    int  homeX, homeY, triggerValue;
     Bitmap sprite, bounds;
     /**
      * All instances share this value; reset sets it back to 0.
      */
     static int state;
    public static boolean partyTriggered;
    int bobAmount;
    private boolean touched = false;
    private boolean isDismissed = false;
    private boolean isReturningHome = false;
    private long startTime;
    private boolean hintShown;
    private Point catPosition;

    @Override
    public void update() {

        if (state == 3) {
            Camera.barsVisible = true;
            GameObjectManager.tutorial.pathActive = false;

            // The flag is cleared in memory and saved, so this branch runs once even while state
            // stays 3.
            if (Tutorial.showPartyTuts) {
                Tutorial.showPartyTuts = false;
                Storage.save("PARTY_ACCESORIES", "false");
            }
        }

        if (partyTriggered && !isReturningHome) {
            GameObjectManager.needsRemoval = true;
        }

        // While the cat plays any animation other than 0, the item is reset on every update, which
        // keeps it at home and inactive.
        if (Player.instance.imageSet.currentAnimation != 0) {
            reset();
        }

        if (!active) {
            monitorTimer();
        }
    }

    private void monitorTimer() {
        // The timer cycles: a hint becomes due rewardTier1 after startTime, and once rewardTotal
        // has passed with the hint shown, startTime restarts and hintShown clears. With 3000 and
        // 8000, a hint appears about every 8000.
        startCooldownTimer();
        if (Player.instance.imageSet.currentAnimation == 0) {
            if ((Tutorial.showPartyTuts || ViewMenu.menuActive)) {
                offerPartyItem();
            }
        }
    }

    private void offerPartyItem() {
        if (isHintDue()) {
            // The hint leads from the item to the cat.
            catPosition = Player.instance.position;
            // The target sits half a finger bitmap width to the right of the cat's position.
            GameObjectManager.tutorial.startPath(position, new Point(catPosition.x + GameObjectManager.tutorial.fingerBitmap.getWidth() / 2, catPosition.y), 2, false);
            hintShown = true;
        }
    }

    private void startCooldownTimer() {
        if (isCooldownOver()) {
            startTime = PlatformService.currentTimeMillis();
            hintShown = false;
        }
    }

    private boolean isHintDue() {
        return (triggerValue == 500 && (GameObjectManager.tutorial.lastFrameTime - startTime) > GameObjectManager.tutorial.rewardTier1 && !hintShown);
    }

    private boolean isCooldownOver() {
        return (GameObjectManager.tutorial.lastFrameTime - startTime) > GameObjectManager.tutorial.rewardTotal && hintShown;
    }

    @Override
    public void draw(Graphics g) {
        // bobAmount shifts the item only while it is active and the player's frame is not 1. The
        // drawing offset comes from bounds, but the image drawn is sprite.
        if (Player.instance.imageSet.currentFrame != 1 && active) {
            Bitmap.drawBitmap(g.batch,sprite, this.position.x - (bounds.getWidth() / 2), this.position.y - (bounds.getHeight()/2)+ this.bobAmount);
        } else {
            Bitmap.drawBitmap(g.batch,sprite, this.position.x - (bounds.getWidth() / 2), this.position.y - bounds.getHeight()/2);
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
    public void onPointerPressed(int ID, float x, float y) {
        // The hit box is ±0.7 sprite widths and ±1 sprite height around the item. It is
        // re-evaluated on every press.
        if ((x > (this.position.x - this.sprite.getWidth() * 0.7f)) && (x < (this.position.x + this.sprite.getWidth() * 0.7f))
                && (y > (this.position.y - this.sprite.getHeight())) && ((y < (this.position.y + this.sprite.getHeight())))) {
            touched = true;
        } else {
            touched = false;
        }
    }

    @Override
    public void onPointerReleased(int ID, float x, float y) {
        // After a press inside the box, the drags move the item to the pointer and the release
        // snaps it home.
        if (touched && !isDismissed) {
            returnHome();

        }
    }

    @Override
    public void onPointerDragged(int ID, float x, float y) {
        if (touched && !isDismissed) {
            this.position.x = x;
            this.position.y = y;

        }

    }

    @Override
    public void drawBack(Graphics g) {

    }

    @Override
    public void drawFront(Graphics g) {

    }

    public void reset() {
        Camera.barsVisible = false;
        state = 0;
        returnHome();
        active = false;
        isDismissed = false;
        isReturningHome = false;
        // Only the item with triggerValue 501 clears the shared partyTriggered flag.
        if (triggerValue == 501) {
            partyTriggered = false;
        }
        state = 0;
    }

    private void returnHome() {
        this.position.x = this.homeX;
        this.position.y = this.homeY;
    }
}
