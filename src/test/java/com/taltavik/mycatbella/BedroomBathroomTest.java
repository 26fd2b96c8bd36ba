package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.play.Play;
import com.taltavik.riextensions.cloudstore.CloudSyncManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The bedroom (J12, J13) and the bathroom (J14, J15), reached from the start through the living room. */
@RunWith(RobolectricTestRunner.class)
public class BedroomBathroomTest {
    Play play;
    ViewGameplay view;
    Player cat;

    @After
    public void tearDown() {
        CloudSyncManager.syncEnabled = false;
        play.finish();
    }

    void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++)
            play.waitMs(50);
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the game and taps the living room's bedroom (2) or bathroom (3) button. */
    void enter(int room) {
        play = Play.start();
        waitFor(() -> GameManager.currentView instanceof ViewGameplay && ViewGameplay.gameState == 1 && BitmapCacher.bedroomButton != null
                && !ViewGameplay.showingLoadingScreen);
        play.waitMs(1000);
        view = (ViewGameplay) GameManager.currentView;
        tap(room == 2 ? view.bedroomButton : view.bathroomButton);
        waitFor(() -> ViewGameplay.gameState == room && (room == 2 ? BitmapCacher.bedroomBg : BitmapCacher.bathroomBg) != null
                && !ViewGameplay.showingLoadingScreen);
        play.waitMs(1000);
        cat = Player.instance;
    }

    void tap(ButtonMenuView button) {
        play.line("tap " + button.x + " " + button.y);
    }

    void dragCatTo(float x, float y) {
        play.line("drag " + cat.position.x + " " + cat.position.y + " " + x + " " + y);
    }

    /** The soap (0.2 of the height) and shower (0.66) buttons of the right column. */
    void tapRightButton(float y) {
        play.line("tap " + (GameManager.screenWidth - ViewGameplay.buttonSize * 0.6f) + " " + GameManager.screenHeight * y);
    }

    /** Takes the soap and rubs it over the cat with the given number of moves, then lets go. */
    void rub(int moves) {
        play.waitMs(100);
        play.line("down " + GameObjectManager.soap.position.x + " " + GameObjectManager.soap.position.y);
        for (int i = 0; i < moves; i++)
            play.line("move " + (cat.position.x + (i % 2 == 0 ? -20 : 20)) + " " + cat.position.y);
        play.line("up " + cat.position.x + " " + cat.position.y);
    }

    @Test
    public void catDroppedOnTheBedNapsAndStoresBedroomTime() {
        enter(2);
        CloudSyncManager.syncEnabled = true;
        ViewGameplay.bedroomBlinking = true;
        tap(view.catBedButton);
        CatBed bed = GameObjectManager.catBed;
        float edge = bed.position.x + BitmapCacher.bedBitmap.getWidth() / 2;

        // Dropped on the bed's edge the cat goes back where the bedroom put it.
        dragCatTo(edge, bed.position.y);
        assertEquals(0, cat.imageSet.currentAnimation);
        assertEquals(cat.startX, cat.position.x, 0);

        dragCatTo(edge - 2, bed.position.y);
        assertEquals(19, cat.imageSet.currentAnimation);
        assertEquals(bed.position.x, cat.position.x, 0);
        waitFor(() -> cat.imageSet.currentAnimation == 20);
        assertNotNull(play.preferences().get("lastBedroomTime"));
        assertFalse(ViewGameplay.bedroomBlinking);

        tap(view.catBedButton);
        assertNull(GameObjectManager.catBed);
        assertFalse(GameObjectManager.objects.contains(bed));

        // Taken off the bed by a toy, the cat does not nap as soon as a new bed comes.
        tap(view.catBedButton);
        dragCatTo(GameObjectManager.catBed.position.x, GameObjectManager.catBed.position.y);
        assertEquals(19, cat.imageSet.currentAnimation);
        tap(view.toggleButton);
        tap(view.woolToolButton);
        play.waitMs(7000);
        tap(view.catBedButton);
        play.waitMs(100);
        assertNotEquals(20, cat.imageSet.currentAnimation);
    }

    @Test
    public void bedHintsRunTheirPathsToTheEnd() {
        enter(2);
        tap(view.catBedButton);
        Tutorial hint = GameObjectManager.tutorial;
        // From the cat to the bed, a path slanting down.
        waitFor(() -> hint.completed);
        assertEquals(GameObjectManager.catBed.position.y, hint.position.y, 5);

        // Taking the bed away sends the hint along a long path off screen; its last run drops
        // more dots than it has slots.
        tap(view.catBedButton);
        waitFor(() -> hint.waypointsLeft == 1 && hint.dotCount > 0);
        waitFor(() -> hint.completed);
    }

    @Test
    public void bedroomToysWoolBallToyMouseAndBox() {
        enter(2);
        tap(view.toggleButton);
        tap(view.toggleButton);
        assertFalse(ViewGameplay.toolMenuOpen);
        tap(view.toggleButton);
        tap(view.woolToolButton);
        WoolBall ball = GameObjectManager.woolBall;
        play.line("drag " + ball.position.x + " " + ball.position.y + " 300 " + ball.position.y);
        assertEquals(300, ball.position.x, 0);
        waitFor(() -> cat.imageSet.currentAnimation == 7 && Math.abs(cat.position.x - 300) < 50);

        // The cat catches up with the toy mouse and pushes it with an animation this set has.
        tap(view.toggleButton);
        tap(view.ratButton);
        MouseObject mouse = GameObjectManager.mouseObject;
        waitFor(() -> mouse.riding);
        assertEquals(15, cat.imageSet.currentAnimation);
        play.line("down 400 100");
        assertEquals(400, mouse.position.x, 6);
        play.line("up 400 100");

        // Moving the box sends the cat to it; dropped above it, the cat climbs on.
        tap(view.toggleButton);
        tap(view.boxButton);
        Box box = GameObjectManager.box;
        assertNull(GameObjectManager.mouseObject);
        play.line("drag " + box.position.x + " " + box.position.y + " " + cat.position.x + " " + box.position.y);
        waitFor(() -> cat.imageSet.currentAnimation == 7);
        dragCatTo(box.position.x, box.position.y - BitmapCacher.boxBitmap.getHeight());
        assertTrue(Box.triggered);

        // Taken away and brought back, the box has no cat on it.
        tap(view.toggleButton);
        tap(view.boxButton);
        tap(view.toggleButton);
        tap(view.boxButton);
        assertNotNull(GameObjectManager.box);
        assertFalse(Box.triggered);
    }

    @Test
    public void bathStepByStepStoresBathTimeAndTutorialFlag() {
        enter(3);
        CloudSyncManager.syncEnabled = true;
        // 1003: the shower button and the toys toggle do nothing.
        tapRightButton(0.66f);
        tap(view.toggleButton);
        assertNull(GameObjectManager.showerObject);
        assertFalse(ViewGameplay.toolMenuOpen);

        // A bubble is left on every fourth move over the cat; three are needed for 1004.
        tapRightButton(0.2f);
        Soap soap = GameObjectManager.soap;
        rub(8);
        assertEquals(2, soap.bubbleCount);
        assertEquals(1003, ViewGameplay.subState);
        rub(4);
        assertEquals(3, soap.bubbleCount);
        assertEquals(1004, ViewGameplay.subState);

        // 1004: the soap button does nothing; the shower drains the bubbles while the cat sits.
        tapRightButton(0.2f);
        assertSame(soap, GameObjectManager.soap);
        tapRightButton(0.66f);
        assertEquals(21, cat.imageSet.currentAnimation);
        assertNotNull(play.preferences().get("lastBathTime"));
        waitFor(() -> soap.bubbleCount < 3);

        waitFor(() -> ViewGameplay.subState == 1005);
        assertEquals("False", play.preferences().get("BATHROOM_TUTS"));
        assertFalse(GameObjectManager.objects.contains(soap));
        assertNull(GameObjectManager.showerObject);
        play.waitMs(100);
        tap(view.toggleButton);
        assertTrue(ViewGameplay.toolMenuOpen);
    }

    @Test
    public void bathroomToysUnlockWhenTheBathEnds() {
        enter(3);
        // The bath's end; an idle reaction plays it too, even before the soap (step 1003).
        cat.finishWash();
        play.waitMs(100);
        tap(view.toggleButton);
        tap(view.bucketButton);
        assertNotNull(GameObjectManager.bucketObject);
        waitFor(() -> cat.imageSet.currentAnimation == 19);

        // The caught duck is replaced by one where the first came in.
        tap(view.toggleButton);
        tap(view.duckButton);
        DuckObject duck = GameObjectManager.duckObject;
        assertNull(GameObjectManager.bucketObject);
        waitFor(() -> GameObjectManager.duckObject != duck);
        assertEquals(GameManager.screenWidth * 0.8f, GameObjectManager.duckObject.position.x, 20);

        tap(view.toggleButton);
        tap(view.ratButton);
        MouseObject mouse = GameObjectManager.mouseObject;
        waitFor(() -> mouse.riding);
        assertEquals(15, cat.imageSet.currentAnimation);

        // Moved, the stool draws the cat; dropped beside it the cat goes back, above it it stays.
        tap(view.toggleButton);
        tap(view.stoolButton);
        StoolObject stool = GameObjectManager.stoolObject;
        play.line("drag " + stool.position.x + " " + stool.position.y + " " + (cat.position.x - 60) + " " + stool.position.y);
        waitFor(() -> cat.imageSet.currentAnimation == 7);
        float x = cat.position.x;
        dragCatTo(stool.position.x + BitmapCacher.stoolBitmap.getWidth(), 100);
        assertFalse(StoolObject.locked);
        assertEquals(x, cat.position.x, 0);
        dragCatTo(stool.position.x, 100);
        assertTrue(StoolObject.locked);
        assertEquals(stool.position.x, cat.position.x, 0);
        // However many toys came and went, the cat is listed once.
        assertEquals(1, java.util.Collections.frequency(GameObjectManager.objects, cat));

        // Taken away and brought back, the stool has no cat on it.
        tap(view.toggleButton);
        tap(view.stoolButton);
        tap(view.toggleButton);
        tap(view.stoolButton);
        assertNotNull(GameObjectManager.stoolObject);
        assertFalse(StoolObject.locked);
    }
}
