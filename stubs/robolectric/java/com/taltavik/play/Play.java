package com.taltavik.play;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.taltavik.debug.Debug;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.mycatbella.Game;
import com.taltavik.mycatbella.Player;
import com.taltavik.mycatbella.Selector;
import com.taltavik.mycatbella.ViewGameplay;
import com.taltavik.newgameproject.android.AndroidLauncher;
import com.taltavik.platform.GameGDX;
import com.taltavik.platform.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part and no more. It starts AndroidLauncher under Robolectric, hands
 * libGDX the GPU stand-in, makes the surface (which creates the game), then draws a frame every
 * 16 ms of real time as libGDX's GL thread would, and plays a script of touches and keys in game
 * coordinates (640x360, scaled to the 1280x720 surface). Run it with
 * mvn -q test -Dtest=Play -Dplay=script.txt
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    public static final int SURFACE_WIDTH = 1280, SURFACE_HEIGHT = 720, SCALE = 2, FRAME_MS = 16;

    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;
    public View gameView;
    public GL10 gl10;
    public final List<String> printed = new ArrayList<String>();
    String lastState = "";
    long downTime;

    @Test
    public void play() throws Exception {
        String script = System.getProperty("play");
        if (script == null || script.isEmpty())
            throw new IllegalArgumentException("give a script: -Dplay=<script file>");
        Play play = start();
        for (String line : Files.readAllLines(Paths.get(script)))
            play.line(line);
        play.printPreferences();
        play.finish();
    }

    /**
     * Starts the activity and the game as the Android host and libGDX's GL thread would.
     */
    public static Play start() {
        Play p = new Play();
        if ("true".equals(System.getProperty("play.log")))
            Debug.enableAllLevels();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        p.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        p.activity = p.controller.get();
        p.gameView = ((AndroidGraphics) Gdx.graphics).getView();
        Gdx.gl = Gdx.gl20 = ShadowAndroidGraphics.gl20();
        p.gl10 = ShadowAndroidGraphics.gl10();
        ((AndroidGraphics) Gdx.graphics).onSurfaceChanged(p.gl10, SURFACE_WIDTH, SURFACE_HEIGHT);
        p.frame();
        p.report();
        return p;
    }

    /**
     * Closes the activity and, as the end of the process would, the game's loading thread. Once the
     * game has exited (Gdx.app.exit finishes the activity), onPause waits for the GL thread to take
     * its destroy request, so frames then come from a thread of their own until the activity is gone.
     */
    public void finish() {
        Thread glThread = null;
        if (activity.isFinishing()) {
            glThread = new Thread(() -> {
                while (!closed) {
                    ((AndroidGraphics) Gdx.graphics).onDrawFrame(gl10);
                    try {
                        Thread.sleep(FRAME_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            });
            glThread.start();
        }
        controller.pause().stop().destroy();
        closed = true;
        if (GameGDX.instance != null)
            GameGDX.instance.loading = false;
        if (glThread != null) {
            try {
                glThread.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    volatile boolean closed;

    /**
     * One frame of the GL thread: posted runnables, input events, the game's render.
     */
    public void frame() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AndroidGraphics) Gdx.graphics).onDrawFrame(gl10);
    }

    /**
     * Runs frames for ms of real time, one every 16 ms.
     */
    public void waitMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            long next = System.currentTimeMillis() + FRAME_MS;
            frame();
            long sleep = next - System.currentTimeMillis();
            if (sleep > 0) {
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN)
            downTime = now;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x * SCALE, y * SCALE, 0);
        gameView.dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    public void key(String name) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        key(KeyEvent.ACTION_DOWN, code);
        key(KeyEvent.ACTION_UP, code);
    }

    /** One key event through the Activity, then a frame. */
    public void key(int action, int code) {
        activity.dispatchKeyEvent(new KeyEvent(action, code));
        frame();
    }

    /** A stick move from a gamepad with stick, hat, Z and RZ axes. */
    public void stick(float x, float y) {
        stick(x, y, MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ);
    }

    /** A stick move from a gamepad that has only the given axes. */
    public void stick(float x, float y, int... axes) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[0].toolType = MotionEvent.TOOL_TYPE_UNKNOWN;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        coords[0].setAxisValue(MotionEvent.AXIS_X, x);
        coords[0].setAxisValue(MotionEvent.AXIS_Y, y);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, props, coords, 0, 0, 1f, 1f,
                GAMEPAD_DEVICE_ID, 0, GAMEPAD_SOURCE, 0);
        // The gamepad the event comes from: its axes, each with the dead zone as its flat.
        InputDevice.Builder gamepad = new InputDevice.Builder().setId(GAMEPAD_DEVICE_ID).setSources(GAMEPAD_SOURCE);
        for (int axis : axes)
            gamepad.addMotionRange(axis, GAMEPAD_SOURCE, -1f, 1f, DEAD_ZONE, 0f, 0f);
        shadowOf(event).setDevice(gamepad.build());
        activity.dispatchGenericMotionEvent(event);
        event.recycle();
        frame();
    }

    public static int GAMEPAD_DEVICE_ID = 0;
    public static final int GAMEPAD_SOURCE = InputDevice.SOURCE_JOYSTICK | InputDevice.SOURCE_GAMEPAD;
    public static final float DEAD_ZONE = 0.1f;

    /**
     * Plays one script line, then prints the state if it changed.
     */
    public void line(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "":
                return;
            case "wait":
                waitMs(Long.parseLong(w[1]));
                break;
            case "down":
                touch(MotionEvent.ACTION_DOWN, f(w[1]), f(w[2]));
                break;
            case "move":
                touch(MotionEvent.ACTION_MOVE, f(w[1]), f(w[2]));
                break;
            case "up":
                touch(MotionEvent.ACTION_UP, f(w[1]), f(w[2]));
                break;
            case "tap":
                touch(MotionEvent.ACTION_DOWN, f(w[1]), f(w[2]));
                frame();
                touch(MotionEvent.ACTION_UP, f(w[1]), f(w[2]));
                break;
            case "drag": {
                float x1 = f(w[1]), y1 = f(w[2]), x2 = f(w[3]), y2 = f(w[4]);
                touch(MotionEvent.ACTION_DOWN, x1, y1);
                for (int i = 1; i <= 10; i++)
                    touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
                touch(MotionEvent.ACTION_UP, x2, y2);
                break;
            }
            case "key":
                key(w[1]);
                break;
            case "stick":
                stick(f(w[1]), f(w[2]));
                break;
            case "print":
                say(state());
                return;
            default:
                throw new IllegalArgumentException("unknown script line: " + line);
        }
        report();
    }

    static float f(String s) {
        return Float.parseFloat(s);
    }

    void report() {
        String s = state();
        if (!s.equals(lastState))
            say(s);
    }

    void say(String s) {
        lastState = s;
        printed.add(s);
        System.out.println(s);
    }

    /**
     * The view, room, bath step, objects, the cat's animation, the sound switch, the view's
     * subviews (dialogs) and the key cursor (Selector); "finishing" once the game has closed the
     * activity.
     */
    public String state() {
        StringBuilder objects = new StringBuilder();
        if (GameObjectManager.objects != null) {
            for (int i = 0; i < GameObjectManager.objects.size(); i++)
                objects.append(i == 0 ? "" : ",").append(GameObjectManager.objects.get(i).getClass().getSimpleName());
        }
        StringBuilder subViews = new StringBuilder();
        for (int i = 0; GameManager.currentView != null && i < GameManager.currentView.subViews.size(); i++)
            subViews.append(i == 0 ? "" : ",").append(GameManager.currentView.subViews.get(i).getClass().getSimpleName());
        Object view = GameManager.currentView;
        String anim = Player.instance != null && Player.instance.imageSet != null ? "" + Player.instance.imageSet.currentAnimation : "-";
        String cursor = Selector.position == null ? "-" : (int) Selector.position.x + "," + (int) Selector.position.y;
        return "view=" + (view == null ? "null" : view.getClass().getSimpleName()) + " gameState=" + ViewGameplay.gameState
                + " subState=" + ViewGameplay.subState + " objects=[" + objects + "] anim=" + anim + " sound=" + Game.soundEnabled
                + " subViews=[" + subViews + "] cursor=" + cursor
                + (activity != null && activity.isFinishing() ? " finishing" : "");
    }

    public Map<String, Object> preferences() {
        Map<String, Object> all = new TreeMap<String, Object>();
        if (Storage.prefs != null)
            all.putAll(Storage.prefs.get());
        if (Storage.localPrefs != null)
            all.putAll(Storage.localPrefs.get());
        return all;
    }

    public void printPreferences() {
        say("stored=" + preferences());
    }
}
