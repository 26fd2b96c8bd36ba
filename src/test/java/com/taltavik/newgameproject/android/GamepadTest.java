/*
 * Drives the launcher under Robolectric through Play and checks how gamepad keys and stick moves
 * reach the game. Some tests watch the effects in the game's static state: the Selector cursor,
 * the current view and a CreditView's scroll speed. Others put a recorder in front of
 * GameGDX.inputMapper, or behind it as the GameManager the mapper feeds, so each code is logged to
 * codes and then passed on unchanged. Each test starts its own Play, and tearDown finishes it,
 * closing the activity before the next test.
 */
package com.taltavik.newgameproject.android;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.taltavik.gamemanager.Camera2D;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.mycatbella.CreditView;
import com.taltavik.mycatbella.Game;
import com.taltavik.mycatbella.Selector;
import com.taltavik.mycatbella.ViewGameplay;
import com.taltavik.mycatbella.ViewMenu;
import com.taltavik.platform.GameGDX;
import com.taltavik.platform.inputmapping.Mapper;
import com.taltavik.play.Play;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GamepadTest {
    Play play;
    /**
     * Both recorders append here in arrival order; take empties it.
     */
    final List<String> codes = new ArrayList<String>();

    @After
    public void tearDown() {
        play.finish();
    }

    /**
     * Draws frames in 50 ms steps up to 600 times, about 30 seconds, then asserts once more so a
     * condition that never held fails the test.
     */
    void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++)
            play.waitMs(50);
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the game and records the codes GameGDX hands its Mapper, passing them on. */
    void startRecording() {
        // Play.start must come first, since it creates the game whose mapper is read next.
        play = Play.start();
        final Mapper game = GameGDX.inputMapper;
        // The wrapper replaces the static mapper, so every later code passes through it: it logs
        // the code, then hands it to the saved mapper.
        GameGDX.inputMapper = new Mapper() {
            public void pressKey(int code) {
                codes.add("down " + code);
                game.pressKey(code);
            }

            public void releaseKey(int code) {
                codes.add("up " + code);
                game.releaseKey(code);
            }
        };
    }

    /** Starts the game and records the codes the Mapper hands the GameManager, passing them on. */
    void startRecordingGameCodes() {
        play = Play.start();
        // Both statics are saved before the recorder is built, because building it replaces them.
        final GameManager game = GameManager.instance;
        final Camera2D camera = GameManager.camera;
        // The recorder sits after the mapper, so it logs codes after mapping rather than raw key
        // codes.
        GameGDX.inputMapper.setGameManager(new GameManager() {
            public void keyPressed(int code) {
                codes.add("pressed " + code);
                game.keyPressed(code);
            }

            public void keyReleased(int code) {
                codes.add("released " + code);
                game.keyReleased(code);
            }
        });
        // The recorder's constructor made itself the instance with a camera of its own.
        GameManager.instance = game;
        GameManager.camera = camera;
    }

    /**
     * Copies before clearing, so each assertion sees only the codes logged since the last take.
     */
    List<String> take() {
        List<String> taken = new ArrayList<String>(codes);
        codes.clear();
        return taken;
    }

    @Test
    public void heldDirectionMovesTheCursorAndLettingGoStopsIt() {
        play = Play.start();
        // The menu moves the cursor in its own update (the living room's loading thread would
        // run updates of its own).
        Game.setView(202);
        // Game.init skips Selector.init once an earlier test has touched the screen.
        Selector.position.x = 320;
        Selector.position.y = 180;
        play.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Holding the key moves the cursor over several frames; waitFor keeps drawing frames until
        // x has grown.
        waitFor(() -> Selector.position.x > 320);
        play.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT);
        final float x = Selector.position.x;
        // About 18 frames pass with nothing held, and x must stay the same, so the cursor has
        // stopped.
        play.waitMs(300);
        assertEquals(x, Selector.position.x, 0);

        // Play.stick uses a gamepad with all axes; y must grow past 200, 20 over its start, while
        // x stays where the key left it.
        play.line("stick 0 1");
        waitFor(() -> Selector.position.y > 200);
        play.line("stick 0 0");
        final float y = Selector.position.y;
        play.waitMs(300);
        assertEquals(y, Selector.position.y, 0);
        assertEquals(x, Selector.position.x, 0);
    }

    /**
     * Reads the private field by reflection from the current view; getFloat throws if that view is
     * not a CreditView.
     */
    float scrollSpeed() throws ReflectiveOperationException {
        Field speed = CreditView.class.getDeclaredField("scrollSpeed");
        speed.setAccessible(true);
        return speed.getFloat(GameManager.currentView);
    }

    @Test
    public void creditsScrollFasterOnlyWhileUpOrDownIsHeld() throws ReflectiveOperationException {
        play = Play.start();
        Game.setView(203);
        // Play.key sends one event and draws one frame, so each speed is read right after a single
        // press or release. The speed is 2 while up is held, -2 while down is held and 1 at rest.
        play.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(2, scrollSpeed(), 0);
        play.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(1, scrollSpeed(), 0);
        play.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(-2, scrollSpeed(), 0);
        play.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, scrollSpeed(), 0);
        // The keypad's 8 stands for down.
        play.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_8);
        assertEquals(-2, scrollSpeed(), 0);
    }

    @Test
    public void backKeysReachTheCurrentView() {
        play = Play.start();
        Game.setView(204);
        // "key BACK" sends a down and then an up; from this view it leads to a ViewMenu, and DEL
        // then leads to a ViewGameplay.
        play.line("key BACK");
        assertTrue(GameManager.currentView instanceof ViewMenu);

        play.line("key DEL");
        assertTrue(GameManager.currentView instanceof ViewGameplay);
    }

    @Test
    public void gamepadButtonsGoToTheGameAndOtherKeysToDefaultDispatch() {
        startRecording();
        for (String key : new String[]{"BUTTON_B", "BUTTON_X", "BUTTON_Y", "BUTTON_L1", "BUTTON_R1", "DPAD_LEFT"})
            play.line("key " + key);

        // Each key gives one down, then one up. X and Y arrive as the same code 29, and B arrives
        // as 54.
        assertEquals(Arrays.asList("down 54", "up 54", "down 29", "up 29", "down 29", "up 29", "down 42", "up 42",
                "down 41", "up 41", "down 21", "up 21"), take());
    }

    @Test
    public void everyMappedKeyReachesTheGameGoingDownAndComingUp() {
        startRecordingGameCodes();
        for (String key : new String[]{"X", "C", "A", "DPAD_LEFT"})
            play.line("key " + key);

        // These are the codes after mapping: X, C, A and DPAD_LEFT become 173, 152, 150 and 116,
        // each pressed, then released.
        assertEquals(Arrays.asList("pressed 173", "released 173", "pressed 152", "released 152",
                "pressed 150", "released 150", "pressed 116", "released 116"), take());
    }

    @Test
    public void stickInsideTheDeadZoneSendsNothing() {
        startRecording();
        // Both axes sit at 0.1, within Play's dead zone, so nothing is sent.
        play.line("stick 0.1 -0.1");
        assertEquals(Arrays.asList(), take());

        play.line("stick 0.2 0");
        play.line("stick -0.2 0.05");
        // Going from right to left sends only the new down 21, with no up for 22. The y of 0.05 is
        // inside the dead zone and adds nothing.
        assertEquals(Arrays.asList("down 22", "down 21"), take());
    }

    @Test
    public void stickOfAGamepadWithoutHatOrZAxesMovesAndRests() {
        startRecording();
        // This device has only X and Y axes, so the stick is read from them alone; 0.05 is inside
        // the dead zone.
        play.stick(0.05f, 0, MotionEvent.AXIS_X, MotionEvent.AXIS_Y);
        assertEquals(Arrays.asList(), take());

        play.stick(1, 0, MotionEvent.AXIS_X, MotionEvent.AXIS_Y);
        play.stick(0, 0, MotionEvent.AXIS_X, MotionEvent.AXIS_Y);
        // Coming to rest sends an up for the held direction first, then an up for each of 21, 22,
        // 19 and 20.
        assertEquals(Arrays.asList("down 22", "up 22", "up 21", "up 22", "up 19", "up 20"), take());
    }

    @Test
    public void releaseSendsKeyUpsForAllFourDirections() {
        startRecording();
        play.line("stick 1 0");
        // Discards the down from the push, so only the release is checked.
        take();
        play.line("stick 0 0");
        assertEquals(Arrays.asList("up 22", "up 21", "up 22", "up 19", "up 20"), take());
        play.line("stick 0 0");
        // A second rest after resting sends nothing.
        assertEquals(Arrays.asList(), take());

        play.line("stick 0 -1");
        play.line("stick 0 0");
        // After a vertical hold the held direction's up also comes first, but the four ups follow
        // in another order: 19, 20, 22, 21.
        assertEquals(Arrays.asList("down 19", "up 19", "up 19", "up 20", "up 22", "up 21"), take());
    }
}
