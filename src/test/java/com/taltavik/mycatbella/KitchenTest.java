/*
 * Plays the kitchen from the living room: a helper waits for room 4 to be built, taps Start, then
 * drags the current food (and its stuffing) onto a fixed tray point and the plate into the oven.
 * The tests read static state (FoodCombinations, Oven, ViewGameplay) after each step. Objects are
 * found by type and by whether their food id matches FoodCombinations.currentFood. Each scripted
 * line must follow the room being ready, or the taps land on an unbuilt scene.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.GameGDX;
import com.taltavik.play.Play;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class KitchenTest {
    Play play;
    /**
     * The screen point where food is dropped to be accepted onto the plate.
     */
    final Point tray = new Point(330, 300);

    @After
    public void tearDown() {
        play.finish();
    }

    void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            // The failure message carries the play state and both loading flags, showing which
            // wait stalled.
            assertTrue("timed out waiting for " + what + ": " + play.state() + " loading=" + ViewGameplay.showingLoadingScreen + "," + GameGDX.instance.loading,
                    System.currentTimeMillis() < end);
            play.waitMs(16);
        }
    }

    /** A room is built once loading has stopped and its level event has added the helpers, TapAndDrag last. */
    void waitForRoom(int state) {
        waitFor("room " + state, () -> GameManager.currentView instanceof ViewGameplay && ViewGameplay.gameState == state
                && !ViewGameplay.showingLoadingScreen && !GameGDX.instance.loading && GameObjectManager.objects.size() > 0
                && GameObjectManager.objects.get(GameObjectManager.objects.size() - 1) instanceof TapAndDrag);
        // A further 300 ms of frames before the caller starts tapping.
        play.waitMs(300);
    }

    void tap(Point p) {
        play.line("tap " + p.x + " " + p.y);
    }

    void drag(Point from, Point to) {
        play.line("drag " + from.x + " " + from.y + " " + to.x + " " + to.y);
    }

    ViewGameplay view() {
        return (ViewGameplay) GameManager.currentView;
    }

    GameObject find(Class<?> type, boolean current) {
        for (int i = 0; i < GameObjectManager.objects.size(); i++) {
            Object o = GameObjectManager.objects.get(i);
            // Only BreadOrMeat and Stuffings1 carry a food id; every other object counts as id 0.
            int id = o instanceof BreadOrMeat ? ((BreadOrMeat) o).typeId : o instanceof Stuffings1 ? ((Stuffings1) o).foodType : 0;
            // current true returns the first object of the type whose id equals currentFood, false
            // the first whose id differs; with currentFood 3, a bread of typeId 3 matches true and
            // an oven (id 0) matches false. Null when none fits.
            if (type.isInstance(o) && (id == FoodCombinations.currentFood) == current)
                return (GameObject) o;
        }
        return null;
    }

    Point oven() {
        // Depends on currentFood never being 0, since the oven's id is 0.
        return find(Oven.class, false).position;
    }

    Point plate() {
        // The plate is taken as the manager's upperCenter offset by 5 in y; dishes are checked
        // against its x.
        return new Point(GameObjectManager.position.upperCenter.x, GameObjectManager.position.upperCenter.y + 5);
    }

    void startKitchen() {
        play = Play.start();
        waitForRoom(1);
        tap(new Point(view().kitchenButton.x, view().kitchenButton.y));
        waitForRoom(4);
        // Start, where the Cook button is drawn over it: the tap only starts.
        tap(new Point(view().cookButton.x, view().cookButton.y));
        // The same tap must not also cook, since nothing is on the plate yet.
        assertTrue(ViewGameplay.kitchenStarted);
    }

    /** The current food (and its stuffing, for bread) onto the plate, then the stack into the oven. */
    GameObject fillOven() {
        GameObject food = find(BreadOrMeat.class, true);
        drag(food.position, tray);
        // Food ids up to 6 are bread and take a stuffing; higher ids go alone.
        if (FoodCombinations.currentFood <= 6)
            drag(find(Stuffings1.class, true).position, tray);
        // The plate can be taken only after Oven.finished reports the combination done.
        waitFor("the combo", () -> Oven.finished);
        drag(plate(), oven());
        // Dragging from the plate onto the oven must leave the oven holding the stack.
        assertTrue(Oven.grabbed);
        // Returned so callers can check the food leaves the object list once cooked.
        return food;
    }

    @Test
    public void kitchenButtonLeadsToACookedDishAndBack() {
        startKitchen();
        int first = FoodCombinations.currentFood;
        GameObject bread = fillOven();
        tap(oven());
        play.waitMs(100);

        assertFalse(GameObjectManager.objects.contains(bread));
        assertNotEquals(first, FoodCombinations.currentFood);
        // Back, top left.
        tap(new Point(ViewGameplay.buttonSize / 2, ViewGameplay.buttonSize / 2));
        waitForRoom(1);
    }

    @Test
    public void dialTiers() {
        startKitchen();
        // HIGH by touch: the dish leaves the oven and the board moves on.
        int first = FoodCombinations.currentFood;
        fillOven();
        waitFor("a high dial", () -> Oven.swingAngle <= -250);
        tap(oven());
        waitFor("the second food", () -> FoodCombinations.currentFood != first);

        // A second dish left to run out is cooked at -360 as well.
        int second = FoodCombinations.currentFood;
        GameObject bread = fillOven();
        // With no tap, waiting for the food to change shows the oven finished the dish on its own.
        waitFor("the third food", () -> FoodCombinations.currentFood != second);
        assertFalse(GameObjectManager.objects.contains(bread));

        // MEDIUM: the oven turns the dish out cooked onto the plate; taking it off frees the kitchen.
        int meat = FoodCombinations.currentFood;
        GameObject dish = fillOven();
        waitFor("a medium dial", () -> Oven.swingAngle < -130);
        tap(oven());
        play.waitMs(100);
        // Animation 1 is the cooked look; the dish sits at the plate's x rather than in the oven.
        assertEquals(1, dish.imageSet.currentAnimation);
        assertEquals(plate().x, dish.position.x, 0);
        // Dragging from the plate 60 up in y takes the dish off.
        drag(plate(), new Point(plate().x, plate().y - 60));
        play.waitMs(100);
        assertFalse(GameObjectManager.objects.contains(dish));
        assertFalse(Oven.attached);
        assertEquals(meat, FoodCombinations.currentFood);
    }

    @Test
    public void wrongItemsAreCountedAndCookStartsANewRound() {
        startKitchen();
        GameObject wrong = find(BreadOrMeat.class, false);
        // Copied, since wrong.position moves with the object and could not show where it started.
        Point home = new Point(wrong.position.x, wrong.position.y);
        for (int i = 0; i < 3; i++)
            drag(home, tray);
        // A wrong item goes back where it came from after each drop.
        assertEquals(home.x, wrong.position.x, 0);
        // Each of the three wrong drops is counted, and the count turns on the recipe hint.
        assertEquals(3, FoodCombinations.comboCount);
        assertTrue(FoodCombinations.showSumView);

        // The board shows its recipe hint now, and frames draw it without failing.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Stderr is captured for 100 ms of frames and restored in finally, so later output is not
        // lost if waiting fails.
        System.setErr(new PrintStream(printed));
        try {
            play.waitMs(100);
        } finally {
            System.setErr(err);
        }
        // Any printed error naming FoodCombinations means drawing the hint failed.
        assertFalse(printed.toString(), printed.toString().contains("FoodCombinations"));

        GameObject right = find(BreadOrMeat.class, true);
        drag(right.position, tray);
        assertTrue(right.active);
        // The right food is accepted even after wrong tries and lands at the plate's x.
        assertEquals(plate().x, right.position.x, 0);

        // Tapping Cook after the round has started rebuilds the kitchen as a new round.
        tap(new Point(view().cookButton.x, view().cookButton.y));
        waitForRoom(4);
        // A new round clears the wrong-item count and the hint, waits for Start again, and drops
        // the old food while offering a new current one.
        assertEquals(0, FoodCombinations.comboCount);
        assertFalse(FoodCombinations.showSumView);
        assertFalse(ViewGameplay.kitchenStarted);
        assertFalse(GameObjectManager.objects.contains(right));
        assertNotNull(find(BreadOrMeat.class, true));
    }
}
