/*
 * Drives the game through Play with scripted key and tap lines, polling static game state until
 * each step shows. The first test opens the exit dialog, checks the idle timer holds while it
 * shows, dismisses it, then exits; the second counts uuid characters built from taps.
 */
package com.taltavik.gamemanager;

import com.taltavik.mycatbella.ViewGameplay;
import com.taltavik.platform.GameGDX;
import com.taltavik.platform.Storage;
import com.taltavik.play.Play;
import com.taltavik.riextensions.cloudstore.CloudSyncManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;

/**
 * The exit dialog on the back key in the living room, and the device id built from the first
 * touches.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitAndDeviceIdTest {
    Play play;

    @After
    public void tearDown() {
        // syncEnabled is static and the uuid test turns it on, so every test sets it back off.
        CloudSyncManager.syncEnabled = false;
        play.finish();
    }

    void waitFor(BooleanSupplier condition) {
        // Polls every 50 ms for up to 30 seconds; the deadline is checked only before each wait,
        // so a condition that turns true in time never fails.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            play.waitMs(50);
        }
    }

    DialogBoxView openExitDialog() {
        play.line("key BACK");
        waitFor(() -> GameManager.currentView.subViews.size() == 1);
        DialogBoxView dialog = (DialogBoxView) GameManager.currentView.subViews.get(0);
        // The taps that follow come only once the dialog's alpha has reached 255.
        waitFor(() -> dialog.alpha >= 255);
        return dialog;
    }

    void tap(DialogBoxButton button) {
        play.line("tap " + button.bounds.getX() + " " + button.bounds.getY());
    }

    @Test
    public void backKeyAsksToExitNoGoesOnYesExits() {
        play = Play.start();
        waitFor(() -> GameManager.currentView instanceof ViewGameplay && !GameGDX.instance.loading
                && GameObjectManager.objects.size() > 0);
        DialogBoxView dialog = openExitDialog();
        int idle = ViewGameplay.firstStateIdleTimer;
        play.waitMs(200);
        // While the dialog is open the idle timer stays where it was for 200 ms.
        assertEquals(idle, ViewGameplay.firstStateIdleTimer);
        tap(dialog.buttons[1]);
        waitFor(() -> GameManager.currentView.subViews.size() == 0);
        // After the dialog closes, the timer moving again shows the game has gone on.
        waitFor(() -> ViewGameplay.firstStateIdleTimer > idle);
        assertFalse(play.activity.isFinishing());

        tap(openExitDialog().buttons[0]);
        waitFor(() -> play.activity.isFinishing());
    }

    @Test
    public void uuidIsStoredOnceTheTouchesGiveMoreThan13Characters() {
        CloudSyncManager.syncEnabled = true;
        play = Play.start();
        // Cleared after start so the count below covers only these taps.
        GameManager.uuidInput = "";
        play.line("tap 100 10");
        play.line("tap 10 10");
        play.line("tap 10 10");
        // Three taps give exactly 13 characters, not more than 13, so nothing is stored under UUID
        // yet.
        assertEquals(13, GameManager.uuidInput.length());
        assertNull(Storage.read("UUID"));
        play.line("tap 1 1");
        assertTrue(GameManager.uuidSet);
        assertEquals(GameManager.uuid, Storage.read("UUID"));
        assertNotNull(GameManager.uuid);
    }
}
